/*
 * Lets the signed-in user page through their gallery with a "position / total" counter and delete
 * the photo on screen. The gallery list held by UserSession is shared state. The adapter is built
 * on it, deletion removes from it, and the counter and the delete checks read it again each time.
 * currentIndex follows the selected page and chooses which item is deleted. Clicking the title
 * opens a confirm dialog, and its action sends a delete request for the item's cover id. On
 * success the local item is removed, the view refreshes, the screen closes if the gallery is
 * empty, and onDestroy later posts an AlbumChangedEvent.
 */
package com.renvelix.tm.ui.mine.album;

import org.jetbrains.anko.support.v4.__ViewPager_OnPageChangeListener;

import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.json.ApiClient;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.ViewPagerBinding;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.MediaItem;
import com.renvelix.tm.entity.RemindItem;
import com.renvelix.tm.entity.User;

import event.AlbumChangedEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import photo.AlbumPagerAdapter;

import app.chat.UserSession;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

public final class AlbumEditActivity extends BaseActivity<Void, Void, ViewPagerBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null if the user or gallery was null during setup; the pager then receives a null
     * adapter.
     */
    private AlbumPagerAdapter adapter;
    /**
     * Zero-based position of the shown photo; the counter displays it plus one.
     */
    private int currentIndex;
    /**
     * Set to true after the first successful delete and never reset; onDestroy reads it to decide
     * whether to post the change event.
     */
    private boolean modified;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AlbumEditActivity() {
        // Kotlin default-argument constructor of BaseActivity
        super(false);
    }

    /**
     * Both dialogs end in the same delete call. Only the text differs: a warning when the shown
     * item is the gallery's only real photo, a plain confirmation otherwise.
     */
    private final void showDeleteConfirm() {
        UserSession userSession = UserSession.INSTANCE;
        User user = userSession.getUser();
        String str = null;
        ArrayList<MediaItem> gallery = user != null ? user.getGallery() : null;
        MediaItem mediaItem = gallery != null ? gallery.get(this.currentIndex) : null;
        // Only a real photo can lead to the warning. With gallery [real, not real, real], the
        // count reaches 2 and the plain dialog shows. With [real, not real] and the real one
        // shown, the count is 1 and the warning shows.
        if (mediaItem != null && mediaItem.isReal()) {
            User user2 = userSession.getUser();
            ArrayList<MediaItem> gallery2 = user2 != null ? user2.getGallery() : null;
            // number of real (self) photos left in the gallery
            int i = 0;
            if (gallery2 != null) {
                for (MediaItem mediaItem2 : gallery2) {
                    if (mediaItem2.isReal()) {
                        i++;
                        // The count can turn negative only by wrapping past Integer.MAX_VALUE;
                        // that case throws instead of returning a wrong count.
                        if (i < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
            }
            // deleting the last real photo revokes verification, so warn about it
            if (i == 1) {
                // Reads the gallery and currentIndex again when it runs, not when the dialog
                // opens. It sends the cover id of whatever item is current at that moment, or null
                // if no item is found.
                final class DeleteCoverPhotoAction extends Lambda implements Function0 {
                    public final void run() {
                        MediaItem mediaItem4;
                        AlbumEditActivity albumEditActivity = AlbumEditActivity.this;
                        User user3 = UserSession.INSTANCE.getUser();
                        ArrayList<MediaItem> gallery3 = user3 != null ? user3.getGallery() : null;
                        albumEditActivity.deletePhoto((gallery3 == null || (mediaItem4 = gallery3.get(albumEditActivity.currentIndex)) == null) ? null : mediaItem4.getCover_id());
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    DeleteCoverPhotoAction() {
                        super(0);
                    }
                }
                AppUtilsKt.showRemindDialog(this, new RemindItem("最后一张本人照片被删除后，认证状态将被撤销，重新上传本人照片后恢复认证，你确定删除吗？", Boolean.TRUE, null, null, null), null, new DeleteCoverPhotoAction());
                // Returning here keeps the plain confirmation dialog from also opening.
                return;
            }
        }
        // Same body as the warning action; used for items that are not real, for real items that
        // are not the last one, and when no item is found.
        final class DeletePhotoAction extends Lambda implements Function0 {
            public final void run() {
                MediaItem mediaItem4;
                AlbumEditActivity albumEditActivity = AlbumEditActivity.this;
                User user3 = UserSession.INSTANCE.getUser();
                ArrayList<MediaItem> gallery3 = user3 != null ? user3.getGallery() : null;
                albumEditActivity.deletePhoto((gallery3 == null || (mediaItem4 = gallery3.get(albumEditActivity.currentIndex)) == null) ? null : mediaItem4.getCover_id());
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            DeletePhotoAction() {
                super(0);
            }
        }
        AppUtilsKt.showRemindDialog(this, new RemindItem("确定要删除这张照片吗？", Boolean.TRUE, null, null, null), null, new DeletePhotoAction());
    }

    private final void deletePhoto(Long l) {
        final AlbumEditActivity albumEditActivity = this;
        // Captured before the request starts. The success handler restores it, so the local
        // removal hits the same position the request was built from even if the user swiped in
        // between.
        final int deletedIndex = this.currentIndex;
        // On failure, only onError runs, so the local gallery, the counter and the modified flag
        // stay unchanged.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().deleteGalleryPhoto(l)).subscribe(obj -> {
            albumEditActivity.currentIndex = deletedIndex;
            onPhotoDeleted(albumEditActivity, obj);
        }, th -> onDeleteFailed(albumEditActivity, th));
    }

    private static final void onPhotoDeleted(AlbumEditActivity albumEditActivity, Object obj) {
        UserSession userSession = UserSession.INSTANCE;
        User user = userSession.getUser();
        ArrayList<MediaItem> gallery = user != null ? user.getGallery() : null;
        if (gallery != null) {
            // Removes by position, using the index restored in deletePhoto.
            gallery.remove(albumEditActivity.currentIndex);
        }
        AlbumPagerAdapter pagerAdapter = albumEditActivity.adapter;
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        ViewPagerBinding binding = albumEditActivity.getBinding();
        ViewPager viewPager = binding != null ? binding.viewPager : null;
        if (viewPager != null) {
            // After the refresh, the index takes whatever page the pager now reports, so the
            // counter and later deletes follow the pager.
            albumEditActivity.currentIndex = viewPager.getCurrentItem();
        }
        albumEditActivity.updateCounterText();
        albumEditActivity.modified = true;
        User user2 = userSession.getUser();
        ArrayList<MediaItem> gallery2 = user2 != null ? user2.getGallery() : null;
        int size = gallery2 != null ? gallery2.size() : 0;
        // An empty gallery leaves nothing to show, so the screen closes; onDestroy still posts the
        // event because modified was just set.
        if (size == 0) {
            albumEditActivity.finish();
        }
    }

    private static final void onDeleteFailed(AlbumEditActivity albumEditActivity, Throwable th) {
        albumEditActivity.onError(th);
    }

    private final void updateCounterText() {
        ViewPagerBinding binding = getBinding();
        FrameImageTextBinding headerBinding;
        TextView textView;
        if (binding != null && (headerBinding = binding.headerBinding) != null) {
            textView = headerBinding.labelText;
        } else {
            textView = null;
        }
        if (textView == null) {
            return;
        }
        // Converts to one-based for display. For example, index 0 in a 3-photo gallery formats as
        // 1 and 3; the total is null when there is no gallery.
        int i = this.currentIndex + 1;
        User user = UserSession.INSTANCE.getUser();
        ArrayList<MediaItem> gallery = user != null ? user.getGallery() : null;
        Integer size = gallery != null ? Integer.valueOf(gallery.size()) : null;
        textView.setText(getString(2131951861, new Object[]{Integer.valueOf(i), size}));
    }

    @Override
    protected void initView2() {
        ViewPagerBinding binding = getBinding();
        FrameImageTextBinding headerBinding;
        ImageView imageView;
        if (binding != null && (headerBinding = binding.headerBinding) != null) {
            imageView = headerBinding.iconImage;
        } else {
            imageView = null;
        }
        final class CloseAction extends Lambda implements Function0 {
            public final void run() {
                AlbumEditActivity.this.finish();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            CloseAction() {
                super(0);
            }
        }
        ClickUtils.setOnViewClick(imageView, new CloseAction());
        ViewPagerBinding binding2 = getBinding();
        TextView textView = binding2 != null ? binding2.titleText : null;
        // The title text serves as the delete button.
        final class ShowDeleteConfirmAction extends Lambda implements Function0 {
            public final void run() {
                AlbumEditActivity.this.showDeleteConfirm();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            ShowDeleteConfirmAction() {
                super(0);
            }
        }
        ClickUtils.setOnViewClick(textView, new ShowDeleteConfirmAction());
        User user = UserSession.INSTANCE.getUser();
        ArrayList<MediaItem> gallery = user != null ? user.getGallery() : null;
        if (gallery != null) {
            this.adapter = new AlbumPagerAdapter(this, gallery);
            ViewPagerBinding binding3 = getBinding();
            ViewPager limitPager = binding3 != null ? binding3.viewPager : null;
            if (limitPager != null) {
                // Setting the limit to the gallery size keeps every page alive when off screen.
                // The size is read once here and not updated after deletes.
                limitPager.setOffscreenPageLimit(gallery.size());
            }
        }
        ViewPagerBinding binding4 = getBinding();
        ViewPager adapterPager = binding4 != null ? binding4.viewPager : null;
        if (adapterPager != null) {
            adapterPager.setAdapter(this.adapter);
        }
        // the "from" extra is the index of the photo to show first
        this.currentIndex = getIntent().getIntExtra("from", 0);
        ViewPagerBinding binding5 = getBinding();
        ViewPager currentPager = binding5 != null ? binding5.viewPager : null;
        if (currentPager != null) {
            currentPager.setCurrentItem(this.currentIndex);
        }
        ViewPagerBinding binding6 = getBinding();
        if (binding6 != null) {
            com.renvelix.tm.view.ViewPager viewPager = binding6.viewPager;
            if (viewPager != null) {
                // Configures the listener builder with only an onPageSelected handler, which keeps
                // currentIndex and the counter in step with swipes.
                final class PageChangeSetup extends Lambda implements Function1 {
                    PageChangeSetup() {
                        super(1);
                    }

                    public final void run(__ViewPager_OnPageChangeListener onPageChangeBuilder) {
                        final class PageSelectedListener extends Lambda implements Function1 {
                            PageSelectedListener() {
                                super(1);
                            }

                            public final void run(int i) {
                                AlbumEditActivity.this.currentIndex = i;
                                AlbumEditActivity.this.updateCounterText();
                            }

                            @Override
                            public Object invoke(Object obj) {
                                run(((Number) obj).intValue());
                                return Unit.INSTANCE;
                            }
                        }
                        onPageChangeBuilder.onPageSelected(new PageSelectedListener());
                    }

                    @Override
                    public Object invoke(Object obj) {
                        run((__ViewPager_OnPageChangeListener) obj);
                        return Unit.INSTANCE;
                    }
                }
                org.jetbrains.anko.support.v4.SupportV4ListenersKt.onPageChangeListener(viewPager, new PageChangeSetup());
            }
        }
        // Shows the counter for the starting index at once; the page listener covers only later
        // page changes.
        updateCounterText();
    }

    @Override
    protected ViewPagerBinding createBinding(LayoutInflater layoutInflater) {
        ViewPagerBinding inflate = ViewPagerBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (this.modified) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new AlbumChangedEvent());
        }
        super.onDestroy();
    }
}
