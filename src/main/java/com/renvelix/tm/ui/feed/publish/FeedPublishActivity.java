/*
 * Screen for composing a feed post from text, picked images or a single video, and optional
 * topics. initView2 wires the toolbar, a three-column grid backed by PublishImageAdapter that
 * starts with only the add tile, the topic group and the publish button. The adapter calls back
 * onAddClick, which asks the picker base class for images, and the picks come back through
 * onMediaSelected into the adapter. Publishing runs validateAndPublish and then publishPost. That
 * step either hands one video to PushVideoFeedService after a confirm dialog, or sends text or
 * image URIs to the presenter while a loading dialog shows. The presenter answers through
 * onPublishSuccess or onError, and both dismiss that dialog.
 */
package com.renvelix.tm.ui.feed.publish;

import publish.FeedPublishPresenter;
import publish.FeedPublishView;
import publish.MediaItem;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.chat.LoadingDialogHolder;
import event.PublishSuccessEvent;
import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.TopicSearchBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.anko.internals.AnkoInternals;

import toast.ToastUtils2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BasePictureSelectorActivity;
import com.renvelix.tm.entity.RemindItem;
import com.renvelix.tm.entity.Topic;
import com.renvelix.tm.ui.feed.photo.PushVideoFeedService;
import com.renvelix.tm.ui.feed.topic.TopicActivity;
import com.renvelix.tm.view.AppCommonButton;
import com.renvelix.tm.view.topic.TopicGroupView;

import topicdialog.TopicPickerDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the presenter's view and as the adapter's add-tile listener, so one instance receives
 * picker, tile and presenter callbacks.
 */
public final class FeedPublishActivity extends BasePictureSelectorActivity<FeedPublishView, FeedPublishPresenter, TopicSearchBinding> implements FeedPublishView, PublishImageAdapter.AddClickListener {

    private final PublishImageAdapter imageAdapter = new PublishImageAdapter(R.layout.item_image3);

    /**
     * Shared entry point; a topic passed to launch is preselected in the topic group when the
     * screen opens.
     */
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context, Topic topic) {
            // A null context makes launch do nothing instead of starting the screen.
            if (context != null) {
                // The topic travels under the key topic, which initView2 reads back with
                // getParcelableExtra; a null topic leaves the group empty.
                AnkoInternals.internalStartActivity(context, FeedPublishActivity.class, new Pair[]{TuplesKt.to("topic", topic)});
            }
        }

        /**
         * Default-argument bridge: when bit 2 of the mask i is set, the topic is replaced by null,
         * so a call with mask 2 launches with no preselection; obj is ignored.
         */
        public static void launchWithDefaults$default(Launcher launcher, Context context, Topic topic, int i, Object obj) {
            if ((i & 2) != 0) {
                topic = null;
            }
            launcher.launch(context, topic);
        }
    }

    public FeedPublishActivity() {
        super();
    }

    /**
     * Static accessor that lets TopicSelectionCallback reach the binding of the activity it was
     * built with.
     */
    public static final TopicSearchBinding bindingOf(FeedPublishActivity activity) {
        return activity.getBinding();
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    public boolean shouldConsumeBottomInset() {
        return true;
    }

    @Override
    protected void initView2() {
        // Every view is reached through a null-checked binding, so a missing binding or view only
        // skips that step.
        TopicSearchBinding binding = getBinding();
        FrameImageTextBinding toolbar;
        ImageView iconImage;
        if (binding != null && (toolbar = binding.toolbar) != null) {
            iconImage = toolbar.iconImage;
        } else {
            iconImage = null;
        }
        ClickUtils.setOnViewClick(iconImage, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FeedPublishActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        TopicSearchBinding binding2 = getBinding();
        FrameImageTextBinding toolbar2;
        TextView labelText;
        if (binding2 != null && (toolbar2 = binding2.toolbar) != null) {
            labelText = toolbar2.labelText;
        } else {
            labelText = null;
        }
        if (labelText != null) {
            labelText.setText("发布动态");
        }
        TopicSearchBinding binding4 = getBinding();
        RecyclerView recyclerView = binding4 != null ? binding4.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        TopicSearchBinding binding5 = getBinding();
        RecyclerView recyclerView2 = binding5 != null ? binding5.recyclerView : null;
        if (recyclerView2 != null) {
            // Three columns, so nine tiles fill three rows.
            recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        }
        TopicSearchBinding binding6 = getBinding();
        RecyclerView recyclerView3 = binding6 != null ? binding6.recyclerView : null;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(this.imageAdapter);
        }
        // Until this listener is set, tapping the add tile does nothing.
        this.imageAdapter.setListener(this);
        PublishImageAdapter publishImageAdapter = this.imageAdapter;
        // At start the add tile is the only item; its URI serves only as a marker and is compared
        // by string everywhere.
        Uri addUri = Uri.parse("content://add_image");
        Intrinsics.checkNotNullExpressionValue(addUri, "parse(this)");
        publishImageAdapter.addData(new MediaItem(addUri, false));
        TopicSearchBinding binding7 = getBinding();
        if (binding7 != null) {
            AppCommonButton addButton = binding7.addButton;
            if (addButton != null) {
                ClickUtils.setOnViewClick(addButton, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The publish button always validates first; publishPost is never reached
                        // directly from a tap.
                        FeedPublishActivity.this.validateAndPublish();
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        TopicSearchBinding binding8 = getBinding();
        TopicGroupView topicGroupView = binding8 != null ? binding8.topicGroup : null;
        if (topicGroupView != null) {
            topicGroupView.setType(1);
        }
        TopicSearchBinding binding9 = getBinding();
        TopicGroupView topicGroupView2 = binding9 != null ? binding9.topicGroup : null;
        if (topicGroupView2 != null) {
            topicGroupView2.setAction(new Function1<Topic, Unit>() {
                @Override
                public Unit invoke(Topic it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Tapping a topic chip opens that topic's screen.
                    TopicActivity.launcher.start(FeedPublishActivity.this, it, null, false);
                    return Unit.INSTANCE;
                }
            });
        }
        TopicSearchBinding binding10 = getBinding();
        if (binding10 != null) {
            FrameLayout topicContainer = binding10.topicContainer;
            if (topicContainer != null) {
                ClickUtils.setOnViewClick(topicContainer, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        FeedPublishActivity activity = FeedPublishActivity.this;
                        TopicSearchBinding currentBinding = activity.getBinding();
                        TopicGroupView currentGroup;
                        ArrayList<Topic> topicList;
                        if (currentBinding != null && (currentGroup = currentBinding.topicGroup) != null) {
                            topicList = currentGroup.getTopicList();
                        } else {
                            topicList = null;
                        }
                        // The picker receives the group's current topic list and a callback that
                        // writes the chosen list back into the group.
                        TopicSelectionCallback callback = new TopicSelectionCallback(FeedPublishActivity.this);
                        new TopicPickerDialog(activity, topicList, callback).show();
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        // Reads the topic put in the intent by Launcher.launch and preselects it as a one-item
        // mutable list.
        Topic topic = (Topic) getIntent().getParcelableExtra("topic");
        if (topic != null) {
            TopicSearchBinding binding11 = getBinding();
            if (binding11 != null) {
                TopicGroupView topicGroupView3 = binding11.topicGroup;
                if (topicGroupView3 != null) {
                    topicGroupView3.setTopics(CollectionsKt.mutableListOf(new Topic[]{topic}));
                }
            }
        }
        TopicSearchBinding binding12 = getBinding();
        if (binding12 != null) {
            EditText searchInput = binding12.searchInput;
            if (searchInput != null) {
                // Focuses the text input and brings up the keyboard once the screen is built.
                AppUtilsKt.showKeyboardDelayed(searchInput);
            }
        }
    }

    @Override
    public void onAddClick() {
        // A video means no more media may be added, so reaching here with one shows a toast and
        // closes the screen.
        if (this.imageAdapter.hasVideo()) {
            ToastUtils2.showToast(this, "数据异常");
            finish();
            return;
        }
        // Free slots out of nine, counting images only: with 4 images picked, 9 - 4 = 5 may still
        // be chosen; with 9 picked the result is 0 and the else branch shows a toast.
        int imageCount = 9 - this.imageAdapter.getImageCount();
        if (imageCount > 0) {
            // 9003 is the request code matched in onMediaSelected; the third argument is true only
            // when no image is picked yet, so all nine slots are free.
            requestImagePick(imageCount, 9003, imageCount >= 9);
        } else {
            ToastUtils2.showToast(this, "最多选择9张图片");
        }
    }

    @Override
    public void onMediaSelected(List<? extends LocalMedia> list, int requestCode) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Results carrying any other request code are ignored here.
        if (requestCode == 9003) {
            this.imageAdapter.addImages(list);
        }
    }

    /**
     * Text is required only when nothing is picked: with at least one image or video, publishing
     * goes ahead even with blank text; with no media, null or blank trimmed text stops with a
     * toast.
     */
    private final void validateAndPublish() {
        if (this.imageAdapter.getNonAddCount() <= 0) {
            TopicSearchBinding binding = getBinding();
            EditText searchInput;
            Editable text;
            String raw;
            String content;
            if (binding != null && (searchInput = binding.searchInput) != null && (text = searchInput.getText()) != null && (raw = text.toString()) != null) {
                content = StringsKt.trim((CharSequence) raw).toString();
            } else {
                content = null;
            }
            if (content == null || StringsKt.isBlank(content)) {
                ToastUtils2.showToast(this, "请输入想说的话");
                return;
            }
        }
        publishPost();
    }

    /**
     * Reads the trimmed text and the topic IDs again, then picks the video, text-only or image
     * path from what the adapter holds.
     */
    private final void publishPost() {
        TopicSearchBinding binding = getBinding();
        EditText searchInput;
        Editable text;
        String raw;
        String content;
        if (binding != null && (searchInput = binding.searchInput) != null && (text = searchInput.getText()) != null && (raw = text.toString()) != null) {
            content = StringsKt.trim((CharSequence) raw).toString();
        } else {
            content = null;
        }
        TopicSearchBinding binding2 = getBinding();
        TopicGroupView topicGroupView;
        ArrayList<Topic> topicList;
        String topicIds;
        if (binding2 != null && (topicGroupView = binding2.topicGroup) != null && (topicList = topicGroupView.getTopicList()) != null) {
            // Each topic id becomes a string before joinToText joins them: topics 12 and 40 give
            // the list "12", "40". A missing group or list leaves topicIds null.
            Collection<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topicList, 10));
            Iterator<Topic> it = topicList.iterator();
            while (it.hasNext()) {
                ids.add(String.valueOf(it.next().getId()));
            }
            topicIds = AppUtilsKt.joinToText(ids);
        } else {
            topicIds = null;
        }
        // Video path: the grid holds a video, so the images are not considered.
        if (this.imageAdapter.hasVideo()) {
            List<MediaItem> videoItems = new ArrayList<>();
            for (MediaItem mediaItem : this.imageAdapter.getData()) {
                if (mediaItem.isVideo() && !Intrinsics.areEqual(mediaItem.getUri().toString(), "content://add_image")) {
                    videoItems.add(mediaItem);
                }
            }
            // Exactly one video item must be present; any other count shows a toast, closes the
            // screen and publishes nothing.
            if (videoItems.size() != 1) {
                ToastUtils2.showToast(this, "数据异常，请重新选择");
                finish();
                return;
            }
            // Copied into final locals so the confirm callback can still use them after this
            // method returns.
            final Uri videoUri = videoItems.get(0).getUri();
            final String postContent = content;
            final String postTopics = topicIds;
            // The upload starts only from the dialog's confirm callback; dismissing the dialog
            // publishes nothing.
            AppUtilsKt.showRemindDialog(this, new RemindItem(getString(2131952905), Boolean.TRUE, null, null, null), null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The video is uploaded by a background service
                    Intent intent = new Intent(FeedPublishActivity.this, PushVideoFeedService.class);
                    intent.putExtra("paths", videoUri);
                    intent.putExtra("content", postContent);
                    intent.putExtra("topic", postTopics);
                    // The screen closes right after starting the service, so on this path no
                    // presenter callback and no loading dialog are involved.
                    FeedPublishActivity.this.startService(intent);
                    FeedPublishActivity.this.finish();
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        // Image path: collects picked images, leaving out the add tile and any video.
        List<MediaItem> imageItems = new ArrayList<>();
        for (MediaItem mediaItem2 : this.imageAdapter.getData()) {
            if (!Intrinsics.areEqual(mediaItem2.getUri().toString(), "content://add_image") && !mediaItem2.isVideo()) {
                imageItems.add(mediaItem2);
            }
        }
        ArrayList<Uri> imageUris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imageItems, 10));
        Iterator<MediaItem> it3 = imageItems.iterator();
        while (it3.hasNext()) {
            imageUris.add(it3.next().getUri());
        }
        // An empty image list means a text-only post; the loading dialog shown first is dismissed
        // later by onPublishSuccess or onError.
        if (imageUris.isEmpty()) {
            LoadingDialogHolder.instance.showDialog(this, false);
            FeedPublishPresenter presenter = getPresenter();
            if (presenter != null) {
                presenter.publishText(content, topicIds);
                return;
            }
            return;
        }
        LoadingDialogHolder.instance.showDialog(this, false);
        FeedPublishPresenter presenter2 = getPresenter();
        if (presenter2 != null) {
            presenter2.publishImages(imageUris, content, topicIds);
        }
    }

    @Override
    public void onPublishSuccess() {
        // Closes the loading dialog, posts PublishSuccessEvent on the default EventBus for any
        // subscribers, shows a toast from a string resource and closes the screen.
        LoadingDialogHolder.instance.dismissDialog();
        EventBus.getDefault().post(new PublishSuccessEvent());
        ToastUtils2.showToast(this, 2131952906);
        finish();
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The base class handles the error first; then the loading dialog opened by publishPost is
        // dismissed so the user can retry.
        super.onError(error);
        LoadingDialogHolder.instance.dismissDialog();
    }

    @Override
    protected FeedPublishPresenter createPresenter() {
        return new FeedPublishPresenter();
    }

    @Override
    protected TopicSearchBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflates the layout binding that every view lookup in initView2 goes through.
        TopicSearchBinding topicSearchBindingInflate = TopicSearchBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(topicSearchBindingInflate, "inflate(...)");
        return topicSearchBindingInflate;
    }
}
