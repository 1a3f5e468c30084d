/*
 * Grid screen that shows scanned device images and returns chosen paths under "extra_result_items"
 * with result code 1004. onCreate resets the shared ImagePicker, registers with it and with
 * EventBus, and may launch the camera when the intent carries TAKE. It then starts an ImageScanner
 * whose onFolderListLoaded callback fills ImageGridAdapter. Single-mode taps arrive at onItemClick
 * and either finish or open ImageCropActivity under request 1002, whose result is forwarded by
 * onActivityResult. Missing permissions are posted as PermissionEvents, and events of type 3 or 4
 * resume the camera or the scan.
 */
package com.elrimex.picker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import imagepicker.DrawableRes;
import com.renvelix.tm.data.ImageItem;
import imagepicker.LayoutRes;
import permission.PermissionEvent;
import imagepicker.StringRes;
import imagepicker.ViewIds;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends AppCompatActivity implements ImageScanner.Callback, ImageGridAdapter.OnItemClickListener, ImagePicker.Callback {

    private ImagePicker picker;
    private RecyclerView recyclerView;
    private ImageGridAdapter adapter;
    /**
     * Set from multi mode in onCreate, which decides whether the done button is shown.
     */
    private boolean hasSelectedImages;
    /**
     * Kept in the saved instance state so a camera-only launch can still close the screen after it
     * is recreated.
     */
    private boolean takePhoto = false;

    @Override
    public void refreshItemSelection(int mode, String path, boolean isSelect) {
        // ImagePicker calls this back on selection changes, and onCreate calls it once with a null
        // path. A null path matches no cell because equals is only reached for non-null items, so
        // nothing is redrawn.
        hasSelectedImages = picker.getSelectedCount() > 0 && picker.isMultiMode();
        invalidateOptionsMenu();
        boolean showCamera = picker.isShowCamera();
        // Starting at 1 skips the camera cell, whose getItem is null. Only the first cell with a
        // matching path is redrawn.
        for (int i = (showCamera ? 1 : 0); i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) != null && adapter.getItem(i).equals(path)) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(View view, String path, int position) {
        // Adapter positions count the camera cell, so with the camera shown, position 3 becomes
        // image index 2.
        int index = position;
        if (picker.isShowCamera()) {
            index -= 1;
        }
        // In multi mode the adapter toggles selection itself and never calls this listener, so
        // only single mode acts here.
        if (!picker.isMultiMode()) {
            picker.clearSelectedImages();
            // The path is taken from picker.getImages() at the shifted index, not from the path
            // argument.
            picker.updateSelection(index, picker.getImages().get(index), true);
            if (picker.isCrop())
                startActivityForResult(new Intent(ImageGridActivity.this, ImageCropActivity.class), 1002);
            else {
                Intent intent = new Intent();
                intent.putExtra("extra_result_items", picker.getSelectedImages());
                setResult(1004, intent);
                finish();
            }
        }
    }

    @Override
    public void onFolderListLoaded(List<ImageItem> imageItems) {
        picker.setImageItems(imageItems);
        // With an empty scan the adapter gets an empty list. Otherwise only the first ImageItem's
        // paths are shown, copied into a new list.
        if (imageItems.size() == 0) {
            adapter.setItems(null);
        } else {
            adapter.setItems(new ArrayList<>(imageItems.get(0).getImagePaths()));
        }
        adapter.setOnItemClickListener(this);
        // The layout manager and adapter are attached only here, so the grid stays blank until a
        // scan completes.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without extras is treated as a camera return or a cancellation. A result
        // carrying extras comes from a started activity such as the crop screen.
        if (data == null || data.getExtras() == null) {
            if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
                // The captured file is added to the gallery before it is selected.
                ImagePicker.addToGallery(this, picker.getTakeImageFile());
                String path = picker.getTakeImageFile().getAbsolutePath();

                // 单选模式下 先清理已选取的照片
                if (!picker.isMultiMode()) {
                    picker.clearSelectedImages();
                }
                // A camera shot is always recorded at selection index 0.
                picker.updateSelection(0, path, true);
                if (picker.isCrop()) {
                    startActivityForResult(new Intent(ImageGridActivity.this, ImageCropActivity.class), 1002);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("extra_result_items", picker.getSelectedImages());
                setResult(1004, intent);
                finish();
                return;
            }
            // When the screen was opened only to take a photo and no photo came back, the picker
            // closes instead of showing the grid.
            if (takePhoto) {
                finish();
                return;
            }
            return;
        }
        // Result code 1005 keeps the grid open. Any other code finishes the screen, forwarding the
        // items only when the data holds them.
        if (resultCode != 1005) {
            if (data.getSerializableExtra("extra_result_items") != null) {
                // 传递给 主activity
                setResult(1004, data);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.gridActivity);
        EventBus.getDefault().register(this);
        picker = ImagePicker.getInstance();
        // The reset runs before any mode or selection is read, so each launch starts from a fresh
        // picker state.
        picker.reset();
        hasSelectedImages = picker.isMultiMode();
        invalidateOptionsMenu();
        // 注册
        picker.addCallback(this);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            takePhoto = intent.getBooleanExtra("TAKE", false);
            if (takePhoto) {
                if (!hasPermission(Manifest.permission.CAMERA)) {
                    // A missing camera permission is only reported as an event. The camera opens
                    // later through permission() on a type 3 event, or through
                    // onRequestPermissionsResult with request code 2.
                    EventBus.getDefault().post(new PermissionEvent(1));
                } else {
                    picker.takePicture(this, 1001);
                }
            }
            ArrayList<String> stringArrayList = intent.getStringArrayListExtra("IMAGES");
            // The "IMAGES" extra presets the selection. It may be null when the caller did not
            // provide it.
            picker.setSelectedImages(stringArrayList);
        }
        ((TextView)findViewById(ViewIds.title)).setText(getString(StringRes.gridTitle));
        findViewById(ViewIds.back).setOnClickListener(view -> onBackPressed());
        TextView doneButton = findViewById(ViewIds.done);
        doneButton.setVisibility(hasSelectedImages ? View.VISIBLE : View.GONE);
        // The result is set before onBackPressed, so leaving through the back path still delivers
        // the selection.
        doneButton.setOnClickListener(v -> {
            final Intent intent1 = new Intent();
            intent1.putExtra("extra_result_items", picker.getSelectedImages());
            setResult(1004, intent1);
            onBackPressed();
        });
        recyclerView = findViewById(ViewIds.recyclerView);
        // The same divider drawable is used for both the row and the column decorations.
        Drawable divider = ContextCompat.getDrawable(this, DrawableRes.divider);
        DividerItemDecoration horizontal = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        DividerItemDecoration vertical = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        horizontal.setDrawable(divider);
        vertical.setDrawable(divider);
        recyclerView.addItemDecoration(horizontal);
        recyclerView.addItemDecoration(vertical);
        // The adapter starts empty and is filled and attached only in onFolderListLoaded.
        adapter = new ImageGridAdapter(this, null);
        refreshItemSelection(0, null, false);
        // Without storage permission the scan is deferred. It is started later by a type 4 event
        // or by request code 1 being granted.
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EventBus.getDefault().post(new PermissionEvent(2));
            return;
        }
        new ImageScanner(this, null, this);
    }

    @Override
    protected void onDestroy() {
        // The picker callback is removed before teardown so the picker no longer calls into this
        // finished activity.
        picker.removeCallback(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 resumes the image scan and request code 2 resumes the camera. A denial
        // only shows a toast and leaves the grid empty or the camera closed.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new ImageScanner(this, null, this);
                return;
            } else
                showToast("请打开文件读取权限");
        } else {
            if (requestCode == 2) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    picker.takePicture(this, 1001);
                    return;
                }
                showToast("请打开相机访问权限");
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        takePhoto = savedInstanceState.getBoolean("TAKE", false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("TAKE", takePhoto);
    }

    @Subscribe
    public void permission(PermissionEvent event) {
        // Type 3 opens the camera and type 4 starts the scan. Other types are ignored.
        if (event.getType() == 3) {
            picker.takePicture(this, 1001);
            return;
        }
         if (event.getType() == 4) {
            new ImageScanner(this, null, this);
        }
    }
}
