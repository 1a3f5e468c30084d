/*
 * Keeps the image grid of a report form: up to three picked image Uris plus a trailing "add image"
 * placeholder item, which is a Uri that only marks a slot. setImages is the single entry that
 * changes the list, keeping the placeholder last and dropping it once three items are present.
 * convert binds each cell and routes clicks to the ImageActionListener registered through
 * setListener. The listener is read at click time, so clicks before setListener do nothing.
 */
package com.renvelix.tm.ui.mine.setting.report;

import org.jetbrains.anko.Sdk27PropertiesKt;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.view.SquareImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

public final class ReportImageAdapter extends BaseQuickAdapter<Uri, BaseViewHolder> {
    private ImageActionListener listener;

    public ReportImageAdapter() {
        super(R.layout.item_report_image);
    }

    /**
     * Static accessor used by the click actions; it returns null until setListener has been
     * called.
     */
    public static final ImageActionListener listenerOf(ReportImageAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Example: data [a, placeholder] with list [b] becomes [a] after the removal, then [a, b], and
     * size 2 is below 3, so it ends as [a, b, placeholder]. With list [b, c] it ends as [a, b, c]
     * with no placeholder.
     */
    public final void setImages(final List<? extends Uri> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Removes the "add image" placeholder, appends the new images and puts the placeholder back while there is room.
        final class ReplaceImagesAction extends Lambda implements Function0 {
            ReplaceImagesAction() {
                super(0);
            }

            public final void run() {
                // Linear scan by string form; index is left at -1 when no placeholder exists, for
                // example on the first call with empty data.
                Iterator<Uri> it = ReportImageAdapter.this.getData().iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(it.next().toString(), "content://add_image")) {
                        break;
                    }
                    index++;
                }
                if (index >= 0 && index < ReportImageAdapter.this.getData().size()) {
                    ReportImageAdapter.this.removeAt(index);
                }
                // The placeholder is removed before appending so that new images land ahead of it
                // instead of after it.
                ReportImageAdapter.this.addData((Collection) list);
                // The size check runs after the append, so the placeholder counts toward the limit
                // of three.
                if (ReportImageAdapter.this.getData().size() < 3) {
                    Uri uri = Uri.parse("content://add_image");
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    ReportImageAdapter.this.addData(uri);
                }
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        AppUtilsKt.runSafely(null, new ReplaceImagesAction());
    }

    public interface ImageActionListener {
        void onAddClick();

        void onRemoveClick(int position);
    }


    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(final BaseViewHolder baseViewHolder, Uri uri) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(uri, "item");
        SquareImageView squareImageView = (SquareImageView) baseViewHolder.getView(R.id.image);
        // Both branches set a click action because cells are reused; without the reset a reused
        // placeholder view would keep triggering onAddClick for a real image.
        if (Intrinsics.areEqual(uri.toString(), "content://add_image")) {
            Sdk27PropertiesKt.setImageResource(squareImageView, R.drawable.add_image);
            ClickUtils.setOnViewClick(squareImageView, new AddClickAction());
        } else {
            AppUtilsKt.loadImage(squareImageView, uri);
            ClickUtils.setOnViewClick(squareImageView, NoOpAction.INSTANCE);
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.remove_icon);
        // The placeholder never shows a remove icon.
        imageView.setVisibility(Intrinsics.areEqual(uri.toString(), "content://add_image") ? View.GONE : View.VISIBLE);
        final class RemoveClickAction extends Lambda implements Function0 {
            RemoveClickAction() {
                super(0);
            }

            public final void run() {
                ImageActionListener listener = ReportImageAdapter.listenerOf(ReportImageAdapter.this);
                if (listener != null) {
                    // The position is read when the click happens, not at bind time, so it
                    // reflects any removals made since this cell was bound.
                    listener.onRemoveClick(baseViewHolder.getAbsoluteAdapterPosition());
                }
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        ClickUtils.setOnViewClick(imageView, new RemoveClickAction());
    }

    public final void setListener(ImageActionListener imageActionListener) {
        Intrinsics.checkNotNullParameter(imageActionListener, "listener");
        this.listener = imageActionListener;
    }

    /**
     * Inner class, so each instance reads the adapter's current listener when clicked.
     */
    class AddClickAction extends Lambda implements Function0 {
        AddClickAction() {
            super(0);
        }

        public final void run() {
            ImageActionListener listener = ReportImageAdapter.listenerOf(ReportImageAdapter.this);
            if (listener != null) {
                listener.onAddClick();
            }
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    // Click action for images that are already picked: nothing happens.
    static final class NoOpAction extends Lambda implements Function0 {
        /**
         * One shared instance serves every picked-image cell.
         */
        public static final NoOpAction INSTANCE = new NoOpAction();

        NoOpAction() {
            super(0);
        }

        public final void run() {
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }
}
