/*
 * Lets the user pick photos or one video, or capture a new one, and hands the choice back to the
 * calling screen as an activity result. init reads the "from" and "type" extras, fills the pager
 * with the photo grid, the video list or both, and wires the click handlers; initPicker then
 * starts an ImageScanner whose callback onFolderListLoaded fills the folder list. confirmSelection
 * prefers selected images over a selected video and sends videos that are too long to
 * TrimVideoActivity first. Trim (555), video capture (666) and photo capture (1001) results come
 * back through onActivityResult, and every exit goes through finishWithItems or finishWithPath.
 */
package com.renvelix.tm.ui.feed.photo;

import kotlin.Unit;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.MatchGate;
import app.ui.binding.FrameListBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import com.elrimex.picker.ImagePicker;
import com.elrimex.picker.ImageScanner;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.RemindItem;
import com.renvelix.tm.entity.VideoItem;
import com.renvelix.tm.view.ViewPager;

import chat.menu.FeedPagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import gallery.picker.AlbumFragment;
import gallery.picker.FolderAdapter;
import gallery.picker.SelectVideoFragment;

import com.renvelix.tm.data.ImageItem;

import style.ViewStyler;

import kotlin.text.StringsKt;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the header rows and as the ImageScanner callback, so folder
 * data and tab clicks both land here and update the shared binding and fragments.
 */
public final class ImageContainActivity extends BaseActivity implements View.OnClickListener, ImageScanner.Callback {
    /**
     * Created in the constructor, so it is never null; it is the first pager page for type 0 and
     * 1, and it is told to refresh whenever the selection or folder changes.
     */
    private final AlbumFragment photoFragment;
    /**
     * Only assigned when the "type" extra is 1 or 2, so for type 0 it stays null and every use
     * below checks for null first.
     */
    private SelectVideoFragment mediaFragment;
    /**
     * Only assigned by initPicker when storage permission is granted; onFolderListLoaded throws an
     * uninitialized-property exception if it is still unset.
     */
    private FolderAdapter folderAdapter;
    /**
     * Read from the "from" extra with a default of 0; it picks the video length limit and decides
     * whether the finish helpers return a result at all.
     */
    private int fromType;
    public static final Companion Companion = new Companion(null);

    /**
     * Passes false to BaseActivity; the photo fragment is built here, so it exists before init
     * puts it into any pager.
     */
    public ImageContainActivity() {
        super(false);
        this.photoFragment = new AlbumFragment();
    }

    /**
     * Tries sources in a fixed order: any selected images win, then a selected video, and only if
     * neither exists is a toast shown. For example, with fromType 4 and a video of duration 20, 20
     * > 15 shows the reminder dialog, and confirming it launches trimming with a limit of 15 and
     * request 555. With duration 10 the path is returned at once. With fromType 1 neither limit
     * applies, and finishWithPath returns without closing the screen.
     */
    private void confirmSelection() {
        if (ImagePicker.getInstance().getSelectedCount() > 0) {
            ArrayList<String> selected = ImagePicker.getInstance().getSelectedImages();
            Intrinsics.checkNotNullExpressionValue(selected, "getSelectedImages(...)");
            finishWithItems(selected);
            return;
        }
        SelectVideoFragment mediaFragment = this.mediaFragment;
        // getSelectedVideo is read twice, and the second read is checked again before use.
        if ((mediaFragment == null ? null : mediaFragment.getSelectedVideo()) != null) {
            SelectVideoFragment mediaFragment2 = this.mediaFragment;
            final VideoItem video = mediaFragment2 == null ? null : mediaFragment2.getSelectedVideo();
            if (video == null) {
                return;
            }
            // The limit depends on the caller: 15 for fromType 4 and 60 for fromType 0. The
            // trimmed result comes back through onActivityResult under request 555.
            if (this.fromType == 4 && video.getDuration() > 15) {
                AppUtilsKt.showRemindDialog(this,
                        new RemindItem(getString(2131951915), Boolean.TRUE, null, null, null),
                        null,
                        () -> { TrimVideoActivity.Companion.launch(ImageContainActivity.this, video.getFilePath(), 555, 15); return Unit.INSTANCE; });
            } else if (this.fromType == 0 && video.getDuration() > 60) {
                AppUtilsKt.showRemindDialog(this,
                        new RemindItem(getString(2131951916), Boolean.TRUE, null, null, null),
                        null,
                        () -> { TrimVideoActivity.Companion.launch(ImageContainActivity.this, video.getFilePath(), 555, 60); return Unit.INSTANCE; });
            } else {
                finishWithPath(video.getFilePath());
            }
            return;
        }
        // Reached when no images are selected and there is no video fragment or no selected video.
        ToastUtils2.showToast(this, getString(2131952904));
    }

    /**
     * Returns the MediaStore DATA column of the first matching row. It returns null for a null
     * uri, a null cursor or an empty result. The cursor is closed whenever it was opened, even
     * when it has no rows.
     */
    private String queryDataPath(Uri uri, String where) {
        String _data = null;
        if (uri != null) {
            Cursor cursor = getContentResolver().query(uri, null, where, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    _data = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                }
                cursor.close();
            }
        }
        return _data;
    }

    /**
     * Opens or closes the folder list. When the list is GONE it slides in, shows the arrow and
     * hides iconImage, subtitleText (the close button) and emptyText (the confirm button), so the
     * user cannot finish while choosing a folder. Otherwise every one of those views is flipped
     * back and the list slides out.
     */
    private void toggleViews() {
        FrameListBinding binding = (FrameListBinding) getBinding();
        View view = binding != null ? binding.recyclerList : null;
        // Only GONE counts as closed, so a list that is INVISIBLE is treated as open and gets
        // hidden.
        if (view != null && view.getVisibility() == View.GONE) {
            FrameListBinding binding2 = (FrameListBinding) getBinding();
            if (binding2 != null) {
                view = binding2.recyclerList;
            } else {
                view = null;
            }
            if (view != null) {
                // The animation is attached before showView so that it runs when the visibility
                // changes.
                view.setAnimation(AnimationUtils.loadAnimation(this, R.anim.list_slide_in));
            }
            FrameListBinding binding3 = (FrameListBinding) getBinding();
            if (binding3 != null) {
                RecyclerView recyclerView = binding3.recyclerList;
                if (recyclerView != null) {
                    AppUtilsKt.showView(recyclerView);
                }
            }
            FrameListBinding binding4 = (FrameListBinding) getBinding();
            if (binding4 != null) {
                ImageView imageView = binding4.arrowImage;
                if (imageView != null) {
                    AppUtilsKt.showView(imageView);
                }
            }
            FrameListBinding binding5 = (FrameListBinding) getBinding();
            if (binding5 != null) {
                ImageView imageView2 = binding5.iconImage;
                if (imageView2 != null) {
                    AppUtilsKt.hideView(imageView2);
                }
            }
            FrameListBinding binding6 = (FrameListBinding) getBinding();
            if (binding6 != null) {
                TextView textView = binding6.subtitleText;
                if (textView != null) {
                    AppUtilsKt.hideView(textView);
                }
            }
            FrameListBinding binding7 = (FrameListBinding) getBinding();
            if (binding7 != null) {
                TextView textView2 = binding7.emptyText;
                if (textView2 != null) {
                    AppUtilsKt.hideView(textView2);
                    return;
                }
                return;
            }
            return;
        }
        // Closing branch: the mirror of the steps above, with the slide-out animation.
        FrameListBinding binding8 = (FrameListBinding) getBinding();
        if (binding8 != null) {
            view = binding8.recyclerList;
        } else {
            view = null;
        }
        if (view != null) {
            view.setAnimation(AnimationUtils.loadAnimation(this, R.anim.list_slide_out));
        }
        FrameListBinding binding9 = (FrameListBinding) getBinding();
        if (binding9 != null) {
            RecyclerView recyclerView2 = binding9.recyclerList;
            if (recyclerView2 != null) {
                AppUtilsKt.hideView(recyclerView2);
            }
        }
        FrameListBinding binding10 = (FrameListBinding) getBinding();
        if (binding10 != null) {
            ImageView imageView3 = binding10.iconImage;
            if (imageView3 != null) {
                AppUtilsKt.showView(imageView3);
            }
        }
        FrameListBinding binding11 = (FrameListBinding) getBinding();
        if (binding11 != null) {
            ImageView imageView4 = binding11.arrowImage;
            if (imageView4 != null) {
                AppUtilsKt.hideView(imageView4);
            }
        }
        FrameListBinding binding12 = (FrameListBinding) getBinding();
        if (binding12 != null) {
            TextView textView3 = binding12.subtitleText;
            if (textView3 != null) {
                AppUtilsKt.showView(textView3);
            }
        }
        FrameListBinding binding13 = (FrameListBinding) getBinding();
        if (binding13 != null) {
            TextView textView4 = binding13.emptyText;
            if (textView4 != null) {
                AppUtilsKt.showView(textView4);
            }
        }
    }

    /**
     * Returns the image paths with result code 1004 under "extra_result_items". It does this only
     * for fromType 0 or 4; for any other value it returns without finishing, so the screen stays
     * open.
     */
    private void finishWithItems(ArrayList<String> items) {
        if (this.fromType != 0) {
            if (this.fromType != 4) {
                return;
            }
        }
        Intent data = new Intent();
        data.putExtra("extra_result_items", items);
        setResult(1004, data);
        finish();
    }

    /**
     * Returns a single path under "paths" with RESULT_OK, under the same fromType 0 or 4 rule. The
     * path can be null when onActivityResult could not resolve one, and it is still returned.
     */
    private void finishWithPath(String path) {
        if (this.fromType != 0) {
            if (this.fromType != 4) {
                return;
            }
        }
        Intent data = new Intent();
        data.putExtra("paths", path);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The subtitle view acts as a close button; init then does the rest of the setup.
     */
    @Override
    protected void initView2() {
        FrameListBinding binding = (FrameListBinding) getBinding();
        View view = binding == null ? null : binding.subtitleText;
        ClickUtils.setOnViewClick(view, () -> { ImageContainActivity.this.finish(); return Unit.INSTANCE; });
        init();
    }

    /**
     * Inflates the layout binding that every getBinding() call in this class casts back to
     * FrameListBinding.
     */
    @Override
    protected FrameListBinding createBinding(LayoutInflater inflater) {
        FrameListBinding binding = FrameListBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    /**
     * No presenter is used; the base class receives null.
     */
    @Override
    protected Void createPresenter() {
        return null;
    }

    /**
     * Called by the ImageScanner started in initPicker. It refreshes the photo grid's selection,
     * loads the folders into the adapter and shows the current folder name in the footer. It
     * relies on folderAdapter having been assigned.
     */
    @Override
    public void onFolderListLoaded(List<ImageItem> imageItems) {
        this.photoFragment.updateSelection();
        FolderAdapter folderAdapter = this.folderAdapter;
        if (folderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
            folderAdapter = null;
        }
        folderAdapter.setList(imageItems);
        FrameListBinding binding = (FrameListBinding) getBinding();
        TextView textView = binding == null ? null : binding.footerText;
        if (textView == null) {
            return;
        }
        textView.setText(ImagePicker.getInstance().getFolderName());
    }

    /**
     * Does nothing without storage permission: no scan runs, and the folder list and content
     * container are left as the layout defines them. The scanner instance is not kept, and its
     * results arrive only through onFolderListLoaded.
     */
    public final void initPicker() {
        if (AppUtilsKt.hasStoragePermission(this)) {
            AppUtilsKt.logInfo(this, "zhoxuoc");
            new ImageScanner(this, null, this);
            FrameListBinding binding = (FrameListBinding) getBinding();
            if (binding != null) {
                FrameLayout frameLayout = binding.contentContainer;
                if (frameLayout != null) {
                    AppUtilsKt.showView(frameLayout);
                }
            }
            FrameListBinding binding2 = (FrameListBinding) getBinding();
            RecyclerView recyclerView = binding2 == null ? null : binding2.recyclerList;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
            this.folderAdapter = new FolderAdapter();
            FolderAdapter folderAdapter = this.folderAdapter;
            FolderAdapter folderAdapter2 = null;
            // A folder tap closes the list, passes the tapped position to
            // ImagePicker.removeSelected, refreshes the grid and puts the folder name in the
            // footer, or null when the item is null.
            folderAdapter.setOnItemClick((position, item) -> {
                ImageContainActivity.this.toggleViews();
                ImagePicker.getInstance().removeSelected(position);
                ImageContainActivity.this.photoFragment.updateSelection();
                FrameListBinding binding3 = (FrameListBinding) ImageContainActivity.this.getBinding();
                TextView textView = binding3 == null ? null : binding3.footerText;
                if (textView == null) {
                    return Unit.INSTANCE;
                }
                String name;
                if (item == null) {
                    name = null;
                } else {
                    name = item.getName();
                }
                textView.setText(name);
                return Unit.INSTANCE;
            });
            // The adapter is attached only when the list view exists in the binding.
            FrameListBinding binding3 = (FrameListBinding) getBinding();
            RecyclerView recyclerView2 = binding3 == null ? null : binding3.recyclerList;
            if (recyclerView2 == null) {
                return;
            }
            FolderAdapter folderAdapter3 = this.folderAdapter;
            if (folderAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
            } else {
                folderAdapter2 = folderAdapter3;
            }
            recyclerView2.setAdapter(folderAdapter2);
        }
    }

    /**
     * Type 0 takes a photo through ImagePicker under request 1001. Any other value opens the
     * system video recorder with a duration limit of 60 under request 666. Both results are
     * handled in onActivityResult.
     */
    public final void launchCapture(int type) {
        if (type == 0) {
            ImagePicker.getInstance().takePicture(this, 1001);
        } else {
            Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
            startActivityForResult(captureIntent, 666);
        }
    }

    /**
     * The order matters: rows are hidden or wired first, fromType is read before any selection is
     * cleared, the pager is filled according to "type", and initPicker runs last, once the
     * fragments exist.
     */
    public final void init() {
        // When MatchGate refuses, the rowLayout and statusRow controls are hidden.
        if (!MatchGate.INSTANCE.canShowMatch()) {
            FrameListBinding binding = (FrameListBinding) getBinding();
            if (binding != null) {
                LinearLayout linearLayout = binding.rowLayout;
                if (linearLayout != null) {
                    AppUtilsKt.hideView(linearLayout);
                }
            }
            FrameListBinding binding2 = (FrameListBinding) getBinding();
            if (binding2 != null) {
                LinearLayout linearLayout2 = binding2.statusRow;
                if (linearLayout2 != null) {
                    AppUtilsKt.hideView(linearLayout2);
                }
            }
        }
        FrameListBinding binding3 = (FrameListBinding) getBinding();
        ViewPager view = binding3 == null ? null : binding3.viewPager;
        // Swiping is turned off, so pages change only through setCurrentItem in onClick.
        if (view != null) {
            view.setScrollable(false);
        }
        // The four rows share this activity as their listener; onClick tells them apart by view
        // id.
        FrameListBinding binding4 = (FrameListBinding) getBinding();
        if (binding4 != null) {
            LinearLayout linearLayout3 = binding4.headerLayout;
            if (linearLayout3 != null) {
                linearLayout3.setOnClickListener(this);
            }
        }
        FrameListBinding binding5 = (FrameListBinding) getBinding();
        if (binding5 != null) {
            LinearLayout linearLayout4 = binding5.rowLayout;
            if (linearLayout4 != null) {
                linearLayout4.setOnClickListener(this);
            }
        }
        FrameListBinding binding6 = (FrameListBinding) getBinding();
        if (binding6 != null) {
            LinearLayout linearLayout5 = binding6.actionRow;
            if (linearLayout5 != null) {
                linearLayout5.setOnClickListener(this);
            }
        }
        FrameListBinding binding7 = (FrameListBinding) getBinding();
        if (binding7 != null) {
            LinearLayout linearLayout6 = binding7.statusRow;
            if (linearLayout6 != null) {
                linearLayout6.setOnClickListener(this);
            }
        }
        this.fromType = getIntent().getIntExtra("from", 0);
        // Any caller with "from" > 0 starts with an empty image selection. fromType 0 keeps
        // whatever the shared ImagePicker still holds, and a photo capture then returns that too.
        if (this.fromType > 0) {
            ImagePicker.getInstance().getSelectedImages().clear();
        }
        // "type" defaults to 1. 0 shows only photos and hides actionRow and statusRow. 1 shows
        // photos at page 0 and videos at page 1. 2 shows only videos, at page 0, and hides
        // headerLayout and rowLayout. Any other value sets no pager adapter and leaves
        // mediaFragment null.
        switch (getIntent().getIntExtra("type", 1)) {
            case 0:
                FrameListBinding binding8 = (FrameListBinding) getBinding();
                ViewPager pager = binding8 == null ? null : binding8.viewPager;
                if (pager != null) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    Fragment[] fragmentArr = {this.photoFragment};
                    FeedPagerAdapter feedPagerAdapter = new FeedPagerAdapter(supportFragmentManager, fragmentArr);
                    pager.setAdapter(feedPagerAdapter);
                }
                FrameListBinding binding9 = (FrameListBinding) getBinding();
                if (binding9 != null) {
                    LinearLayout linearLayout7 = binding9.actionRow;
                    if (linearLayout7 != null) {
                        AppUtilsKt.hideView(linearLayout7);
                    }
                }
                FrameListBinding binding10 = (FrameListBinding) getBinding();
                if (binding10 != null) {
                    LinearLayout linearLayout8 = binding10.statusRow;
                    if (linearLayout8 != null) {
                        AppUtilsKt.hideView(linearLayout8);
                    }
                }
                break;
            case 1:
                this.mediaFragment = new SelectVideoFragment();
                FrameListBinding binding11 = (FrameListBinding) getBinding();
                ViewPager pager2 = binding11 == null ? null : binding11.viewPager;
                if (pager2 != null) {
                    FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                    Fragment[] fragmentArr2 = {this.photoFragment, this.mediaFragment};
                    FeedPagerAdapter feedPagerAdapter2 = new FeedPagerAdapter(supportFragmentManager2, fragmentArr2);
                    pager2.setAdapter(feedPagerAdapter2);
                    break;
                }
                break;
            case 2:
                this.mediaFragment = new SelectVideoFragment();
                FrameListBinding binding12 = (FrameListBinding) getBinding();
                ViewPager pager3 = binding12 == null ? null : binding12.viewPager;
                if (pager3 != null) {
                    FragmentManager supportFragmentManager3 = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "getSupportFragmentManager(...)");
                    Fragment[] fragmentArr3 = {this.mediaFragment};
                    FeedPagerAdapter feedPagerAdapter3 = new FeedPagerAdapter(supportFragmentManager3, fragmentArr3);
                    pager3.setAdapter(feedPagerAdapter3);
                }
                FrameListBinding binding13 = (FrameListBinding) getBinding();
                if (binding13 != null) {
                    LinearLayout linearLayout9 = binding13.headerLayout;
                    if (linearLayout9 != null) {
                        AppUtilsKt.hideView(linearLayout9);
                    }
                }
                FrameListBinding binding14 = (FrameListBinding) getBinding();
                if (binding14 != null) {
                    LinearLayout linearLayout10 = binding14.rowLayout;
                    if (linearLayout10 != null) {
                        AppUtilsKt.hideView(linearLayout10);
                    }
                }
                break;
        }
        // emptyText confirms the selection and footerText opens or closes the folder list.
        FrameListBinding binding15 = (FrameListBinding) getBinding();
        View view2 = binding15 == null ? null : binding15.emptyText;
        ClickUtils.setOnViewClick(view2, () -> { ImageContainActivity.this.confirmSelection(); return Unit.INSTANCE; });
        FrameListBinding binding16 = (FrameListBinding) getBinding();
        View view3 = binding16 == null ? null : binding16.footerText;
        ClickUtils.setOnViewClick(view3, () -> { ImageContainActivity.this.toggleViews(); return Unit.INSTANCE; });
        initPicker();
    }

    /**
     * Non-OK results are ignored, and unknown request codes fall through without finishing. 555
     * carries the trimmed file path in "paths", 666 is a recorded video whose uri must be turned
     * into a file path, and 1001 is a camera photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String imgFile;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != 555) {
            if (requestCode != 666) {
                if (requestCode == 1001) {
                    // The new photo is added to the gallery and registered with updateSelection
                    // under position 0. The whole selection list is then returned, so it can
                    // include earlier picks when fromType is 0.
                    ImagePicker ImagePicker = com.elrimex.picker.ImagePicker.getInstance();
                    ImagePicker.addToGallery(this, ImagePicker.getTakeImageFile());
                    ImagePicker.updateSelection(0, ImagePicker.getTakeImageFile().getAbsolutePath(), true);
                    ArrayList<String> selected = ImagePicker.getSelectedImages();
                    Intrinsics.checkNotNullExpressionValue(selected, "getSelectedImages(...)");
                    finishWithItems(selected);
                }
            } else {
                Uri uri;
                if (data != null) {
                    uri = data.getData();
                } else {
                    uri = null;
                }
                // Document uris are resolved by provider authority. For media documents the id has
                // the form "kind:42"; splitting on ":" and taking index 1 gives "_id=42", which is
                // queried against the external images table. An id without a ':' would throw
                // ArrayIndexOutOfBoundsException here.
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    String fileDocId = DocumentsContract.getDocumentId(uri);
                    Intrinsics.checkNotNullExpressionValue(fileDocId, "getDocumentId(...)");
                    if (Intrinsics.areEqual("com.android.providers.media.documents", uri == null ? null : uri.getAuthority())) {
                        Object[] docIdSplit = (Object[]) StringsKt.split(fileDocId, new String[]{":"}, false, 0).toArray(new String[0]);
                        String imgId = ((String[]) docIdSplit)[1];
                        String selection = "_id=" + imgId;
                        imgFile = queryDataPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                    } else if (Intrinsics.areEqual("com.android.providers.downloads.documents", uri != null ? uri.getAuthority() : null)) {
                        Uri downloadUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(fileDocId));
                        Intrinsics.checkNotNullExpressionValue(downloadUri, "withAppendedId(...)");
                        imgFile = queryDataPath(downloadUri, null);
                    } else {
                        imgFile = null;
                    }
                } else if (StringsKt.equals("content", uri != null ? uri.getScheme() : null, true)) {
                    imgFile = queryDataPath(uri, null);
                } else {
                    imgFile = null;
                }
                finishWithPath(imgFile);
            }
        } else {
            String stringExtra;
            if (data != null) {
                stringExtra = data.getStringExtra("paths");
            } else {
                stringExtra = null;
            }
            finishWithPath(stringExtra);
        }
    }

    /**
     * Two ids switch tabs and two ids start a capture. Before either capture starts, video
     * playback is paused.
     */
    @Override
    public void onClick(View view) {
        TextView textView = null;
        switch (view.getId()) {
            // Moves to the photo page and swaps the two text colour resources and the divider
            // visibility so the photo tab looks active. It shows columnLayout, and pauses the
            // video fragment if there is one.
            case R.id.photo_tv /* 2131362644 */:
                FrameListBinding binding = (FrameListBinding) getBinding();
                ViewPager viewPager = binding == null ? null : binding.viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(0, true);
                }
                FrameListBinding binding2 = (FrameListBinding) getBinding();
                TextView textView2 = binding2 == null ? null : binding2.titleText;
                if (textView2 != null) {
                    ViewStyler.setTextColorRes(textView2, 2131100645);
                }
                FrameListBinding binding3 = (FrameListBinding) getBinding();
                View view2 = binding3 == null ? null : binding3.divider;
                if (view2 != null) {
                    AppUtilsKt.showView(view2);
                }
                FrameListBinding binding4 = (FrameListBinding) getBinding();
                TextView textView3 = binding4 == null ? null : binding4.statusText;
                if (textView3 != null) {
                    ViewStyler.setTextColorRes(textView3, 2131100650);
                }
                FrameListBinding binding5 = (FrameListBinding) getBinding();
                View view3 = binding5 == null ? null : binding5.bottomDivider;
                if (view3 != null) {
                    AppUtilsKt.hideView(view3, true);
                }
                FrameListBinding binding6 = (FrameListBinding) getBinding();
                LinearLayout linearLayout = binding6 == null ? null : binding6.columnLayout;
                if (linearLayout != null) {
                    AppUtilsKt.showView(linearLayout);
                }
                SelectVideoFragment mediaFragment = this.mediaFragment;
                if (mediaFragment != null) {
                    mediaFragment.pauseVideo();
                    return;
                }
                return;
            case R.id.statu_tv /* 2131363118 */:
                SelectVideoFragment mediaFragment2 = this.mediaFragment;
                if (mediaFragment2 != null) {
                    mediaFragment2.pauseVideo();
                }
                // Asks for camera permission with request code 3 and a rationale string; a photo
                // is taken only once permission is granted.
                AppUtilsKt.checkPermissionsForView(this, 3, "拍照功能需要你的相机权限", null, () -> { ImageContainActivity.this.launchCapture(0); return Unit.INSTANCE; });
                return;
            // Mirror of the photo case. It moves to page 1, swaps the colours and dividers the
            // other way, and hides columnLayout.
            case R.id.video_tv /* 2131363364 */:
                FrameListBinding binding7 = (FrameListBinding) getBinding();
                ViewPager viewPager2 = binding7 == null ? null : binding7.viewPager;
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(1, true);
                }
                FrameListBinding binding8 = (FrameListBinding) getBinding();
                textView = binding8 == null ? null : binding8.titleText;
                if (textView != null) {
                    ViewStyler.setTextColorRes(textView, 2131100650);
                }
                FrameListBinding binding9 = (FrameListBinding) getBinding();
                View view4 = binding9 == null ? null : binding9.divider;
                if (view4 != null) {
                    AppUtilsKt.hideView(view4, true);
                }
                FrameListBinding binding10 = (FrameListBinding) getBinding();
                textView = binding10 == null ? null : binding10.statusText;
                if (textView != null) {
                    ViewStyler.setTextColorRes(textView, 2131100645);
                }
                FrameListBinding binding11 = (FrameListBinding) getBinding();
                View view5 = binding11 == null ? null : binding11.bottomDivider;
                if (view5 != null) {
                    AppUtilsKt.showView(view5);
                }
                FrameListBinding binding12 = (FrameListBinding) getBinding();
                LinearLayout linearLayout2 = binding12 == null ? null : binding12.columnLayout;
                if (linearLayout2 != null) {
                    AppUtilsKt.hideView(linearLayout2);
                    return;
                }
                return;
            case R.id.video_tv1 /* 2131363366 */:
                SelectVideoFragment mediaFragment3 = this.mediaFragment;
                if (mediaFragment3 != null) {
                    mediaFragment3.pauseVideo();
                }
                // Same permission gate as above, but it starts a video recording with
                // launchCapture(1).
                AppUtilsKt.checkPermissionsForView(this, 3, "录制功能需要你的相机权限", null, () -> { ImageContainActivity.this.launchCapture(1); return Unit.INSTANCE; });
                return;
            default:
                return;
        }
    }

    /**
     * The video list is refreshed only when the pager is on page 1, which is the video page only
     * when "type" is 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FrameListBinding binding = (FrameListBinding) getBinding();
        ViewPager viewPager = binding == null ? null : binding.viewPager;
        if (viewPager != null) {
            if (viewPager.getCurrentItem() == 1) {
                SelectVideoFragment mediaFragment = this.mediaFragment;
                if (mediaFragment != null) {
                    mediaFragment.refreshVideo();
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Holds no members; the public constructor that takes a DefaultConstructorMarker just calls
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
