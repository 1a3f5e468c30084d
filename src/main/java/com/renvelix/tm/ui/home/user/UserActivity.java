/*
 * Shows one user's profile screen, for another user or for the signed-in user. `initView2` reads
 * the user id from the intent and rejects anything not positive. It then wires the buttons, builds
 * the two content tabs and asks `CallPresenter` for the user, the contact and the call record. The
 * results come back through the `CallView` callbacks (`showUser`, `showDetail`, `showCallRecord`,
 * `onError`), which fill the header, the gallery, the level rows and the angel section. Like state
 * is kept in step through EventBus: taps post `ToggleEvent`, and incoming `LikeEvent` and
 * `ActionEvent` messages refresh the screen. Lifecycle hooks pause, resume and release gallery
 * playback and audio.
 */
package com.renvelix.tm.ui.home.user;


import toast.ToastUtils2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.presenter.CallPresenter;
import ui.presenter.CallView;
import ui.presenter.PhotoAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelnono.base.view.tablayout.ZTabLayout;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.MediaItem;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.entity.UserAngel;
import com.renvelix.tm.entity.UserLevelStats;
import com.renvelix.tm.ui.message.chat.ChatActivity;
import com.renvelix.tm.ui.mine.grade.GradeContainerActivity;
import com.renvelix.tm.ui.mine.profile.ProfileActivity;
import com.renvelix.tm.ui.mine.setting.report.ReportActivity;
import com.renvelix.tm.view.AppCommonButton2;
import com.renvelix.tm.view.ProfileView1;
import com.renvelix.tm.view.dialog.ItemPickerDialog;
import com.renvelix.tm.view.dialog.angel.UserAngelDialog;
import com.renvelix.tm.view.dialog.angel.UserAngelHideDialog;

import app.profile2.ProfileIntroFragment;
import app.ui.binding.ScrollingContentBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.event.ActionEvent;
import app.event.CountEvent;
import app.event.LikeEvent;
import app.event.OptionalIdEvent;
import app.event.ToggleEvent;
import app.json.ApiException;
import app.chat.AudioPlayer;
import app.chat.UserSession;
import feed.ui.UserFeedFragment;
import chat.menu.FeedPagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class UserActivity extends BaseActivity<CallView, CallPresenter, ScrollingContentBinding> implements CallView {
    public static final Companion companion = new Companion(null);
    /**
     * Last user passed to `showUser` in its normal branch; null until then. Menu, block and chat
     * actions read its id, tencent id and avatar, and `onWatchEvent` ignores events while it is
     * null.
     */
    private User currentUser;
    private boolean showContent;
    /**
     * Keeps the last non-null angel from `showCallRecord`; a later null call leaves the old value
     * in place. The angel dialogs read its price, avatar and id from here.
     */
    private UserAngel angel;
    /**
     * Rebuilt on every `bindUser` call. The lifecycle hooks and the page listener reach playback
     * through this field, so they always act on the newest adapter.
     */
    private PreviewPagerAdapter galleryAdapter;
    /**
     * -10000 is the "no id" value: `initView2` uses it as the intent default, and `startWithId`
     * sends it when given a null id. Any id that is not positive ends the screen.
     */
    private int userId = -10000;

    /**
     * Created once on first access. The same fragment goes into the content pager and later
     * receives `bindUser` in `showUser`, so both must reach it through `getInfoFragment` rather
     * than making a new one.
     */
    private final Lazy repository = LazyKt.lazy(RepositoryHolder.INSTANCE);

    public UserActivity() {
        super(true);
    }

    private final ProfileIntroFragment getInfoFragment() {
        return (ProfileIntroFragment) repository.getValue();
    }

    // Fades the toolbar title in as the app bar collapses.
    private static final void initView2$lambda$8(UserActivity activity, AppBarLayout appBarLayout, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppBarLayout bar = activity.getBinding() != null ? activity.getBinding().appBarLayout : null;
        Integer totalScrollRange = bar != null ? Integer.valueOf(bar.getTotalScrollRange()) : null;
        // A zero range is skipped to avoid dividing by zero. Example: with a range of 300, an
        // offset of -150 gives alpha 0.5, and -300 (fully collapsed) gives 1.0.
        if (totalScrollRange != null && totalScrollRange.intValue() > 0) {
            float abs = (Math.abs(i) * 1.0f) / totalScrollRange.intValue();
            View view = activity.getBinding() != null ? activity.getBinding().toolbarTitle : null;
            if (view != null) {
                view.setAlpha(abs);
            }
        }
    }

    /**
     * Only the positive button acts; the negative button passes a null listener, so it just
     * dismisses the dialog. `activity` is captured for the static handler.
     */
    private final void showBlockConfirmDialog() {
        UserActivity activity = this;
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(2131951887)
                .setNegativeButton(2131951889, null)
                .setPositiveButton(2131951893, (dialog, action) -> {
                    showBlockConfirmDialog$lambda$18(activity, dialog, action);
                })
                .show();
    }

    private static final void showBlockConfirmDialog$lambda$18(UserActivity activity, android.content.DialogInterface dialog, int action) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(action, "<anonymous parameter 1>");
        CallPresenter presenter = activity.getPresenter();
        if (presenter != null) {
            // If the user has not loaded yet, the presenter still gets called, with id 0 and an
            // empty tencent id.
            User user = activity.currentUser;
            int id = user != null ? user.getId() : 0;
            User user2 = activity.currentUser;
            String tencentId = user2 != null ? user2.getTencentId() : null;
            if (tencentId == null) {
                tencentId = "";
            }
            presenter.blacklistAndHangUp(id, tencentId);
        }
    }

    /**
     * The optional first entry reuses the same literal label that `likeText` shows when the user
     * is watched, and it appears only while `currentUser` is watched. The two resource strings are
     * always added after it.
     */
    private final void showMoreMenu() {
        ArrayList arrayList = new ArrayList();
        User user = this.currentUser;
        if (user != null && user.getWatched()) {
            arrayList.add("取消喜欢");
        }
        arrayList.add(getString(R.string.blacklist_and_report_title));
        arrayList.add(getString(R.string.call_report_reason_title));
        // The picked item is matched by its text, so the three labels must stay distinct. Text
        // that matches none of them does nothing.
        new ItemPickerDialog(this, arrayList, (s) -> {
            Intrinsics.checkNotNullParameter(s, "it");
            if (Intrinsics.areEqual(s, getString(R.string.blacklist_and_report_title))) {
                showBlockConfirmDialog();
            } else if (Intrinsics.areEqual(s, getString(R.string.call_report_reason_title))) {
                // Reports on the screen's `userId`, not on `currentUser`; the trailing 0 is passed
                // through as given.
                ReportActivity.Companion.launch(this, this.userId, 0);
            } else if (Intrinsics.areEqual(s, "取消喜欢")) {
                EventBus.getDefault().post(new ToggleEvent(this.userId, false));
            }
            return Unit.INSTANCE;
        }).show();
    }

    @SuppressLint("SetTextI18n")
    private final void bindUser(User user) {
        // On your own profile: show the edit controls, show the completion prompt below a score of
        // 100, and hide the bottom bar, the more button and the like control. These views are
        // never shown again by this method, so a later bind for another user would not restore
        // them.
        if (UserSession.INSTANCE.isCurrentUser(user.getId())) {
            if (UserSession.INSTANCE.getCompletionScore() < 100) {
                ConstraintLayout constraintLayout = getBinding() != null ? getBinding().completeProfileLayout : null;
                if (constraintLayout != null) {
                    AppUtilsKt.showView(constraintLayout);
                }
            }
            AppCommonButton2 appCommonButton2 = getBinding() != null ? getBinding().editProfileButton : null;
            if (appCommonButton2 != null) {
                AppUtilsKt.showView(appCommonButton2);
            }
            ConstraintLayout constraintLayout2 = getBinding() != null ? getBinding().bottomBar : null;
            if (constraintLayout2 != null) {
                AppUtilsKt.hideView(constraintLayout2);
            }
            ImageView imageView = getBinding() != null ? getBinding().moreButton : null;
            if (imageView != null) {
                AppUtilsKt.hideView(imageView, true);
            }
            FrameLayout frameLayout = getBinding() != null ? getBinding().likeLayout : null;
            if (frameLayout != null) {
                AppUtilsKt.hideView(frameLayout);
            }
            // Level rows are clickable only on your own profile: the rich row opens grade tab 0
            // and the charm row opens tab 1.
            ClickUtils.setOnViewClick(getBinding() != null ? getBinding().richLevelLayout : null, () -> {
                return bindUser$lambda$2(this);
            });
            ClickUtils.setOnViewClick(getBinding() != null ? getBinding().charmLevelLayout : null, () -> {
                return bindUser$lambda$3(this);
            });
        }
        TextView textView = getBinding() != null ? getBinding().toolbarTitle : null;
        if (textView != null) {
            AppUtilsKt.setTextOrEmpty(textView, this, user.getNick(), 14, user.getNickTag(false));
        }
        TextView textView2 = getBinding() != null ? getBinding().nickText : null;
        if (textView2 != null) {
            AppUtilsKt.setTextOrEmpty(textView2, this, user.getNick(), 14, user.getNickTag(false));
        }
        ViewGroup viewGroup = getBinding() != null ? getBinding().tagContainer : null;
        if (viewGroup != null) {
            // Tags are cleared first because this method can run more than once; without this,
            // each re-bind would append a second copy of every tag.
            viewGroup.removeAllViews();
        }
        // When `distanceHide` is set, both location tags are skipped, but the age and
        // constellation tags below are still added.
        if (!user.distanceHide()) {
            if (!kotlin.text.StringsKt.isBlank(user.getCity())) {
                ViewGroup viewGroup2 = getBinding() != null ? getBinding().tagContainer : null;
                if (viewGroup2 != null) {
                    viewGroup2.addView(new ProfileView1(this, 2, user.getCity(), false, 8, null));
                }
            }
            // A distance tag needs a non-null distance above 0 and someone other than the session
            // user. A null or zero distance adds no tag.
            if (user.getDistance() != null && user.getDistance().intValue() > 0 && user.getId() != UserSession.INSTANCE.getUserId()) {
                ViewGroup viewGroup3 = getBinding() != null ? getBinding().tagContainer : null;
                if (viewGroup3 != null) {
                    viewGroup3.addView(new ProfileView1(this, 1, user.distanceStr(), false, 8, null));
                }
            }
        }
        ViewGroup viewGroup4 = getBinding() != null ? getBinding().tagContainer : null;
        if (viewGroup4 != null) {
            viewGroup4.addView(new ProfileView1(this, 3, user.getAge() + "岁", user.isGirl()));
        }
        ViewGroup viewGroup5 = getBinding() != null ? getBinding().tagContainer : null;
        if (viewGroup5 != null) {
            viewGroup5.addView(new ProfileView1(this, 4, user.getConstellation(), false, 8, null));
        }
        // The about block appears only when the user is real or healthy. The goddess badge lives
        // inside that block, so a goddess without either flag shows no badge.
        if (user.isReal() || user.isHealth()) {
            TextView textView3 = getBinding() != null ? getBinding().aboutTitle : null;
            if (textView3 != null) {
                textView3.setText(user.isGirl() ? "关于她:" : "关于他:");
            }
            View view = getBinding() != null ? getBinding().realBadge : null;
            if (view != null) {
                view.setVisibility(user.isReal() ? View.VISIBLE : View.GONE);
            }
            View view2 = getBinding() != null ? getBinding().healthBadge : null;
            if (view2 != null) {
                view2.setVisibility(user.isHealth() ? View.VISIBLE : View.GONE);
            }
            View view3 = getBinding() != null ? getBinding().goddessBadge : null;
            if (view3 != null) {
                view3.setVisibility(user.isGoddess() ? View.VISIBLE : View.GONE);
            }
            ConstraintLayout constraintLayout3 = getBinding() != null ? getBinding().aboutLayout : null;
            if (constraintLayout3 != null) {
                AppUtilsKt.showView(constraintLayout3);
            }
        } else {
            ConstraintLayout constraintLayout4 = getBinding() != null ? getBinding().aboutLayout : null;
            if (constraintLayout4 != null) {
                AppUtilsKt.hideView(constraintLayout4);
            }
        }
        FrameLayout frameLayout2 = getBinding() != null ? getBinding().likeLayout : null;
        if (frameLayout2 != null) {
            // The handler reads `user.getWatched()` when tapped, not when bound. Example: watched
            // is true, so a tap posts `ToggleEvent(userId, false)`.
            ClickUtils.setOnViewClick(frameLayout2, () -> {
                return bindUser$lambda$5(this, user);
            });
        }
        ImageView imageView2 = getBinding() != null ? getBinding().likeIcon : null;
        if (imageView2 != null) {
            imageView2.setImageResource(user.getWatched() ? R.drawable.ic_watched : R.drawable.ic_not_watching);
        }
        TextView textView4 = getBinding() != null ? getBinding().likeText : null;
        if (textView4 != null) {
            textView4.setText(user.getWatched() ? "取消喜欢" : "加入喜欢");
        }
        // The first list holds the pager pages and the second holds the thumbnail images. Both are
        // filled in the same order, so thumbnail i matches page i.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList<MediaItem> gallery = user.getGallery();
        if (gallery != null) {
            // The first video, if any, leads the gallery.
            Iterator<MediaItem> it = gallery.iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                MediaItem next = it.next();
                if (next.isVideo()) {
                    obj = next;
                    break;
                }
            }
            MediaItem mediaItem2 = (MediaItem) obj;
            if (mediaItem2 != null) {
                arrayList.add(mediaItem2);
                arrayList2.add(mediaItem2.getImage());
            }
        }
        // The avatar page goes after the leading video and before the photos. For a video item,
        // the thumbnail is taken from `getImage`.
        if (user.isAvatarShow()) {
            arrayList.add(new MediaItem(user.getAvatar(), null, null, null, null, 0, null, 126, null));
            arrayList2.add(user.getAvatar());
        }
        // Only non-video items are added here, with `getCover` as their thumbnail. Example: a
        // gallery of [photoA, video1, photoB, video2] with the avatar shown gives pages [video1,
        // avatar, photoA, photoB]. Only the first video is used; video2 is dropped.
        ArrayList<MediaItem> gallery2 = user.getGallery();
        if (gallery2 != null) {
            ArrayList<Object> arrayList3 = new ArrayList();
            for (Object obj : gallery2) {
                MediaItem mediaItem3 = (MediaItem) obj;
                if (!mediaItem3.isVideo()) {
                    arrayList3.add(obj);
                }
            }
            arrayList.addAll(arrayList3);
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
            for (Object obj2 : arrayList3) {
                MediaItem mediaItem4 = (MediaItem) obj2;
                collection.add(mediaItem4.getCover());
            }
            arrayList2.addAll(collection);
        }
        // If there are no video, no visible avatar and no photos, the avatar is still used as the
        // one page, so the pager is never empty.
        if (arrayList.isEmpty()) {
            arrayList.add(new MediaItem(user.getAvatar(), null, null, null, null, 0, null, 126, null));
            arrayList2.add(user.getAvatar());
        }
        // The field is assigned before the listener below is attached, because that listener reads
        // the field and not a local copy.
        this.galleryAdapter = new PreviewPagerAdapter(this, arrayList);
        ViewPager viewPager = getBinding() != null ? getBinding().galleryPager : null;
        if (viewPager != null) {
            viewPager.setAdapter(this.galleryAdapter);
        }
        ViewPager viewPager2 = getBinding() != null ? getBinding().galleryPager : null;
        if (viewPager2 != null) {
            // The limit is set to the page count, so every page stays alive while you swipe
            // instead of being rebuilt.
            viewPager2.setOffscreenPageLimit(arrayList.size());
        }
        ViewPager viewPager3 = getBinding() != null ? getBinding().galleryPager : null;
        if (viewPager3 != null) {
            viewPager3.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Tells the adapter which page is in view, so it can switch playback to that
                    // page.
                    PreviewPagerAdapter previewPagerAdapter = UserActivity.this.galleryAdapter;
                    if (previewPagerAdapter != null) {
                        previewPagerAdapter.onPageSelectedIndex(position);
                    }
                }
            });
        }
        // The thumbnail list gets the image list built above and is then tied to the gallery pager
        // through `bindViewPager`, so the two stay in step.
        PhotoAdapter photoAdapter = new PhotoAdapter(getBinding() != null ? getBinding().thumbnailList : null, arrayList2);
        RecyclerView recyclerView = getBinding() != null ? getBinding().thumbnailList : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(this));
        }
        RecyclerView recyclerView2 = getBinding() != null ? getBinding().thumbnailList : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(photoAdapter);
        }
        photoAdapter.bindViewPager(getBinding() != null ? getBinding().galleryPager : null);
    }

    /**
     * Launched from the rich-level row; the charm-level row below uses 1 instead of 0.
     */
    private static final Unit bindUser$lambda$2(UserActivity activity) {
        GradeContainerActivity.Companion.start(activity, 0);
        return Unit.INSTANCE;
    }

    private static final Unit bindUser$lambda$3(UserActivity activity) {
        GradeContainerActivity.Companion.start(activity, 1);
        return Unit.INSTANCE;
    }

    /**
     * Posts the opposite of the current watched flag. `onWatchEvent` handles the `LikeEvent` that
     * comes back.
     */
    private static final Unit bindUser$lambda$5(UserActivity activity, User user) {
        EventBus.getDefault().post(new ToggleEvent(activity.userId, !user.getWatched()));
        return Unit.INSTANCE;
    }

    @Override
    public void onCallEnded() {
        Toast toastU1 = Toast.makeText(this, R.string.call_ended, Toast.LENGTH_SHORT);
        toastU1.show();
        Intrinsics.checkExpressionValueIsNotNull(toastU1, "Toast\n        .makeText(…         show()\n        }");
        onBackPressed();
    }

    @Override
    public void showUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        Integer status = user.getStatus();
        // Status 98 shows the missing-user layout instead of the profile.
        if (status == null || status.intValue() != 98) {
            CoordinatorLayout coordinatorLayout = getBinding() != null ? getBinding().contentLayout : null;
            if (coordinatorLayout != null) {
                AppUtilsKt.showView(coordinatorLayout);
            }
            // The bottom bar is shown here, and `bindUser` then hides it again on your own
            // profile; this order lets your own profile win.
            ConstraintLayout constraintLayout = getBinding() != null ? getBinding().bottomBar : null;
            if (constraintLayout != null) {
                AppUtilsKt.showView(constraintLayout);
            }
            CoordinatorLayout coordinatorLayout2 = getBinding() != null ? getBinding().missingUserLayout : null;
            if (coordinatorLayout2 != null) {
                AppUtilsKt.hideView(coordinatorLayout2);
            }
            // The intro fragment is bound first. Then `currentUser` is stored before `bindUser`,
            // so click handlers wired during the bind can already read it.
            getInfoFragment().bindUser(user);
            this.currentUser = user;
            bindUser(user);
            return;
        }
        // In the missing-user branch, `currentUser` and the header are left as they were; only the
        // three containers change visibility.
        CoordinatorLayout coordinatorLayout3 = getBinding() != null ? getBinding().contentLayout : null;
        if (coordinatorLayout3 != null) {
            AppUtilsKt.hideView(coordinatorLayout3);
        }
        ConstraintLayout constraintLayout2 = getBinding() != null ? getBinding().bottomBar : null;
        if (constraintLayout2 != null) {
            AppUtilsKt.hideView(constraintLayout2);
        }
        CoordinatorLayout coordinatorLayout4 = getBinding() != null ? getBinding().missingUserLayout : null;
        if (coordinatorLayout4 != null) {
            AppUtilsKt.showView(coordinatorLayout4);
        }
    }

    @Override
    public List<View> getPaddedViews() {
        // Returns both toolbars; either entry is null when there is no binding.
        Toolbar toolbar = getBinding() != null ? getBinding().toolbar : null;
        return CollectionsKt.<View>listOf(new Toolbar[]{toolbar, getBinding() != null ? getBinding().floatingToolbar : null});
    }

    @Override
    protected void initView2() {
        this.showContent = getIntent().getBooleanExtra("content", false);
        // A missing `user` extra yields -10000, which fails the positive check just below.
        this.userId = getIntent() != null ? getIntent().getIntExtra("user", -10000) : -10000;
        if (this.userId != -10000 && this.userId > 0) {
            ImageView imageView = getBinding() != null ? getBinding().backButton : null;
            if (imageView != null) {
                ClickUtils.setOnViewClick(imageView, () -> {
                    return initView2$lambda$9(this);
                });
            }
            ImageView imageView2 = getBinding() != null ? getBinding().missingBackButton : null;
            if (imageView2 != null) {
                ClickUtils.setOnViewClick(imageView2, () -> {
                    return initView2$lambda$10(this);
                });
            }
            ImageView imageView3 = getBinding() != null ? getBinding().moreButton : null;
            if (imageView3 != null) {
                ClickUtils.setOnViewClick(imageView3, () -> {
                    return initView2$lambda$11(this);
                });
            }
            ConstraintLayout constraintLayout = getBinding() != null ? getBinding().completeProfileLayout : null;
            ClickUtils.setOnViewClick(constraintLayout, () -> {
                return initView2$lambda$13(this);
            });
            AppCommonButton2 appCommonButton2 = getBinding() != null ? getBinding().editProfileButton : null;
            ClickUtils.setOnViewClick(appCommonButton2, () -> {
                return initView2$lambda$14(this);
            });
            // The four requests go out in this order, one after another. Their results come back
            // only through this class's `CallView` callbacks, so every one of them guards against
            // a missing binding.
            CallPresenter presenter = getPresenter();
            if (presenter != null) {
                presenter.requestUnblock(this.userId);
            }
            CallPresenter presenter2 = getPresenter();
            if (presenter2 != null) {
                presenter2.loadUser(this.userId);
            }
            CallPresenter presenter3 = getPresenter();
            if (presenter3 != null) {
                presenter3.loadContact(this.userId);
            }
            CallPresenter presenter4 = getPresenter();
            if (presenter4 != null) {
                presenter4.loadCallRecord(this.userId);
            }
            // Swiping between the content pages is turned off; the tab layout switches pages
            // instead.
            com.renvelix.tm.view.ViewPager viewPager = getBinding() != null ? getBinding().contentPager : null;
            if (viewPager != null) {
                viewPager.setScrollable(false);
            }
            ViewPager viewPager2 = getBinding() != null ? getBinding().contentPager : null;
            if (viewPager2 != null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // The fragment order must match the tab labels set just below: the intro fragment
                // is tab 0 and this user's feed is tab 1.
                Fragment[] fragments = {getInfoFragment(), UserFeedFragment.companion.newInstance(this.userId)};
                viewPager2.setAdapter(new FeedPagerAdapter(supportFragmentManager, fragments));
            }
            com.renvelix.tm.view.ViewPager viewPager3 = getBinding() != null ? getBinding().contentPager : null;
            if (viewPager3 != null) {
                ZTabLayout zTabLayout = getBinding() != null ? getBinding().tabLayout : null;
                if (zTabLayout != null) {
                    zTabLayout.setData(CollectionsKt.listOf("资料", "动态"), viewPager3);
                }
            }
            AppBarLayout appBarLayout = getBinding() != null ? getBinding().appBarLayout : null;
            if (appBarLayout != null) {
                // The offset is zero when the bar is fully expanded and grows more negative as it
                // collapses; the handler turns it into the title's alpha.
                appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout2, i) -> {
                    initView2$lambda$8(this, appBarLayout2, i);
                });
            }
            // The call button only posts `CountEvent` with the user id; whatever listens to that
            // event decides what happens next.
            ClickUtils.setOnViewClick(getBinding() != null ? getBinding().callButton : null, () -> {
                return initView2$lambda$15(this);
            });
            // Opens chat and keeps this screen underneath. The avatar is null if the user has not
            // loaded yet.
            ClickUtils.setOnViewClick(getBinding() != null ? getBinding().chatButton : null, () -> {
                return initView2$lambda$16(this);
            });
            // Same as the chat button except that the fourth argument is true, and this screen
            // closes after the launch.
            ClickUtils.setOnViewClick(getBinding() != null ? getBinding().directChatButton : null, () -> {
                return initView2$lambda$17(this);
            });
            return;
        }
        // Reached for any id of 0 or below, including the -10000 default.
        ToastUtils2.showToast(this, "ID异常，请重试");
        finish();
    }

    private static final Unit initView2$lambda$9(UserActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit initView2$lambda$10(UserActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit initView2$lambda$11(UserActivity activity) {
        activity.showMoreMenu();
        return Unit.INSTANCE;
    }

    private static final Unit initView2$lambda$13(UserActivity activity) {
        ProfileActivity.LAUNCHER.start(activity);
        return Unit.INSTANCE;
    }

    private static final Unit initView2$lambda$14(UserActivity activity) {
        ProfileActivity.LAUNCHER.start(activity);
        return Unit.INSTANCE;
    }

    private static final Unit initView2$lambda$15(UserActivity activity) {
        EventBus.getDefault().post(new CountEvent(activity.userId));
        return Unit.INSTANCE;
    }

    private static final Unit initView2$lambda$16(UserActivity activity) {
        ChatActivity.Launcher launcher = ChatActivity.launcher;
        int i = activity.userId;
        User user = activity.currentUser;
        launcher.launchWithId(activity, i, user != null ? user.getAvatar() : null, false, false);
        return Unit.INSTANCE;
    }

    private static final Unit initView2$lambda$17(UserActivity activity) {
        ChatActivity.Launcher launcher = ChatActivity.launcher;
        int i = activity.userId;
        User user = activity.currentUser;
        launcher.launchWithId(activity, i, user != null ? user.getAvatar() : null, true, false);
        activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showDetail(UserLevelStats userResources) {
        Intrinsics.checkNotNullParameter(userResources, "userResources");
        if (userResources.isLevelHide() && !UserSession.INSTANCE.isCurrentUser(this.userId)) {
            ConstraintLayout constraintLayout = getBinding() != null ? getBinding().levelLayout : null;
            if (constraintLayout != null) {
                AppUtilsKt.hideView(constraintLayout);
            }
        } else {
            ConstraintLayout constraintLayout2 = getBinding() != null ? getBinding().levelLayout : null;
            if (constraintLayout2 != null) {
                AppUtilsKt.showView(constraintLayout2);
            }
        }
        TextView textView = getBinding() != null ? getBinding().richTitleText : null;
        if (textView != null) {
            textView.setText(userResources.getRichTitle());
        }
        TextView textView2 = getBinding() != null ? getBinding().richLevelText : null;
        if (textView2 != null) {
            // The level is appended after the label prefix; for example, level 12 ends in "Lv12".
            textView2.setText("财富等级 Lv" + userResources.getRichLevel());
        }
        TextView textView3 = getBinding() != null ? getBinding().charmTitleText : null;
        if (textView3 != null) {
            textView3.setText(userResources.getCharmTitle());
        }
        TextView textView4 = getBinding() != null ? getBinding().charmLevelText : null;
        if (textView4 != null) {
            textView4.setText("魅力等级 Lv" + userResources.getCharmLevel());
        }
    }

    @Override
    protected ScrollingContentBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ScrollingContentBinding scrollingContentBindingInflate = ScrollingContentBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(scrollingContentBindingInflate, "inflate(...)");
        return scrollingContentBindingInflate;
    }

    @Override
    protected CallPresenter createPresenter() {
        return new CallPresenter();
    }

    @Override
    protected void onDestroy() {
        AppUtilsKt.runSafely(null, ResourceReleaser.INSTANCE);
        super.onDestroy();
    }

    @Override
    public void onError(final Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AppUtilsKt.runSafely(null, () -> {
            return onError$lambda$20(error, this);
        });
    }

    private static final Unit onError$lambda$20(Throwable error, UserActivity activity) {
        if (error instanceof ApiException) {
            // Only the exact pair, HTTP code 403 together with error code 12000, takes this path.
            // It posts `OptionalIdEvent` with this user's id, shows the error message and closes
            // the screen. Any other `ApiException`, or any other error type, falls through to the
            // base handler.
            if (((ApiException) error).getCode() == 403 && ((ApiException) error).getErrorCode() == 12000) {
                EventBus.getDefault().post(new OptionalIdEvent(activity.userId));
                ToastUtils2.showToast(null, error.getMessage());
                activity.finish();
                return Unit.INSTANCE;
            }
        }
        // A static lambda cannot call `super`, so it goes through the instance helper
        // `callSuperOnError`.
        activity.callSuperOnError(error);
        return Unit.INSTANCE;
    }

    @Override
    protected void onPause() {
        // On pause, the adapter is told that index 1 is selected, whatever page is actually shown.
        super.onPause();
        PreviewPagerAdapter previewPagerAdapter = this.galleryAdapter;
        if (previewPagerAdapter != null) {
            previewPagerAdapter.onPageSelectedIndex(1);
        }
    }

    @Override
    protected void onResume() {
        // Re-selects the page the pager is currently on, so playback matches the visible page
        // again.
        super.onResume();
        ViewPager viewPager = getBinding() != null ? getBinding().galleryPager : null;
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            PreviewPagerAdapter previewPagerAdapter = this.galleryAdapter;
            if (previewPagerAdapter != null) {
                previewPagerAdapter.onPageSelectedIndex(currentItem);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        PreviewPagerAdapter previewPagerAdapter = this.galleryAdapter;
        if (previewPagerAdapter != null) {
            previewPagerAdapter.onIdle();
        }
        AudioPlayer.INSTANCE.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserEvent(ActionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getType() == ActionEvent.ActionType.UPDATE && UserSession.INSTANCE.isCurrentUser(this.userId)) {
            User user = UserSession.INSTANCE.getUser();
            if (user != null) {
                showUser(user);
            }
        }
    }

    @Subscribe
    public final void onWatchEvent(final LikeEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        User user = this.currentUser;
        // Events for other users, and events that arrive before any user has loaded, are dropped.
        if (user == null || event.getUserId() != user.getId()) {
            return;
        }
        User user2 = this.currentUser;
        if (user2 != null) {
            user2.setWatched(event.isLike());
        }
        FrameLayout frameLayout = getBinding() != null ? getBinding().likeLayout : null;
        if (frameLayout != null) {
            // The click handler is rebound so that the next tap posts the opposite of this event's
            // like state. For example, after `isLike` = true, a tap posts false.
            ClickUtils.setOnViewClick(frameLayout, () -> {
                return onWatchEvent$lambda$25(this, event);
            });
        }
        ImageView imageView = getBinding() != null ? getBinding().likeIcon : null;
        if (imageView != null) {
            imageView.setImageResource(event.isLike() ? R.drawable.ic_watched : R.drawable.ic_not_watching);
        }
        TextView textView = getBinding() != null ? getBinding().likeText : null;
        if (textView == null) {
            return;
        }
        textView.setText(event.isLike() ? "取消喜欢" : "加入喜欢");
    }

    private static final Unit onWatchEvent$lambda$25(UserActivity activity, LikeEvent likeEvent) {
        EventBus.getDefault().post(new ToggleEvent(activity.userId, !likeEvent.isLike()));
        return Unit.INSTANCE;
    }

    @Override
    public void showCallRecord(UserAngel userAngel) {
        // With no angel, everything is hidden. Only on your own profile is the hide button then
        // shown, opening `UserAngelHideDialog`.
        if (userAngel == null) {
            ImageView imageView = getBinding() != null ? getBinding().becomeAngelButton : null;
            if (imageView != null) {
                AppUtilsKt.hideView(imageView);
            }
            ConstraintLayout constraintLayout = getBinding() != null ? getBinding().angelLayout : null;
            if (constraintLayout != null) {
                AppUtilsKt.hideView(constraintLayout);
            }
            ImageView imageView2 = getBinding() != null ? getBinding().angelHideButton : null;
            if (imageView2 != null) {
                AppUtilsKt.hideView(imageView2);
            }
            if (UserSession.INSTANCE.isCurrentUser(this.userId)) {
                ImageView imageView3 = getBinding() != null ? getBinding().angelHideButton : null;
                if (imageView3 != null) {
                    AppUtilsKt.showView(imageView3);
                }
                ImageView imageView4 = getBinding() != null ? getBinding().angelHideButton : null;
                if (imageView4 != null) {
                    ClickUtils.setOnViewClick(imageView4, () -> {
                        return showCallRecord$lambda$30(this);
                    });
                    return;
                }
                return;
            }
            return;
        }
        // The angel is stored before the completeness check, so the dialogs can use its price and
        // id even when its details are incomplete.
        this.angel = userAngel;
        CharSequence avatar = userAngel.getAvatar();
        CharSequence nickname;
        CharSequence sex;
        // The angel counts as complete only if avatar, nickname and sex are all non-null and
        // non-empty. If any one is empty, the third state below is used.
        if (avatar != null && avatar.length() != 0
                && (nickname = userAngel.getNickname()) != null && nickname.length() != 0
                && (sex = userAngel.getSex()) != null && sex.length() != 0) {
            ImageView imageView5 = getBinding() != null ? getBinding().angelHideButton : null;
            if (imageView5 != null) {
                AppUtilsKt.hideView(imageView5);
            }
            ImageView imageView6 = getBinding() != null ? getBinding().becomeAngelButton : null;
            if (imageView6 != null) {
                AppUtilsKt.hideView(imageView6);
            }
            ConstraintLayout constraintLayout2 = getBinding() != null ? getBinding().angelLayout : null;
            if (constraintLayout2 != null) {
                AppUtilsKt.showView(constraintLayout2);
            }
            RoundedImageView roundedImageView = getBinding() != null ? getBinding().angelAvatar : null;
            if (roundedImageView != null) {
                AppUtilsKt.loadImage(roundedImageView, userAngel.getAvatar(), true);
            }
            ImageView imageView7 = getBinding() != null ? getBinding().replaceAngelButton : null;
            if (imageView7 != null) {
                ClickUtils.setOnViewClick(imageView7, () -> {
                    return showCallRecord$lambda$34(this);
                });
                return;
            }
            return;
        }
        // Incomplete details hide the angel layout. On your own profile the become button stays
        // hidden; on someone else's it is shown and opens the purchase dialog.
        ConstraintLayout constraintLayout3 = getBinding() != null ? getBinding().angelLayout : null;
        if (constraintLayout3 != null) {
            AppUtilsKt.hideView(constraintLayout3);
        }
        ImageView imageView8 = getBinding() != null ? getBinding().angelHideButton : null;
        if (imageView8 != null) {
            AppUtilsKt.hideView(imageView8);
        }
        if (UserSession.INSTANCE.isCurrentUser(this.userId)) {
            ImageView imageView9 = getBinding() != null ? getBinding().becomeAngelButton : null;
            if (imageView9 != null) {
                AppUtilsKt.hideView(imageView9);
                return;
            }
            return;
        }
        ImageView imageView10 = getBinding() != null ? getBinding().becomeAngelButton : null;
        if (imageView10 != null) {
            AppUtilsKt.showView(imageView10);
        }
        ImageView imageView11 = getBinding() != null ? getBinding().becomeAngelButton : null;
        if (imageView11 != null) {
            ClickUtils.setOnViewClick(imageView11, () -> {
                return showCallRecord$lambda$38(this);
            });
        }
    }

    private static final Unit showCallRecord$lambda$30(UserActivity activity) {
        AppUtilsKt.showCustomDialog(activity, new UserAngelHideDialog(activity));
        return Unit.INSTANCE;
    }

    private static final Unit showCallRecord$lambda$34(final UserActivity activity) {
        // Nothing happens on your own profile. If you are already this user's angel, a toast is
        // shown and no dialog opens.
        if (activity.userId != UserSession.INSTANCE.getUserId()) {
            UserAngel currentAngel = activity.angel;
            if (currentAngel != null && currentAngel.getId() == UserSession.INSTANCE.getUserId()) {
                ToastUtils2.showToast(activity, "您已经是他/她的守护天使");
                return Unit.INSTANCE;
            }
            UserActivity userActivity = activity;
            // The price defaults to 99 when there is no angel or it has no `needsCoin` value. For
            // example, `needsCoin` 520 gives 520, and null gives 99.
            int iIntValue = 99;
            UserAngel userAngel2 = activity.angel;
            if (userAngel2 != null) {
                Integer needsCoin = userAngel2.getNeedsCoin();
                iIntValue = needsCoin != null ? needsCoin.intValue() : 99;
            }
            UserAngel userAngel3 = activity.angel;
            // The dialog gets the current angel's avatar. Its completion callback opens chat with
            // this user and closes the screen.
            AppUtilsKt.showCustomDialog(userActivity, new UserAngelDialog(userActivity, iIntValue, userAngel3 != null ? userAngel3.getAvatar() : null, activity.userId, () -> {
                return showCallRecord$lambda$34$lambda$33(activity);
            }));
        }
        return Unit.INSTANCE;
    }

    private static final Unit showCallRecord$lambda$34$lambda$33(UserActivity activity) {
        ChatActivity.Launcher launcher = ChatActivity.launcher;
        int i = activity.userId;
        User user = activity.currentUser;
        launcher.launchWithId(activity, i, user != null ? user.getAvatar() : null, false, false);
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit showCallRecord$lambda$38(final UserActivity activity) {
        // Same flow as the replace button, but with no check for already being the angel, and with
        // a null avatar because this path is reached only when the angel's details are incomplete.
        if (activity.userId != UserSession.INSTANCE.getUserId()) {
            UserActivity userActivity = activity;
            int iIntValue = 99;
            UserAngel userAngel2 = activity.angel;
            if (userAngel2 != null) {
                Integer needsCoin = userAngel2.getNeedsCoin();
                iIntValue = needsCoin != null ? needsCoin.intValue() : 99;
            }
            AppUtilsKt.showCustomDialog(userActivity, new UserAngelDialog(userActivity, iIntValue, null, activity.userId, () -> {
                return showCallRecord$lambda$38$lambda$37(activity);
            }));
        }
        return Unit.INSTANCE;
    }

    private static final Unit showCallRecord$lambda$38$lambda$37(UserActivity activity) {
        ChatActivity.Launcher launcher = ChatActivity.launcher;
        int i = activity.userId;
        User user = activity.currentUser;
        launcher.launchWithId(activity, i, user != null ? user.getAvatar() : null, false, false);
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Entry points for opening this screen. The constructor that takes a marker simply forwards to
     * the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final void start(Context context, User user) {
            Intrinsics.checkNotNullParameter(user, "user");
            startWithId(context, Integer.valueOf(user.getId()));
        }

        /**
         * Special users are refused with a toast before anything else is checked. A null context
         * then does nothing.
         */
        public final void startWithId(Context context, Integer num) {
            if (AppUtilsKt.isSpecialUser(num)) {
                ToastUtils2.showToast(this, "无法查看官方用户信息");
                return;
            }
            if (context != null) {
                // A null id is sent as -10000, which makes `initView2` show its error toast and
                // finish.
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, UserActivity.class, new Pair[]{TuplesKt.to("user", Integer.valueOf(num != null ? num.intValue() : -10000))});
            }
        }
    }

    /**
     * Lets the static error lambda reach `BaseActivity.onError` for every case that is not the
     * special API error.
     */
    private void callSuperOnError(Throwable error) {
        super.onError(error);
    }
}
