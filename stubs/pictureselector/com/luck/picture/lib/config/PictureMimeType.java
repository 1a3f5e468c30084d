// Stand-in for PictureSelector 3 PictureMimeType: tells images and videos apart by their MIME type.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isHasGif(String mimeType) {
        return mimeType != null && (mimeType.equals("image/gif") || mimeType.equals("image/GIF"));
    }
}
