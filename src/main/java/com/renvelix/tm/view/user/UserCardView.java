/*
 * Inflates a user card layout and fills it in bind with the avatar, an optional intro-audio icon,
 * an age/height/profession line, the intro text and a horizontal strip of up to four gallery
 * thumbnails. Taps on the audio icon and on the whole card go to the CardListener passed to bind.
 * Each bind call sets new click actions and creates a new GalleryAdapter, so a reused card
 * reflects only the latest user.
 */
package com.renvelix.tm.view.user;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.MediaItem;
import com.renvelix.tm.entity.User;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class UserCardView extends FrameLayout {
    public UserCardView(Context context) {
        this(context, null, 0);
    }

    public UserCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the inflated layout to this FrameLayout is what lets the findViewById lookups
        // in bind find their views.
        LayoutInflater.from(context).inflate(R.layout.view_user_card, this, true);
    }

    /**
     * user is dereferenced at once, so it must be non-null; listener is used only inside the click
     * actions.
     */
    public void bind(User user, CardListener listener) {
        ImageView headImageView = findViewById(R.id.headImageView);
        AppUtilsKt.loadImage(headImageView, user.getAvatar(),true);

        ImageView introAudioState = findViewById(R.id.introAudioState);
        // The audio icon is shown only when the intro audio string is non-null and non-empty.
        boolean audioVisible = user.getIntroAudio() != null && user.getIntroAudio().length() > 0;
        introAudioState.setVisibility(audioVisible ? VISIBLE : GONE);

        ClickUtils.setOnClickAction(introAudioState, () -> {
            // Playback state is read from the animation attached to the icon, not from a field. A
            // started animation counts as playing, so the tap asks the listener to stop. Otherwise
            // the tap builds the full URL by appending the audio path to a fixed CDN prefix and
            // asks the listener to start, passing the icon along.
            Animation animation = introAudioState.getAnimation();
            boolean playing = animation != null && animation.hasStarted();
            if (playing) {
                listener.onAudioStop(false, null, null);
            } else {
                String introAudioUrl = "https://cdn.voicecard.example/" + (user == null ? null : user.getIntroAudio());
                AppUtilsKt.logDebug(introAudioState, "交友宣言文件地址：" + introAudioUrl);
                listener.onAudioStart(true, introAudioUrl, introAudioState);
            }
            return Unit.INSTANCE;
        });

        // Example: age 25, height 170 and an empty profession give "25岁/170cm". A height of 0 is
        // left out, so age 25 with profession Teacher gives "25岁/Teacher".
        String info = user.getAge() + "岁";
        if (user.getHeight() != 0) info += "/" + user.getHeight() + "cm";
        if (user.getProfession() != null && user.getProfession().length() > 0) info += "/" + user.getProfession();

        TextView infoTextView = findViewById(R.id.infoTextView);
        infoTextView.setText(info);

        TextView signTextView = findViewById(R.id.signTextView);
        signTextView.setText(user.getIntro());

        GalleryAdapter adapter = new GalleryAdapter(null);
        List<MediaItem> gallery = new ArrayList<>();
        Integer galleryCount = user.getGallery() == null ? null : user.getGallery().size();
        // More than four items shows only the first four and turns on the "more" indicator. Four
        // or fewer items are shown in full with the indicator hidden. A null gallery counts as
        // empty.
        if (galleryCount != null && galleryCount > 4) {
            gallery.add(user.getGallery().get(0));
            gallery.add(user.getGallery().get(1));
            gallery.add(user.getGallery().get(2));
            gallery.add(user.getGallery().get(3));
            AppUtilsKt.showView(findViewById(R.id.moreGalleryView));
        } else {
            gallery.addAll(user.getGallery() == null ? CollectionsKt.emptyList() : user.getGallery());
            AppUtilsKt.hideView(findViewById(R.id.moreGalleryView));
        }
        // An empty list swaps the strip for the empty placeholder and hides the indicator again.
        if (gallery.isEmpty()) {
            View emptyGalleryView = findViewById(R.id.emptyGalleryView);
            AppUtilsKt.showView(emptyGalleryView);

            View galleryRecyclerView = findViewById(R.id.galleryRecyclerView);
            AppUtilsKt.hideView(galleryRecyclerView, true);

            AppUtilsKt.hideView(findViewById(R.id.moreGalleryView));
        } else {
            View emptyGalleryView = findViewById(R.id.emptyGalleryView);
            AppUtilsKt.hideView(emptyGalleryView);

            View galleryRecyclerView = findViewById(R.id.galleryRecyclerView);
            AppUtilsKt.showView(galleryRecyclerView);

            RecyclerView recyclerView = (RecyclerView) galleryRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            adapter.setNewInstance(gallery);
        }

        ClickUtils.setOnClickAction(this, () -> {
            listener.onCardClick();
            return Unit.INSTANCE;
        });
    }

    /**
     * Each thumbnail loads getImage for a video item and getCover otherwise. A null list given to
     * the constructor stays null, while a non-null one is copied into a new mutable list.
     */
    public final class GalleryAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
        public GalleryAdapter(List<MediaItem> items) {
            super(R.layout.item_match_gallery, items == null ? null : CollectionsKt.toMutableList(items));
        }

        @Override
        protected void convert(BaseViewHolder helper, MediaItem item) {
            ImageView view = helper.getView(R.id.imageView);
            AppUtilsKt.loadImage(view, item.isVideo() ? item.getImage() : item.getCover(),true);
        }
    }

    public interface CardListener {
        void onCardClick();
        void onAudioStart(boolean play, String audioUrl, ImageView view);
        void onAudioStop(boolean play, String audioUrl, ImageView view);
    }
}
