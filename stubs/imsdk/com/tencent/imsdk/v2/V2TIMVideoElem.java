// Stand-in for the Tencent IM SDK's V2TIMVideoElem (com.tencent.imsdk.v2): a video message body with its snapshot;
// downloading copies the sender's files kept by the in-process server.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem {
    String videoPath = "";
    String videoUUID;
    int duration;
    String snapshotPath = "";
    String snapshotUUID;
    int snapshotWidth;
    int snapshotHeight;

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoUUID() {
        return videoUUID;
    }

    public int getDuration() {
        return duration;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public String getSnapshotUUID() {
        return snapshotUUID;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }

    public void downloadVideo(String path, V2TIMDownloadCallback callback) {
        ImServer.download(videoPath, path, callback);
    }

    public void downloadSnapshot(String path, V2TIMDownloadCallback callback) {
        ImServer.download(snapshotPath, path, callback);
    }
}
