/*
 * A singleton that resolves three cache subfolders and creates them on demand. The folders sit
 * under the app's external cache directory, or under the internal cache when the external one is
 * unavailable. Each getter returns null when its folder cannot be created or the application
 * lookup throws, so callers must handle null. It also schedules deletion of the crop and compress
 * folders and converts stored strings to Uris.
 */
package com.renvelix.tm.internal;

import com.blankj.utilcode.util.ThreadUtils;

import android.net.Uri;

import kotlin.text.StringsKt;

import java.io.File;

public final class ImageCacheDirs {
    public static final ImageCacheDirs INSTANCE = new ImageCacheDirs();

    private ImageCacheDirs() {}

    /**
     * The task runs in the background and gives no result back.
     */
    public void scheduleCacheClear() {
        ThreadUtils.executeByIo(new ClearCacheTask());
    }

    public File getCompressDir() {
        try {
            File externalCacheDir = PickSugerApplication.Companion.getInstance().getExternalCacheDir();
            File dir = externalCacheDir != null
                    ? externalCacheDir
                    : PickSugerApplication.Companion.getInstance().getCacheDir();
            File file = new File(dir, "ImgComp");
            // exists is checked first because mkdirs also returns false for a folder that already
            // exists. Here false means the folder could not be made.
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                if (!mkdirs) {
                    return null;
                }
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    public File getCropDir() {
        try {
            File externalCacheDir = PickSugerApplication.Companion.getInstance().getExternalCacheDir();
            File dir = externalCacheDir != null
                    ? externalCacheDir
                    : PickSugerApplication.Companion.getInstance().getCacheDir();
            File file = new File(dir, "ImgCrop");
            if (file.exists()) {
                return file;
            }

            if (!file.mkdirs()) {
                return null;
            }

            return file;
        } catch (Exception e) {
            return null;
        }
    }

    public File getImageDir() {
        try {
            File externalCacheDir = PickSugerApplication.Companion.getInstance().getExternalCacheDir();
            File dir = externalCacheDir != null
                    ? externalCacheDir
                    : PickSugerApplication.Companion.getInstance().getCacheDir();
            File file = new File(dir, "IMImage");
            if (file.exists()) {
                return file;
            }

            if (!file.mkdirs()) {
                return null;
            }

            return file;
        } catch (Exception e) {
            return null;
        }
    }

    public Uri parseUri(String str) {
        Uri parse;
        if (str == null) {
            str = "";
        }
        try {
            parse = Uri.parse(str);
            String scheme = parse.getScheme();
            // Without a scheme the string is treated as a local file path
            if (scheme == null || StringsKt.isBlank(scheme)) {
                Uri fileUri = Uri.parse("file://" + str);
                return fileUri;
            }
        } catch (Exception e) {
            parse = Uri.EMPTY;
        }
        return parse;
    }
}
