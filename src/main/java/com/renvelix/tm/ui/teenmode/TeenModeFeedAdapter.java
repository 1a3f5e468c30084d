/*
 * Binds TeenModeFeed items into one fixed item layout and supports paging by implementing
 * LoadMoreModule. For each row, convert sets a click that opens the detail screen with that item,
 * writes the title and loads the first photo URL into the photo view. The owning fragment drives
 * paging through this adapter's load-more module.
 */
package com.renvelix.tm.ui.teenmode;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.entity.TeenModeFeed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

public final class TeenModeFeedAdapter extends BaseQuickAdapter<TeenModeFeed, BaseViewHolder> implements LoadMoreModule {

    public TeenModeFeedAdapter() {
        super(2131558829);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeenModeFeed item) {
        ClickUtils.setOnViewClick(holder.itemView, () -> {
            TeenModeFeedDetailActivity.COMPANION.start(getContext(), item);
            return Unit.INSTANCE;
        });
        String title = item.getTitle();
        holder.setText(com.renvelix.tm.R.id.title, title != null ? title : "");
        ImageView photo = (ImageView) holder.getView(com.renvelix.tm.R.id.photo);
        String str;
        List<String> photos = item.getPhotos();
        // A null photo list and an empty one both fall back to "", since firstOrNull returns null
        // on an empty list; photos ["a.jpg","b.jpg"] load "a.jpg".
        if (photos == null || (str = CollectionsKt.firstOrNull(photos)) == null) {
            str = "";
        }
        // Mask 28: the last three loading options keep their defaults.
        AppUtilsKt.loadImage(photo, str, true);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

}
