/*
 * Runs a screen where the user picks at most three interest tags of one category and hands the
 * picks back to the launching activity as its result. The category number and any already chosen
 * tags arrive as intent extras. The presenter loads the full tag list into onInterestsLoaded, and
 * the list then shows 15 tags at a time, cycled by the change button. Every pick or removal goes
 * through updateSelection. That method enforces the cap and calls refreshSelectedViews, which
 * redraws the removable chips and resets the activity result.
 */
package com.renvelix.tm.ui.mine.profile.interest;

import interest.InterestAdapter;
import interest.InterestSelectPresenter;
import interest.InterestSelectView;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import org.jetbrains.anko.internals.AnkoInternals;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FlowLayoutBinding;
import app.ui.binding.FrameImageTextBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.Tag;
import com.renvelix.tm.view.AppCommonButton;
import com.renvelix.tm.view.ProfileView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public final class InterestSelectActivity extends BaseActivity<InterestSelectView, InterestSelectPresenter, FlowLayoutBinding> implements InterestSelectView {
    /**
     * Shared instance holding the static start entry point, so callers go through Companion.start.
     */
    public static final Companion INSTANCE_COMPANION = new Companion(null);
    /**
     * Category number read from the "type" extra. It picks the header title, is passed to the
     * presenter's load and offsets the chip style given to ProfileView.
     */
    private int interestType;
    /**
     * Current picks. initView2 replaces this list with the incoming "content" extra,
     * updateSelection keeps it at three or fewer, and refreshSelectedViews sends it back as the
     * result.
     */
    private ArrayList<Tag> selectedItems = new ArrayList<>();
    /**
     * Every loaded tag is appended here; the visible page is always a subList slice of this list.
     */
    private List<Tag> interests = new ArrayList<>();
    private final InterestAdapter adapter = new InterestAdapter();
    /**
     * 1-based index of the 15-tag slice currently shown in the adapter.
     */
    private int page = 1;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The checkNotNullParameter call throws on a null selected list before the activity is
         * checked. A null activity only skips the launch. The "type" and "content" extras are the
         * keys initView2 reads.
         */
        public final void start(Activity activity, int requestCode, int type, List<Tag> selected) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selected, "selected");
            if (activity != null) {
                AnkoInternals.internalStartActivityForResult(activity, InterestSelectActivity.class, requestCode, new Pair[]{TuplesKt.to("type", type), TuplesKt.to("content", selected)});
            }
        }
    }

    public InterestSelectActivity() {
        super(false);
    }

    /**
     * Moves to the next 15-tag slice and wraps after the last one. For example, with 40 tags the
     * slices are 0–15, 15–30, then the partial 30–40, then back to 0–15.
     */
    private final void loadNextPage() {
        final class NextPageAction extends Lambda implements Function0 {
            // Shows the loaded interests 15 at a time, wrapping back to the first page.
            public final void showNextPage() {
                if (interests.size() <= 0) {
                    return;
                }
                // The page advances only while tags remain past the current page's end; otherwise
                // it wraps to 1.
                if (interests.size() - page * 15 > 0) {
                    page = page + 1;
                } else {
                    page = 1;
                }
                // If this page would run past the end of the list, the else branch clips the slice
                // end to the list size.
                if (page * 15 < interests.size()) {
                    adapter.setList(interests.subList((page - 1) * 15, page * 15));
                    return;
                }
                adapter.setList(interests.subList((page - 1) * 15, interests.size()));
            }

            @Override
            public Object invoke() {
                showNextPage();
                return Unit.INSTANCE;
            }

            NextPageAction() {
                super(0);
            }
        }
        AppUtilsKt.runSafely(null, new NextPageAction());
    }

    /**
     * Rebuilds the chip row from selectedItems so it always mirrors the picks, then refreshes the
     * adapter so list rows redraw their selected state.
     */
    private final void refreshSelectedViews() {
        ViewGroup container;
        this.adapter.notifyDataSetChanged();
        FlowLayoutBinding binding = getBinding();
        // With no binding, the old chips are left in place and no new chips are added, but the
        // result is still set.
        if (!(binding == null || (container = binding.tagFlow) == null)) {
            container.removeAllViews();
        }
        for (final Tag tag : this.selectedItems) {
            FlowLayoutBinding binding2 = getBinding();
            if (!(binding2 == null || (container = binding2.tagFlow) == null)) {
                // The last argument turns on the chip's delete action, which the lambda below
                // handles.
                ProfileView profileView = new ProfileView(this, this.interestType + 3, tag.getName(), true);
                final class DeleteAction extends Lambda implements Function1 {
                    public final void onDelete(String name) {
                        // Removal goes through updateSelection so the chips and the result are
                        // rebuilt after the tag is dropped.
                        updateSelection(tag, false);
                    }

                    @Override
                    public Object invoke(Object name) {
                        onDelete((String) name);
                        return Unit.INSTANCE;
                    }

                    DeleteAction() {
                        super(1);
                    }
                }
                profileView.setDeleteAction(new DeleteAction());
                container.addView(profileView);
            }
        }
        // The result is reset on every refresh, and initView2 refreshes once at startup. So
        // finishing at any point, even with no changes, returns RESULT_OK with the current picks.
        Intent intent = new Intent();
        intent.putExtra("content", this.selectedItems);
        setResult(RESULT_OK, intent);
    }

    /**
     * Removing a tag is always allowed. Adding is allowed only while fewer than three tags are
     * picked. For example, with three picked, a fourth tap shows the toast, leaves the list
     * unchanged and skips the refresh.
     */
    private final void updateSelection(Tag tag, boolean selected) {
        if (!selected || this.selectedItems.size() < 3) {
            if (selected) {
                this.selectedItems.add(tag);
            } else {
                this.selectedItems.remove(tag);
            }
            refreshSelectedViews();
            return;
        }
        ToastUtils2.showToast(this, "最多可选3个");
    }

    @Override
    public void onInterestsLoaded(List<Tag> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "lists");
        this.interests.addAll(list);
        this.page = 100;
        loadNextPage();
    }

    @Override
    protected void initView2() {
        ImageView imageView;
        TextView textView;
        FrameImageTextBinding titleBar;
        RecyclerView recyclerView;
        AppCommonButton changeButton;
        String string;
        // A missing "content" extra becomes an empty list, so the later calls never see null.
        this.interestType = getIntent().getIntExtra("type", 0);
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("content");
        if (parcelableArrayListExtra == null) {
            parcelableArrayListExtra = new ArrayList();
        }
        this.selectedItems = parcelableArrayListExtra;
        FlowLayoutBinding binding = getBinding();
        if (!(binding == null || (titleBar = binding.header) == null)) {
            imageView = titleBar.iconImage;
        } else {
            imageView = null;
        }
        final class BackAction extends Lambda implements Function0 {
            public final void close() {
                InterestSelectActivity.this.finish();
            }

            @Override
            public Object invoke() {
                close();
                return Unit.INSTANCE;
            }

            BackAction() {
                super(0);
            }
        }
        ClickUtils.setOnViewClick(imageView, new BackAction());
        FlowLayoutBinding binding2 = getBinding();
        if (!(binding2 == null || (titleBar = binding2.header) == null)) {
            textView = titleBar.labelText;
        } else {
            textView = null;
        }
        if (textView != null) {
            // Category numbers 1 to 6 each pick a fixed title; any other number falls to the
            // default branch.
            switch (this.interestType) {
                case 1:
                    string = "运动";
                    break;
                case 2:
                    string = "食物";
                    break;
                case 3:
                    string = "音乐";
                    break;
                case 4:
                    string = "电影";
                    break;
                case 5:
                    string = "消遣方式";
                    break;
                case 6:
                    string = "旅行足迹";
                    break;
                default:
                    string = "";
                    break;
            }
            textView.setText(string);
        }
        // The adapter gets the pick list, and its listener routes row taps through
        // updateSelection, so picks from the list obey the same cap as chip removals.
        this.adapter.setSelectedItems(this.selectedItems);
        final class SelectAction extends Lambda implements Function2 {
            public final void onSelect(Tag item, boolean selected) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                updateSelection(item, selected);
            }

            @Override
            public Object invoke(Object item, Object selected) {
                onSelect((Tag) item, (Boolean) selected);
                return Unit.INSTANCE;
            }

            SelectAction() {
                super(2);
            }
        }
        this.adapter.setSelectionListener(new SelectAction());
        FlowLayoutBinding binding3 = getBinding();
        if (!(binding3 == null || (recyclerView = binding3.list) == null)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        FlowLayoutBinding binding4 = getBinding();
        if (!(binding4 == null || (recyclerView = binding4.list) == null)) {
            recyclerView.setAdapter(this.adapter);
        }
        // Draws chips for the passed-in picks before any tags are loaded, and sets the first
        // result.
        refreshSelectedViews();
        FlowLayoutBinding binding5 = getBinding();
        if (binding5 != null) {
            changeButton = binding5.button;
        } else {
            changeButton = null;
        }
        final class ChangeAction extends Lambda implements Function0 {
            public final void showNext() {
                loadNextPage();
            }

            @Override
            public Object invoke() {
                showNext();
                return Unit.INSTANCE;
            }

            ChangeAction() {
                super(0);
            }
        }
        // Each press shows the next slice. With nothing loaded yet, loadNextPage returns without
        // changing anything.
        ClickUtils.setOnViewClick(changeButton, new ChangeAction());
        // Loading starts last, after the adapter and listeners are wired, so its result goes
        // through onInterestsLoaded into a ready list.
        InterestSelectPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadInterests(this.interestType);
        }
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected FlowLayoutBinding createBinding(LayoutInflater layoutInflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        FlowLayoutBinding binding = FlowLayoutBinding.inflate(layoutInflater);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    protected InterestSelectPresenter createPresenter() {
        return new InterestSelectPresenter();
    }
}
