package app.cache;

import android.text.TextUtils;

import app.error.PickerUtil;

/** Name generator which uses PickerUtil.hash of the URL plus the URL's file extension if it has one. */
public class FileNameGenerator implements FileNameStrategy {

    @Override
    public String generateName(String imageUri) {
        String extension = getExtension(imageUri);
        String name = PickerUtil.hash(imageUri);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The extension is kept only if the last dot comes after the last slash and at most four
        // characters follow it. "x/a.jpeg" gives "jpeg"; "a.b/c" gives none.
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 6 > url.length()
                ? url.substring(dotIndex + 1)
                : "";
    }
}
