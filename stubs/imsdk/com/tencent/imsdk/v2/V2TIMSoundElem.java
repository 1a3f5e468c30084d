// Stand-in for the Tencent IM SDK's V2TIMSoundElem (com.tencent.imsdk.v2): a voice message body; downloading copies
// the sender's file kept by the in-process server.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem {
    String path = "";
    String uuid;
    int duration;
    int dataSize;

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDuration() {
        return duration;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        ImServer.download(this.path, path, callback);
    }
}
