/*
 * Horizontal strip of overlapping thumbnails built entirely in the constructor. It inflates a
 * RecyclerListBinding into this layout and gives its RecyclerView a horizontal
 * LinearLayoutManager. It adds an item decoration that pulls each item 6 dp under the next and
 * attaches an ImageAdapter. It then installs EmptyItemAction so item clicks only run its null
 * check.
 */
package com.renvelix.tm.view;


import app.ui2.AppUtilsKt;
import app.dialog.ImageAdapter;


import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerListBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbSimpleView extends LinearLayout {
    /**
     * Shared by the RecyclerView and the item decoration, which compares each child's position
     * against the adapter's current data size.
     */
    private final ImageAdapter adapter;

    private RecyclerListBinding binding;

    public ThumbSimpleView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ThumbSimpleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public /* synthetic */ ThumbSimpleView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ThumbSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter = new ImageAdapter();

        setOrientation(LinearLayout.HORIZONTAL);
        binding = RecyclerListBinding.inflate(LayoutInflater.from(context), this);
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }

        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    Intrinsics.checkNotNullParameter(outRect, "outRect");
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    Intrinsics.checkNotNullParameter(state, "state");
                    super.getItemOffsets(outRect, view, parent, state);
                    // Overlap each item with the next one, except the last item
                    if (parent.getChildLayoutPosition(view) != adapter.getData().size() - 1) {
                        outRect.right = -AppUtilsKt.dpToPx(context, 6);
                    }
                }
            });
        }
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setAdapter(adapter);
        }
        // Sets the no-op EmptyItemAction as the adapter's click listener, so tapping a thumbnail
        // does nothing beyond its null check.
        adapter.setItemClickListener(EmptyItemAction.INSTANCE);
    }
}
