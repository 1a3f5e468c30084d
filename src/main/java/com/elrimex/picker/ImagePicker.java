/*
 * A process-wide singleton shared by the picker's screens: one side fills the folders and sets
 * options, another reads the current folder's paths and the selection. The current folder is an
 * index into imageItems that setImageItems and removeSelected keep in range, and getImages and
 * getFolderName check it again before indexing. Only updateSelection notifies callbacks;
 * setSelectedImages and clearSelectedImages change the list silently. reset also drops listeners,
 * so open screens must register again afterwards.
 */
package com.elrimex.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.renvelix.tm.data.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's shared state: the picture folders found by ImageScanner and the current one, the
 * pictures chosen so far (in the order they were chosen), the options of the grid screen and the
 * file a camera shot is written to. Screens listen to selection changes through Callback.
 */
public final class ImagePicker {

    /** Told of every change of the selection. */
    public interface Callback {
        void refreshItemSelection(int position, String path, boolean selected);
    }

    /** Shows a picture of the grid. */
    public interface ImageLoader {
        void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
    }

    /**
     * State lives as long as the process, so a later picker session sees the previous selection
     * unless reset or clearSelectedImages runs first.
     */
    private static final ImagePicker INSTANCE = new ImagePicker();

    /**
     * Keeps the order of choosing; final, so a reference handed out by getSelectedImages always
     * stays the live list.
     */
    private final ArrayList<String> selectedImages = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();
    /**
     * Replaced, not filled, by setImageItems, so the list passed in is held by reference and later
     * changes to it show here.
     */
    private List<ImageItem> imageItems = new ArrayList<>();
    /**
     * Also 0 when imageItems is empty, a case getImages and getFolderName check for.
     */
    private int currentFolder = 0;
    private boolean multiMode = true;
    private boolean showCamera = true;
    private boolean crop = false;
    private int selectLimit = 9;
    private ImageLoader imageLoader;
    /**
     * Set by takePicture before the camera starts, so it names the file even when the shot is
     * cancelled and nothing was written.
     */
    private File takeImageFile;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** The folders found by the last scan; the first one holds every picture. */
    public void setImageItems(List<ImageItem> items) {
        // A null list becomes empty, so later size checks never see null.
        imageItems = items != null ? items : new ArrayList<>();
        // Pulls the index back into range after a rescan with fewer folders: with folder 3 current
        // and a rescan that finds 2, the index falls back to 0.
        if (currentFolder >= imageItems.size()) currentFolder = 0;
    }

    /** Makes the folder at position (of the folder list) the current one. */
    public void removeSelected(int position) {
        // Out-of-range positions are ignored and the current folder stays.
        if (position >= 0 && position < imageItems.size()) currentFolder = position;
    }

    /** The pictures of the current folder. */
    public ArrayList<String> getImages() {
        if (currentFolder >= imageItems.size()) return new ArrayList<>();
        List<String> paths = imageItems.get(currentFolder).getImagePaths();
        // Returns a copy, so callers may change it without touching the folder's own list; a
        // folder with null paths gives an empty list.
        return paths != null ? new ArrayList<>(paths) : new ArrayList<>();
    }

    public String getFolderName() {
        return currentFolder < imageItems.size() ? imageItems.get(currentFolder).getName() : "";
    }

    /** The chosen pictures; the list itself, so holders see later changes. */
    public ArrayList<String> getSelectedImages() {
        return selectedImages;
    }

    public void setSelectedImages(ArrayList<String> images) {
        // Clears before copying, so handing back the live list from getSelectedImages leaves the
        // selection empty; no callback is told either way.
        selectedImages.clear();
        if (images != null) selectedImages.addAll(images);
    }

    public int getSelectedCount() {
        return selectedImages.size();
    }

    public boolean isSelected(String path) {
        // Compares paths with equals, walking the whole selection.
        return selectedImages.contains(path);
    }

    public void clearSelectedImages() {
        selectedImages.clear();
    }

    /** Adds (at the end) or removes path, then tells every callback; position is the caller's. */
    public void updateSelection(int position, String path, boolean selected) {
        if (selected) {
            // Adding a path that is already chosen keeps its place, yet callbacks are still told.
            if (!selectedImages.contains(path)) selectedImages.add(path);
        } else {
            selectedImages.remove(path);
        }
        // Iterates a copy, so a callback may add or remove callbacks without a
        // ConcurrentModificationException; such changes take effect from the next update.
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.refreshItemSelection(position, path, selected);
        }
    }

    public void addCallback(Callback callback) {
        // Null and duplicates are ignored.
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Forgets the selection, the folders and the listeners. */
    public void reset() {
        selectedImages.clear();
        // Callbacks go too, so screens still open must call addCallback again to hear changes.
        callbacks.clear();
        imageItems = new ArrayList<>();
        currentFolder = 0;
    }

    /** The file the last camera shot was written to. */
    public File getTakeImageFile() {
        return takeImageFile;
    }

    /** Opens the camera to write a picture into a new file of the pictures folder. */
    public void takePicture(Activity activity, int requestCode) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is unavailable; the internal files
        // directory is used then.
        if (dir == null) dir = activity.getFilesDir();
        // Only the path is fixed here; the file itself is written by the camera app, if at all.
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        try {
            // The authority is the package name plus .fileprovider and must match a provider
            // declared for the app; getUriForFile throws when the file lies outside that
            // provider's paths.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", takeImageFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (RuntimeException e) {
            // On any such failure the intent carries a file: URI instead, without the write-grant
            // flag.
            uri = Uri.fromFile(takeImageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The outcome arrives in the activity's onActivityResult under requestCode; the picture,
        // if any, is at getTakeImageFile.
        activity.startActivityForResult(intent, requestCode);
    }

    /** Tells the media store about a new picture so galleries show it. */
    public static void addToGallery(Context context, File file) {
        // A null file is ignored; otherwise the scan is requested by broadcast and no result comes
        // back.
        if (file == null) return;
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(file));
        context.sendBroadcast(scan);
    }
}
