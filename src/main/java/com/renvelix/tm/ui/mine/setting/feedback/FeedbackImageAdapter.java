package com.renvelix.tm.ui.mine.setting.feedback;

import org.jetbrains.anko.Sdk27PropertiesKt;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

/**
 * This adapter is used to list images selected by the user.
 * The last picture is "add" button.
 */
public final class FeedbackImageAdapter extends BaseQuickAdapter<Uri, BaseViewHolder> {

    /**
     * onRemoveClick gets the holder's absolute adapter position at click time, which the listener
     * uses to drop the image.
     */
    public interface ImageActionListener {
        void onAddClick();

        void onRemoveClick(int position);
    }

    /**
     * While null, add and remove clicks do nothing.
     */
    private ImageActionListener listener;

    public FeedbackImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Uri item) {
        // convert rebinds every click handler, so a recycled view never keeps the action of the
        // item it showed before.
        ImageView imageView = (ImageView) holder.getView(R.id.ivContent);

        // The placeholder uri stands for the "add" button
        if (kotlin.jvm.internal.Intrinsics.areEqual(item.toString(), "content://add_image")) {
            Sdk27PropertiesKt.setImageResource(imageView, R.drawable.icon_add);
            ClickUtils.setOnViewClick(imageView, new AddImageAction());
        } else {
            AppUtilsKt.loadImage(imageView, item);
            // Replaces any add handler left over from when this view showed the placeholder.
            ClickUtils.setOnViewClick(imageView, NoOpAction.INSTANCE);
        }

        ImageView ivRemove = (ImageView) holder.getView(R.id.ivRemove);
        // The placeholder has no remove icon; only real images can be removed.
        ivRemove.setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(item.toString(), "content://add_image") ? View.GONE : View.VISIBLE);
        ClickUtils.setOnViewClick(ivRemove, new RemoveImageAction(holder));
    }

    public final void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public final void setImages(List<? extends Uri> list) {
        AppUtilsKt.runOnMain(null, new SetImagesAction(list));
    }

    private final class RemoveImageAction extends Lambda implements Function0 {
        public final FeedbackImageAdapter this$0;
        public final BaseViewHolder $holder;
        public RemoveImageAction(BaseViewHolder holder) {
            super(0);
            this.this$0 = FeedbackImageAdapter.this;
            this.$holder = holder;
        }
        public final void remove() {
            ImageActionListener imageActionListener = this.this$0.listener;
            if (imageActionListener != null) {
                // The position is read at click time, not bind time, so it reflects moves since
                // binding. It can be RecyclerView.NO_POSITION (-1) if the holder is no longer
                // bound.
                imageActionListener.onRemoveClick(this.$holder.getAbsoluteAdapterPosition());
            }
        }

        @Override
        public Object invoke() {
            remove();
            return Unit.INSTANCE;
        }
    }

    private final class AddImageAction extends Lambda implements Function0 {
        public final FeedbackImageAdapter this$0;
        public AddImageAction() {
            super(0);
            this.this$0 = FeedbackImageAdapter.this;
        }
        public final void add() {
            ImageActionListener imageActionListener = this.this$0.listener;
            if (imageActionListener != null) {
                imageActionListener.onAddClick();
            }
        }

        @Override
        public Object invoke() {
            add();
            return Unit.INSTANCE;
        }
    }

    private final class SetImagesAction extends Lambda implements Function0 {
        public final List $list;
        public final FeedbackImageAdapter this$0;
        public SetImagesAction(List list) {
            super(0);
            this.this$0 = FeedbackImageAdapter.this;
            this.$list = list;
        }
        public final void replaceImages() {
            // Finds the index of the first placeholder. i ends as -1 when there is none.
            Iterator<Uri> it = this.this$0.getData().iterator();
            int i = 0;
            int i2 = -1;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(it.next().toString(), "content://add_image")) {
                    break;
                } else {
                    i++;
                }
            }
            // i2 stays -1 unless a placeholder index within the list was found.
            if (i >= 0 && i < this.this$0.getData().size()) {
                i2 = i;
            }
            if (i2 != -1) {
                this.this$0.removeAt(i2);
            }
            // The placeholder is removed first, so the new images land before it and it can be
            // re-added last.
            this.this$0.addData(this.$list);
            // Example: one image plus the new image gives size 2, which is under 3, so the
            // placeholder returns. Two new images give size 3, so the placeholder does not return.
            // Nothing here limits how many URIs are appended.
            if (this.this$0.getData().size() < 3) {
                this.this$0.addData(Uri.parse("content://add_image"));
            }
        }

        @Override
        public Object invoke() {
            replaceImages();
            return Unit.INSTANCE;
        }
    }
}
