/*
 * Shows the current user's profile completion screen: portrait, avatar image, a completion score
 * as both a label and a progress bar, and five task rows. refreshUserInfo reads the user from
 * UserSession. For each row it first sets a click that opens the matching screen, then calls
 * setCompletionState with that row's rule. setCompletionState restyles the row and, when the row
 * is complete, replaces its click with NoOpAction. initView2 runs refreshUserInfo once after
 * adjusting the header, and onUserEvent runs it again on each UPDATE event delivered on the main
 * thread, so the rows follow changes to the session user.
 */
package com.renvelix.tm.ui.mine.profile;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.anko.Sdk27PropertiesKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import toast.ToastUtils2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnono.base.view.HorzProgressView;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.MediaItem;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.feed.publish.FeedPublishActivity;
import com.renvelix.tm.ui.mine.certification.CertificationCenterActivity;
import com.renvelix.tm.view.PortraitView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.PortraitProgressBinding;
import app.event.ActionEvent;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.chat.UserSession;

public final class ProfileValueActivity extends BaseActivity<Void, Void, PortraitProgressBinding> {

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public ProfileValueActivity() {
        super(true);
    }

    @SuppressLint("SetTextI18n")
    private final void refreshUserInfo() {
        // With no session user nothing is updated, so the views keep whatever they showed before.
        User user = UserSession.INSTANCE.getUser();
        if (user != null) {
            PortraitProgressBinding binding = (PortraitProgressBinding) getBinding();
            PortraitView portraitView;
            if (binding != null && (portraitView = binding.portraitView) != null) {
                portraitView.setUser(user);
            }
            PortraitProgressBinding binding2 = (PortraitProgressBinding) getBinding();
            ImageView imageView;
            if (binding2 != null && (imageView = binding2.badgeImage) != null) {
                AppUtilsKt.loadImage(imageView, user.getAvatar(), true, true, false);
            }
            // One score drives both the label, for example 80 becomes "80 %", and the progress
            // bar.
            int completionScore = UserSession.INSTANCE.getCompletionScore();
            PortraitProgressBinding binding3 = (PortraitProgressBinding) getBinding();
            TextView textView = binding3 != null ? binding3.seventhText : null;
            if (textView != null) {
                textView.setText(completionScore + " %");
            }
            PortraitProgressBinding binding4 = (PortraitProgressBinding) getBinding();
            HorzProgressView horzProgressView;
            if (binding4 != null && (horzProgressView = binding4.progressView) != null) {
                horzProgressView.setCurrentNum(completionScore);
            }
            PortraitProgressBinding binding5 = (PortraitProgressBinding) getBinding();
            TextView textView2;
            if (binding5 != null && (textView2 = binding5.firstText) != null) {
                // Each row's click is set before its setCompletionState call. A completed row then
                // has this click replaced by the no-op action, while an incomplete row keeps it.
                ClickUtils.setOnViewClick(textView2, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ProfileActivity.LAUNCHER.start(ProfileValueActivity.this);
                        return Unit.INSTANCE;
                    }
                });
            }
            PortraitProgressBinding binding6 = (PortraitProgressBinding) getBinding();
            TextView textView3 = binding6 != null ? binding6.firstText : null;
            ArrayList<MediaItem> gallery = user.getGallery();
            // Count gallery items whose status is 0
            int countIfNormal = 0;
            if (gallery != null && !gallery.isEmpty()) {
                int size = gallery.size();
                for (int index = 0; index < size; index++) {
                    Integer status = gallery.get(index).getStatus();
                    if (status != null && status.intValue() == 0) {
                        countIfNormal++;
                        // The count can only turn negative through int overflow; the Kotlin
                        // library helper throws in that case rather than letting the count wrap.
                        if (countIfNormal < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
            }
            // The gallery row is complete only at exactly six status-0 items: five or seven both
            // give the incomplete state.
            setCompletionState(textView3, countIfNormal == 6);
            PortraitProgressBinding binding7 = (PortraitProgressBinding) getBinding();
            TextView textView4;
            if (binding7 != null && (textView4 = binding7.fifthText) != null) {
                ClickUtils.setOnViewClick(textView4, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ProfileActivity.LAUNCHER.start(ProfileValueActivity.this);
                        return Unit.INSTANCE;
                    }
                });
            }
            PortraitProgressBinding binding8 = (PortraitProgressBinding) getBinding();
            // The profile row's rule is taken from User.profileFill().
            setCompletionState(binding8 != null ? binding8.fifthText : null, user.profileFill());
            PortraitProgressBinding binding9 = (PortraitProgressBinding) getBinding();
            TextView textView5;
            if (binding9 != null && (textView5 = binding9.thirdText) != null) {
                ClickUtils.setOnViewClick(textView5, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        FeedPublishActivity.launcher.launch(ProfileValueActivity.this, null);
                        return Unit.INSTANCE;
                    }
                });
            }
            PortraitProgressBinding binding10 = (PortraitProgressBinding) getBinding();
            TextView textView6 = binding10 != null ? binding10.thirdText : null;
            Integer feedNum = user.getFeedNum();
            // A null feed count is treated as 0; for example 2 posts leave the row incomplete, and
            // 3 or more complete it.
            setCompletionState(textView6, (feedNum != null ? feedNum.intValue() : 0) >= 3);
            PortraitProgressBinding binding11 = (PortraitProgressBinding) getBinding();
            TextView textView7;
            if (binding11 != null && (textView7 = binding11.sixthText) != null) {
                ClickUtils.setOnViewClick(textView7, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        CertificationCenterActivity.Companion.start(ProfileValueActivity.this);
                        return Unit.INSTANCE;
                    }
                });
            }
            PortraitProgressBinding binding12 = (PortraitProgressBinding) getBinding();
            // The certification row needs both isHealth() and isReal(); either one alone leaves it
            // incomplete.
            setCompletionState(binding12 != null ? binding12.sixthText : null, user.isHealth() && user.isReal());
            PortraitProgressBinding binding13 = (PortraitProgressBinding) getBinding();
            TextView textView8;
            if (binding13 != null && (textView8 = binding13.secondText) != null) {
                ClickUtils.setOnViewClick(textView8, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ContainerActivity.Companion.start(ProfileValueActivity.this, 4);
                        return Unit.INSTANCE;
                    }
                });
            }
            PortraitProgressBinding binding14 = (PortraitProgressBinding) getBinding();
            TextView textView9 = binding14 != null ? binding14.secondText : null;
            Integer avatarStatus = user.getAvatarStatus();
            // Only an avatar status of exactly 0 completes this row; null or any other value
            // leaves it incomplete.
            boolean z10 = avatarStatus != null && avatarStatus.intValue() == 0;
            setCompletionState(textView9, z10);
        }
    }

    /**
     * Every step tolerates a null TextView. Completed rows get the completed background, text
     * colour and label, and their click is replaced with NoOpAction. Incomplete rows get the other
     * style and label but keep whatever click listener was set before, which is why callers set
     * the navigation click first.
     */
    private final void setCompletionState(TextView textView, boolean isCompleted) {
        if (isCompleted) {
            if (textView != null) {
                Sdk27PropertiesKt.setBackgroundResource(textView, 2131232792);
            }
            if (textView != null) {
                Sdk27PropertiesKt.setTextColorResource(textView, 2131099706);
            }
            if (textView != null) {
                textView.setText("已完善");
            }
            ClickUtils.setOnViewClick(textView, NoOpAction.INSTANCE);
            return;
        }
        if (textView != null) {
            Sdk27PropertiesKt.setBackgroundResource(textView, 2131232798);
        }
        if (textView != null) {
            Sdk27PropertiesKt.setTextColorResource(textView, 2131100569);
        }
        if (textView != null) {
            textView.setText("去完善");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserEvent(ActionEvent event) {
        // Other action types are ignored.
        if (event.getType() == ActionEvent.ActionType.UPDATE) {
            refreshUserInfo();
        }
    }

    @Override
    protected PortraitProgressBinding createBinding(LayoutInflater layoutInflater) {
        return PortraitProgressBinding.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void initView2() {
        PortraitProgressBinding binding = (PortraitProgressBinding) getBinding();
        FrameLayout frameLayout2;
        if (binding != null && (frameLayout2 = binding.frameLayout) != null) {
            // Top padding equal to the status bar height keeps the header content below the status
            // bar.
            frameLayout2.setPadding(0, ToastUtils2.getStatusBarHeight(this), 0, 0);
        }
        PortraitProgressBinding binding2 = (PortraitProgressBinding) getBinding();
        FrameLayout frameLayout;
        if (binding2 != null && (frameLayout = binding2.frameLayout) != null) {
            // The whole header frame acts as a back control.
            ClickUtils.setOnViewClick(frameLayout, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ProfileValueActivity.this.finish();
                    return Unit.INSTANCE;
                }
            });
        }
        // First fill of the rows; later refreshes come from onUserEvent.
        refreshUserInfo();
    }
}
