/*
 * Shows the first image of the shared ImagePicker selection in a crop view. Pressing done starts
 * an asynchronous crop, and CropCompleteListener calls returnCroppedImage when it finishes. That
 * method puts the cropped file's path into the list and returns the list with result code 1004
 * under "extra_result_items".
 */
package com.elrimex.picker;

import imagepicker.LayoutRes;
import imagepicker.StringRes;
import imagepicker.ViewIds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

public class ImageCropActivity extends AppCompatActivity {

    private ArrayList<String> selectedImages;
    private CropImageView cropImageView;

    /**
     * Drops index 0 and appends the cropped path, so a one-item list ends up holding only the
     * cropped file. With more items the cropped path moves to the end. An empty list throws here.
     */
    final void returnCroppedImage(File file) {
        selectedImages.remove(0);
        String path = file.getAbsolutePath();
        selectedImages.add(path);
        Intent intent = new Intent();
        intent.putExtra("extra_result_items", selectedImages);
        setResult(1004, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.cropActivity);
        ((TextView)findViewById(ViewIds.title)).setText(getString(StringRes.cropTitle));
        findViewById(ViewIds.back).setOnClickListener(view -> onBackPressed());
        ((TextView)findViewById(ViewIds.done)).setOnClickListener(view -> cropImageView.getCroppedImageAsync());
        selectedImages = ImagePicker.getInstance().getSelectedImages();
        cropImageView = findViewById(ViewIds.cropImageView);
        // Only the first selected path is loaded, so onCreate needs at least one selected image.
        cropImageView.setImageUriAsync(Uri.fromFile(new File(selectedImages.get(0))));
        cropImageView.setOnCropImageCompleteListener(new CropCompleteListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Non-static, so each listener must be built with an enclosing activity, as
     * CropCompleteListener does.
     */
    abstract class CropListener implements CropImageView.OnCropImageCompleteListener {}
}
