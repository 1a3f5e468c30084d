/*
 * Fills the wealth level page with the signed-in user's wealth figures from UserResourceStore. It
 * follows the same steps as the charm page but uses its own layout binding and has no
 * gender-dependent cards. loadData attaches the fragment's LevelRightsAdapter, hooks one help icon
 * and loads five fixed rows. It then writes the title, current value, threshold, progress arc,
 * level labels, remaining gap and avatar, skipping any view the nullable binding does not supply.
 * The container activity creates this page through newInstance as tab index 0.
 */
package com.renvelix.tm.ui.mine.grade;

import app.ui.binding.ProgressArcScrollBinding;
import level.LevelRightItem;
import level.LevelRightsAdapter;
import app.chat.UserResourceStore;
import app.chat.UserSession;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.entity.UserLevelStats;
import com.renvelix.tm.ui.WebBrowserActivity;
import com.renvelix.tm.view.ProgressArcView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class RichLevelFragment extends BaseFragment {  
  
    public static final Companion Companion = new Companion(null);
    
    /**
     * One adapter per fragment, kept across loadData calls; setData replaces its rows each time.
     */
    private final LevelRightsAdapter levelRightsAdapter;  
      
    public RichLevelFragment() {  
        super(false);

        this.levelRightsAdapter = new LevelRightsAdapter();  
    }  
    
    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void loadData() {
        // May be null, so each view below is looked up behind a null check.
        ProgressArcScrollBinding binding = (ProgressArcScrollBinding) getBinding();

        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        if (recyclerView != null) {
            // The list needs a layout manager before any rows appear; this one uses the list's own
            // context.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(this.levelRightsAdapter);
        }
        
        // This page has a single help icon, which opens the same titled help page as the charm
        // screen.
        ClickUtils.setOnViewClick(binding != null ? binding.firstImage : null, new Function0<Unit>() {  
            public final void openLevelHelp() {
                WebBrowserActivity.Companion.start(RichLevelFragment.this.getContext(), "等级说明",
                        "https://app.example/static/leveltitlename.html");
            }

            @Override  
            public Unit invoke() {  
                openLevelHelp();  
                return Unit.INSTANCE;  
            }  
        });

        // Fixed rows for the rights list in display order, each built with false as its third
        // argument.
        LevelRightItem first = new LevelRightItem("01.送礼物", "送礼物可以帮你快速提升财富等级", false);
        LevelRightItem second = new LevelRightItem("02.语音速配", "拨打语音速配的时间越长，升级越快", false);
        LevelRightItem third = new LevelRightItem("03.视频速配", "拨打语视频速配的时间越长，升级越快", false);
        LevelRightItem fourth = new LevelRightItem("04.私信电话、视频", "接听对方的电话和视频，可助你快速升级", false);
        LevelRightItem fifth = new LevelRightItem("05.私信聊天", "回复对方的搭讪和私聊消息，都会增加你的魅力值", false);
        levelRightsAdapter.setData(CollectionsKt.listOf(
                first, second, 
                third, fourth, fifth
        ));

        // Read from the shared store as it stands now and dereferenced without a check, so the
        // store must return an object.
        UserLevelStats res = UserResourceStore.INSTANCE.getResources();

        TextView sixthText = binding != null ? binding.sixthText : null;
        if (sixthText != null) {
            sixthText.setText(res.getRichTitle());
        }
        
        // Values above 10000 switch to units of ten thousand. With pattern 0.## and FLOOR
        // rounding, a quotient of 5.6789 shows as 5.67, never 5.68. A value of exactly 10000 is
        // shown in full by the other branch.
        if (res.getRichNum() > 10000) {
            TextView secondText = binding != null ? binding.secondText : null;
            if (secondText != null) {
                DecimalFormat df = new DecimalFormat("0.##");
                df.setRoundingMode(RoundingMode.FLOOR);
                secondText.setText(df.format(res.getRichNum() / 10000));
            }
            // The denominator is the current value plus the remaining gap, the point at which the
            // next level is reached.
            TextView firstText = binding != null ? binding.firstText : null;
            if (firstText != null) {
                firstText.setText(
                        "W/" + ClickUtils.formatFloat(res.getRichNum() + res.getRichNextLevelGap())
                );
            }
        } else {
            // For example, current 800 with gap 200 gives secondText formatFloat(800) and
            // firstText "/" followed by formatFloat(1000).
            TextView secondText = binding != null ? binding.secondText : null;
            if (secondText != null) {
                secondText.setText(ClickUtils.formatFloat(res.getRichNum()));
            }
            TextView firstText = binding != null ? binding.firstText : null;
            if (firstText != null) {
                firstText.setText(
                        "/" + ClickUtils.formatFloat(res.getRichNum() + res.getRichNextLevelGap())
                );
            }
        }

        ProgressArcView progressArcView = binding != null ? binding.progressArcView : null;
        if (progressArcView != null) {
            // Animates the arc to the stored ratio over 1000 ms each time loadData runs.
            progressArcView.animateProgress(
                    res.getRichNextLevelRatio(), 1000L
            );
        }

        TextView thirdText = binding != null ? binding.thirdText : null;
        if (thirdText != null) {
            thirdText.setText("LV" + res.getRichLevel());
        }

        TextView fourthText = binding != null ? binding.fourthText : null;
        if (fourthText != null) {
            // The next level is always the current one plus one, so level 3 shows LV3 and LV4.
            fourthText.setText("LV" + (res.getRichLevel() + 1));
        }

        TextView fifthText = binding != null ? binding.fifthText : null;
        if (fifthText != null) {
            // A gap of 200 puts formatFloat(200) between the fixed phrases.
            fifthText.setText("升级还需" + ClickUtils.formatFloat(res.getRichNextLevelGap()) + "财富值");
        }
        
        ScrollView scrollView = binding != null ? binding.scrollView : null;
        if (scrollView != null) {
            // Scrolls back to the top once the page is filled.
            scrollView.smoothScrollTo(0, 0);
        }
     
        RoundedImageView avatarImage = binding != null ? binding.avatarImage : null;
        if (avatarImage != null) {
            String avatar;
            User user = UserSession.INSTANCE.getUser();
            // With no signed-in user a null avatar is passed to loadImage.
            avatar = user != null ? user.getAvatar() : null;
            AppUtilsKt.loadImage(avatarImage, avatar, true);
        }
    }
  
    @Override  
    protected ProgressArcScrollBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {  
        // Not attached to the container here; the fragment machinery adds the returned view.
        return ProgressArcScrollBinding.inflate(layoutInflater, viewGroup, false);
    }  
  
    public static final class Companion {  
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Built with no arguments, since all displayed data is read at loadData time.
         */
        public final RichLevelFragment newInstance() {
            RichLevelFragment fragment = new RichLevelFragment();
            return fragment;
        }
    }
}
