// Stand-in for the Tencent IM SDK's V2TIMImageElem (com.tencent.imsdk.v2): an image message body. The in-process
// server keeps the sender's file; each V2TIMImage (original 0, thumb 1, large 2) downloads it by copying.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem {
    String path = "";
    final List<V2TIMImage> imageList = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        final String uuid;
        final int type;
        final int width;
        final int height;
        final String source;

        V2TIMImage(String uuid, int type, int width, int height, String source) {
            this.uuid = uuid;
            this.type = type;
            this.width = width;
            this.height = height;
            this.source = source;
        }

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            // Every type copies the same full-size source file, whereas the SDK serves scaled-down
            // thumb and large images.
            ImServer.download(source, path, callback);
        }
    }
}
