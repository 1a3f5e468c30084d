/*
 * Writes the bitmap from a finished asynchronous crop to a new JPEG at full quality in the
 * activity's cache directory, then hands that file to ImageCropActivity.returnCroppedImage, which
 * ends the crop screen.
 */
package com.elrimex.picker;

import android.graphics.Bitmap;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class CropCompleteListener extends ImageCropActivity.CropListener {

    final ImageCropActivity activity;

    CropCompleteListener(ImageCropActivity activity) {
        // CropListener is a non-static inner class of ImageCropActivity, so its constructor needs
        // an enclosing instance, given here by the qualified super call.
        activity.super();
        this.activity = activity;
    }
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        FileOutputStream fos = null;
        try {
            // The millisecond timestamp gives each crop its own file name.
            File myImageFile = new File(activity.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
            fos = new FileOutputStream(myImageFile);
            result.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fos);
            activity.returnCroppedImage(myImageFile);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
