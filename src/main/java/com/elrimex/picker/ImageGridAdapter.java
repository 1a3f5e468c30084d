/*
 * RecyclerView adapter for the image grid. When ImagePicker shows the camera, position 0 is a
 * camera cell and every other position maps to the path one index lower in items. In multi mode,
 * tapping a thumbnail toggles the selection in ImagePicker and flips the check mark directly,
 * capped by the select limit. In single mode the tap is forwarded to the OnItemClickListener.
 * Thumbnails are drawn through the picker's image loader, and one is installed on first bind if
 * none is set.
 */
package com.elrimex.picker;

import org.greenrobot.eventbus.EventBus;

import imagepicker.LayoutRes;
import permission.PermissionEvent;
import imagepicker.StringRes;
import imagepicker.ViewIds;

import android.Manifest;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: both the constructor and setItems replace a null or empty list with a new empty
     * one.
     */
    private ArrayList<String> items;
    /**
     * Taken from the picker once, at construction. Both the limit check and the check marks read
     * it.
     */
    private ArrayList<String> selectedItems;
    private AppCompatActivity activity;
    private LayoutInflater inflater;

    private OnItemClickListener listener;
    /**
     * Captured once at construction, so a later change to the picker's camera setting does not
     * shift positions until a new adapter is made.
     */
    private boolean showCamera;
    private int itemSize;
    private ImagePicker picker;

    ImageGridAdapter(AppCompatActivity activity, ArrayList<String> images) {
        this.activity = activity;
        if (images != null && images.size() != 0) {
            items = images;
        } else {
            items = new ArrayList<>();
        }
        // Every cell gets this value as its height, for the camera cell and image cells alike.
        itemSize = ScreenUtil2.calculateItemWidth(activity);
        picker = ImagePicker.getInstance();
        showCamera = picker.isShowCamera();
        selectedItems = picker.getSelectedImages();
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Returns null for the camera cell. With the camera shown, position 5 reads items[4]. A
     * position past the list size throws.
     */
    String getItem(int position) {
        if (showCamera) {
            if (position == 0) {
                return null;
            }
            return items.get(position - 1);
        } else {
            return items.get(position);
        }
    }

    public int getItemCount() {
        if (showCamera) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    /**
     * View type 0 is the camera cell and 1 is an image. onCreateViewHolder relies on these same
     * numbers.
     */
    public int getItemViewType(int position) {
        if (showCamera && position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    void setItems(ArrayList<String> images) {
        if (images != null && images.size() != 0) {
            items = images;
        } else {
            items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CameraViewHolder(inflater.inflate(LayoutRes.cameraItem, parent, false));
        } else
            return new ImageViewHolder(inflater.inflate(LayoutRes.imageItem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraViewHolder) {
            ((CameraViewHolder)holder).bind();
        } else {
            if (holder instanceof ImageViewHolder) {
                ((ImageViewHolder)holder).bind(position);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String imageItem, int position);
    }

    private class CameraViewHolder extends RecyclerView.ViewHolder {

        View view;

        CameraViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        void bind() {
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemSize));
            view.setTag(null);
            view.setOnClickListener(v -> {
                // The cast assumes this adapter is always hosted by ImageGridActivity.
                if (((ImageGridActivity)activity).hasPermission(Manifest.permission.CAMERA)) {
                    picker.takePicture(activity, 1001);
                    return;
                }
                // A missing camera permission posts PermissionEvent(1) instead of opening the
                // camera.
                EventBus.getDefault().post(new PermissionEvent(1));
            });
        }
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView thumbnail;
        View selectedMark;
        ImageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            thumbnail = itemView.findViewById(ViewIds.thumbnail);
            selectedMark = itemView.findViewById(ViewIds.selectedMark);
            itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemSize));
        }

        void bind(int position) {
            final String path = getItem(position);
            // The listener captures this binding's path and position, and is replaced on every
            // rebind because holders are recycled.
            thumbnail.setOnClickListener(view -> {
                if (!picker.isMultiMode()) {
                    if (listener != null)
                        listener.onItemClick(itemView, path, position);
                    return;
                }
                int maxNum = picker.getSelectLimit();
                // The mark's visibility stands for the current selection state. With a limit of 9
                // and 9 already selected, tapping an unmarked image only shows the toast.
                if (selectedMark.getVisibility() == View.GONE && selectedItems.size() >= maxNum) {
                    Toast.makeText(activity, activity.getString(StringRes.selectLimit, maxNum), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedMark.getVisibility() == View.GONE) {
                    // The adapter position, including any camera offset, is what goes to the
                    // picker.
                    picker.updateSelection(position, path, true);
                    selectedMark.setVisibility(View.VISIBLE);
                    return;
                }
                picker.updateSelection(position, path, false);
                selectedMark.setVisibility(View.GONE);
            });
            // The mark is set on every bind because a recycled holder may still show the previous
            // path's state.
            if (picker.isMultiMode()) {
                if (selectedItems.contains(path)) {
                    selectedMark.setVisibility(View.VISIBLE);
                } else {
                    selectedMark.setVisibility(View.GONE);
                }
            } else {
                selectedMark.setVisibility(View.GONE);
            }
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().displayImage(activity, path, thumbnail, itemSize, itemSize);
            } else {
                // When no loader is set, this bind installs one that sets the file URI directly
                // and draws nothing itself. Later binds draw through the new loader.
                ImagePicker.getInstance().setImageLoader((context, path1, imageView, width, height) -> imageView.setImageURI(Uri.fromFile(new File(path1))));
            }
        }
    }
}
