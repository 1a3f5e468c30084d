// Stand-in for PictureSelector 3 LocalMedia: one picked image or video, read from the content resolver.
package com.luck.picture.lib.entity;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class LocalMedia {
    private String path;
    private String realPath;
    private String mimeType;
    private long duration;
    private long size;
    private String fileName;
    private String videoThumbnailPath;

    /** content:// (or file://) address of the media, as a string. */
    public String getPath() {
        return path;
    }

    /** A file path for the media: its MediaStore file, or a copy in the app's cache. */
    public String getRealPath() {
        return realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** Length of a video in milliseconds. */
    public long getDuration() {
        return duration;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }

    public String getFileName() {
        return fileName;
    }

    public String getVideoThumbnailPath() {
        return videoThumbnailPath;
    }

    public void setVideoThumbnailPath(String videoThumbnailPath) {
        this.videoThumbnailPath = videoThumbnailPath;
    }

    /** Reads what the resolver knows of the media at the uri. */
    public static LocalMedia from(Context context, Uri uri) {
        LocalMedia media = new LocalMedia();
        media.path = uri.toString();
        media.mimeType = context.getContentResolver().getType(uri);
        String dataPath = null;
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            dataPath = file.getAbsolutePath();
            media.fileName = file.getName();
            media.size = file.length();
        } else {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int size = cursor.getColumnIndex(OpenableColumns.SIZE);
                    int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (name >= 0) media.fileName = cursor.getString(name);
                    if (size >= 0) media.size = cursor.getLong(size);
                    if (data >= 0) dataPath = cursor.getString(data);
                }
            } catch (Exception ignored) {
            }
        }
        if (media.mimeType == null) {
            String name = media.fileName != null ? media.fileName : uri.getLastPathSegment();
            String extension = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            media.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        media.realPath = dataPath != null && new File(dataPath).canRead() ? dataPath : copyToCache(context, uri, media.fileName);
        if (media.mimeType != null && media.mimeType.startsWith("video")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (duration != null) media.duration = Long.parseLong(duration);
            } catch (Exception ignored) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return media;
    }

    private static String copyToCache(Context context, Uri uri, String name) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + (name != null ? name : "media"));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return uri.toString();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return uri.toString();
        }
    }
}
