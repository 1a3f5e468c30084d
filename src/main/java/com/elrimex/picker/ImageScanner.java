/*
 * Creating the scanner is the whole call. The constructor starts a worker thread that runs scan
 * and then posts the result to the main looper. scan reads one MediaStore query sorted by
 * DATE_ADDED descending and puts each existing file into two places: the all-pictures list and the
 * list for its folder name. ImagePicker's singleton receives the folders before the callback runs,
 * so a callback can read them from there.
 */
package com.elrimex.picker;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.renvelix.tm.data.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the device's pictures (newest first) off the main thread and groups them by folder: the
 * first folder ("全部图片") holds every picture, the others follow in the order their newest
 * picture was found. With a path, only pictures under it are taken. The folders are handed to
 * ImagePicker and then to the callback on the main thread.
 */
public final class ImageScanner {

    public interface Callback {
        void onFolderListLoaded(List<ImageItem> folders);
    }

    public ImageScanner(Activity activity, String path, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<ImageItem> folders = scan(activity, path);
            main.post(() -> {
                ImagePicker.getInstance().setImageItems(folders);
                if (callback != null) callback.onFolderListLoaded(folders);
            });
        }).start();
    }

    private static List<ImageItem> scan(Activity activity, String path) {
        List<String> all = new ArrayList<>();
        // A LinkedHashMap keeps folders in the order their first row arrived, which is
        // newest-picture order given the sort. Each list's element 0 becomes that folder's cover.
        Map<String, List<String>> byFolder = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        String selection = path != null ? MediaStore.Images.Media.DATA + " like ?" : null;
        // The path is used as a prefix: "/sdcard/DCIM" becomes the pattern "/sdcard/DCIM%", which
        // matches every DATA value that starts with it.
        String[] args = path != null ? new String[]{path + "%"} : null;
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String file = cursor.getString(0);
                if (file == null || !new File(file).exists()) continue;
                String folder = cursor.getString(1);
                // When a row has no bucket name, the parent directory's name is used instead. A
                // file with no parent gets "" as its folder.
                if (folder == null) folder = new File(file).getParentFile() != null ? new File(file).getParentFile().getName() : "";
                all.add(file);
                List<String> list = byFolder.get(folder);
                if (list == null) {
                    list = new ArrayList<>();
                    byFolder.put(folder, list);
                }
                list.add(file);
            }
        } catch (RuntimeException ignored) {
        }
        // This is reached even when the query throws, so the folders gathered up to that point are
        // still returned. The all-pictures folder is always first, with a null cover when nothing
        // was found.
        List<ImageItem> folders = new ArrayList<>();
        folders.add(new ImageItem("全部图片", all, all.isEmpty() ? null : all.get(0)));
        for (Map.Entry<String, List<String>> entry : byFolder.entrySet()) {
            // A folder key is only ever put together with a path added to its list, so no list is
            // empty and get(0) always has an element.
            folders.add(new ImageItem(entry.getKey(), entry.getValue(), entry.getValue().get(0)));
        }
        return folders;
    }
}
