/*
 * Fills the charm level page with the signed-in user's charm figures, read from UserResourceStore
 * each time loadData runs. loadData attaches the fragment's own LevelRightsAdapter to the list and
 * uses the session's gender flag to choose which of two cards is shown. It hooks both help icons
 * to the same in-app web page. It then writes the title, current value, next-level threshold,
 * progress arc, level labels, remaining gap and avatar. Every view comes from a nullable binding,
 * and each step is skipped when the binding or that view is absent.
 */
package com.renvelix.tm.ui.mine.grade;

import app.ui.binding.DetailScreenBinding;
import level.LevelRightItem;
import level.LevelRightsAdapter;
import app.chat.UserResourceStore;
import app.chat.UserSession;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public final class CharmLevelFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);
    
    /**
     * Created once with the fragment and kept across loadData calls; each call replaces its rows
     * through setData.
     */
    private final LevelRightsAdapter levelRightsAdapter;

    public CharmLevelFragment() {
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
        // May be null, so each view below is fetched with its own null check.
        DetailScreenBinding binding = (DetailScreenBinding) getBinding();

        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        if (recyclerView != null) {
            // The list needs a layout manager before it can lay out any rows; this one is built
            // from the list's own context.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(this.levelRightsAdapter);
        }

        // Exactly one of the two cards is visible. Male users see cardTwo with cardFour hidden,
        // and all other users see the reverse.
        if (UserSession.INSTANCE.isMale()) {
            ConstraintLayout cardTwo = binding != null ? binding.cardTwo : null;
            if (cardTwo != null) {
                AppUtilsKt.showView(cardTwo);
            }
            ConstraintLayout cardFour = binding != null ? binding.cardFour : null;
            if (cardFour != null) {
                AppUtilsKt.hideView(cardFour);
            }
        } else {
            ConstraintLayout cardTwo2 = binding != null ? binding.cardTwo : null;
            if (cardTwo2 != null) {
                AppUtilsKt.hideView(cardTwo2);
            }
            ConstraintLayout cardFour2 = binding != null ? binding.cardFour : null;
            if (cardFour2 != null) {
                AppUtilsKt.showView(cardFour2);
            }
        }
        
        ImageView imageOne = binding != null ? binding.imageOne : null;
        if (imageOne != null) {
            // Both help icons open the same titled page in the in-app browser. The Function0
            // wrapper returns Unit so ClickUtils can invoke it like a Kotlin lambda.
            ClickUtils.setOnViewClick(imageOne, new Function0<Unit>() {  
                public final void openLevelHelp() {
                    WebBrowserActivity.Companion.start(CharmLevelFragment.this.getContext(), "等级说明",
                            "https://app.example/static/leveltitlename.html");
                }

                @Override  
                public Unit invoke() {  
                    openLevelHelp();  
                    return Unit.INSTANCE;  
                }  
            });
        }
        
        ImageView imageTwo = binding != null ? binding.imageTwo : null;
        if (imageTwo != null) {
            ClickUtils.setOnViewClick(imageTwo, new Function0<Unit>() {  
                public final void openLevelHelp() {
                    WebBrowserActivity.Companion.start(CharmLevelFragment.this.getContext(), "等级说明",
                            "https://app.example/static/leveltitlename.html");
                }

                @Override  
                public Unit invoke() {  
                    openLevelHelp();  
                    return Unit.INSTANCE;  
                }  
            });
        }

        // Fixed rows for the rights list, in display order. The numeric prefix is part of each
        // title's text, and every row gets false as its third argument.
        LevelRightItem first = new LevelRightItem("01.收礼物", "收礼物可以帮你快速提升魅力等级", false);
        LevelRightItem second = new LevelRightItem("02.语音速配", "拨打语音速配的时间越长，升级越快", false);
        LevelRightItem third = new LevelRightItem("03.视频速配", "拨打语视频速配的时间越长，升级越快", false);
        LevelRightItem fourth = new LevelRightItem("04.私信电话、视频", "接听对方的电话和视频，可助你快速升级", false);
        LevelRightItem fifth = new LevelRightItem("05.私信聊天", "回复对方的搭讪和私聊消息，都会增加你的魅力值", false);
        levelRightsAdapter.setData(CollectionsKt.listOf(
                first, second, 
                third, fourth, fifth
        ));

        // Values come from the shared store as it stands when loadData runs, and nothing is
        // fetched here. The result is dereferenced below without a check, so the store must return
        // an object.
        UserLevelStats res = UserResourceStore.INSTANCE.getResources();

        TextView labelOne = binding != null ? binding.labelOne : null;
        if (labelOne != null) {
            labelOne.setText(res.getCharmTitle());
        }
        
        // Values above 10000 are shown in units of ten thousand. The pattern 0.## with FLOOR
        // rounding keeps at most two decimals and never rounds up, so a quotient of 12.3456 shows
        // as 12.34. A value of exactly 10000 takes the other branch and is shown in full.
        if (res.getCharmNum() > 10000) {
            TextView titleTwo = binding != null ? binding.titleTwo : null;
            if (titleTwo != null) {
                DecimalFormat df = new DecimalFormat("0.##");
                df.setRoundingMode(RoundingMode.FLOOR);
                titleTwo.setText(String.valueOf(df.format(res.getCharmNum() / 10000)));
            }
            // The denominator is the current value plus the remaining gap, which is the value at
            // which the next level is reached.
            TextView titleOne = binding != null ? binding.titleOne : null;
            if (titleOne != null) {
                titleOne.setText(
                        "W/" + ClickUtils.formatFloat(res.getCharmNum() + res.getCharmNextLevelGap())
                );
            }
        } else {
            TextView titleTwo = binding != null ? binding.titleTwo : null;
            if (titleTwo != null) {
                titleTwo.setText(ClickUtils.formatFloat(res.getCharmNum()));
            }
            // Below the threshold both numbers go through formatFloat. For example, current 5000
            // with gap 3000 gives titleTwo formatFloat(5000) and titleOne "/" followed by
            // formatFloat(8000).
            TextView titleOne = binding != null ? binding.titleOne : null;
            if (titleOne != null) {
                titleOne.setText(
                        "/" + ClickUtils.formatFloat(res.getCharmNum() + res.getCharmNextLevelGap())
                );
            }
        }

        ProgressArcView progressArcView = binding != null ? binding.progressArc : null;
        if (progressArcView != null) {
            // Animates the arc to the store's ratio toward the next level over 1000 ms, on every
            // loadData call.
            progressArcView.animateProgress(
                    res.getCharmNextLevelRatio(), 1000L
            );
        }

        TextView labelTwo = binding != null ? binding.labelTwo : null;
        if (labelTwo != null) {
            // The current level and the one after it, so level 7 shows LV7 and LV8. The plus one
            // is applied unconditionally.
            labelTwo.setText("LV" + res.getCharmLevel());
        }

        TextView labelThree = binding != null ? binding.labelThree : null;
        if (labelThree != null) {
            labelThree.setText("LV" + (res.getCharmLevel() + 1));
        }

        TextView labelFour = binding != null ? binding.labelFour : null;
        if (labelFour != null) {
            // The remaining gap goes through formatFloat between the fixed phrases, so a gap of
            // 3000 shows formatFloat(3000) there.
            labelFour.setText("升级还需" + ClickUtils.formatFloat(res.getCharmNextLevelGap()) + "魅力值");
        }
        
        ScrollView scrollView = binding != null ? binding.scrollView : null;
        if (scrollView != null) {
            // Returns the page to the top once its content is filled, so a reload does not leave
            // the view partway down.
            scrollView.smoothScrollTo(0, 0);
        }
     
        RoundedImageView avatarImage = binding != null ? binding.avatarImage : null;
        if (avatarImage != null) {
            String avatar;
            // With no signed-in user the avatar passed on is null; every avatar load on these
            // pages uses true as the third argument.
            User user = UserSession.INSTANCE.getUser();
            avatar = user != null ? user.getAvatar() : null;
            AppUtilsKt.loadImage(avatarImage, avatar, true);
        }
    }

    @Override  
    protected DetailScreenBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {  
        // attachToParent is false because the fragment machinery adds the returned view to the
        // container itself.
        return DetailScreenBinding.inflate(layoutInflater, viewGroup, false);
    }  

    public static final class Companion {  
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Takes no arguments, since everything the page shows is read from the session and store
         * at loadData time.
         */
        public final CharmLevelFragment newInstance() {
            CharmLevelFragment fragment = new CharmLevelFragment();
            return fragment;
        }
    }
}
