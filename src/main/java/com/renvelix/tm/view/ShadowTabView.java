/*
 * A tab item that shows a fixed title and reacts to selection changes through the TabSelectable
 * callbacks. The title is set once at construction. onSelected applies the selected text color and
 * a rounded background. onUnselected restores the unselected color, clears the background and
 * hides the icon, and showIcon makes the icon visible again.
 */
package com.renvelix.tm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnono.base.view.tablayout.TabSelectable;
import com.renvelix.tm.R;

import app.ui.binding.ImageTextBinding;

import app.ui.ImageLoaderKt;
import style.ViewStyler;

/**
 * <pre>
 *     desc   : TabLayout Item
 * </pre>
 */

@SuppressLint("ViewConstructor")
public final class ShadowTabView extends FrameLayout implements TabSelectable {

    /**
     * Kept for getTitle; the caption text is set from it only in the constructor.
     */
    private final String title;

    private ImageTextBinding binding;

    public ShadowTabView(Context context, String title) {
        super(context);

        this.title = title;

        binding = ImageTextBinding.inflate(LayoutInflater.from(context), this);

        TextView caption = null;
        if (binding != null) {
            caption = binding.caption;
        }
        if (caption == null) {
            return;
        }
        caption.setText(title);
    }


    @Override
    public void onSelected() {
        TextView captionA = null;
        //选中
        if (binding != null) {
            captionA = binding.caption;
        }
        // Selecting does not touch the icon, so an icon shown by showIcon stays visible.
        if (captionA != null) {
            ViewStyler.setTextColorRes(captionA, R.color.tab_selected_text_color);
        }
        if (binding != null) {
            captionA = binding.caption;
        }
        if (captionA == null) {
            return;
        }
        ImageLoaderKt.setBackgroundRes(captionA, R.drawable.ctb_corner_shape);
    }

    @Override
    public void onUnselected() {
        TextView captionA = null;
        ImageView icon = null;
        //未选中
        if (binding != null) {
            captionA = binding.caption;
        }
        if (captionA != null) {
            ViewStyler.setTextColorRes(captionA, R.color.tab_unselected_text_color);
        }
        if (binding != null) {
            captionA = binding.caption;
        }
        if (captionA != null) {
            // The caption's background is reset by passing resource 0, undoing the rounded shape
            // set in onSelected.
            ImageLoaderKt.setBackgroundRes(captionA, 0);
        }
        if (binding != null) {
            icon = binding.icon;
        }
        if (icon == null) {
            return;
        }
        // INVISIBLE keeps the icon's layout space, so the caption does not shift when showIcon
        // makes it visible again.
        icon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showIcon() {
        //显示图标
        ImageView icon = null;
        if (binding != null) {
            icon = binding.icon;
        }
        if (icon == null) {
            return;
        }
        icon.setVisibility(View.VISIBLE);
    }

    public final String getTitle() {
        return this.title;
    }
}
