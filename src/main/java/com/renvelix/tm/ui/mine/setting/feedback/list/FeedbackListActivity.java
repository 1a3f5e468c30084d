/*
 * Shows the feedback entries for the user id passed in the "user" extra, fetched with
 * getSuggestionDetail from the message API. initView2 reads the id, wires the back icon and title,
 * the button that opens FeedbackActivity for the same user and the list, then loads once. The
 * @Subscribe handler reloads whenever a FeedbackEvent reaches it. Every successful load replaces
 * the whole list with the response. There is no presenter: the request runs here, and errors go to
 * BaseActivity.onError.
 */
package com.renvelix.tm.ui.mine.setting.feedback.list;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

import adapter.FeedbackListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.json.ApiClient;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.Moment;
import com.renvelix.tm.ui.mine.setting.feedback.FeedbackActivity;

import app.ui.binding.ButtonListBinding;
import app.ui.binding.FrameImageTextBinding;

import event.FeedbackEvent;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

public final class FeedbackListActivity extends BaseActivity {
    /**
     * start ignores a null context and puts the user id under the "user" key that initView2 reads.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * The adapter is built on the first requireAdapter call, which happens in initView2.
     */
    private final Lazy<FeedbackListAdapter> adapterLazy = LazyKt.lazy(AdapterInitializer.INSTANCE);

    /**
     * 0 until initView2 runs, and also 0 when the "user" extra is missing.
     */
    private int userId;

    public FeedbackListActivity() {
        super(true);
    }

    public static final class Launcher {
        private Launcher() {}
        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(Context context, int userId) {
            if (context != null) {
                Pair[] elements = {TuplesKt.to("user", userId)};
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, FeedbackListActivity.class, elements);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void addFeedbackEvent(FeedbackEvent addFeedbackEvent) {
        // The event content is ignored; any FeedbackEvent just triggers a full reload.
        loadFeedbacks();
    }

    private final void loadFeedbacks() {
        // The request uses userId as it is at call time, so it must run after initView2 has set
        // it.
        Observable mapResponse = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getSuggestionDetail(this.userId));
        Function1 function = new LoadFeedbacksAction();
        FeedbackListActivity activity = this;
        // A success goes to LoadFeedbacksAction and an error goes to handleError.
        mapResponse.subscribe(o -> {
            invokeCallback(function, o);
        }, (Consumer<Throwable>) e1 -> {
            handleError(activity, e1);
        });
    }

    private static final void invokeCallback(Function1 function, Object o) {
        function.invoke(o);
    }

    private static final void handleError(FeedbackListActivity feedbackListActivity, Throwable error) {
        feedbackListActivity.onError(error);
    }

    private final FeedbackListAdapter requireAdapter() {
        return this.adapterLazy.getValue();
    }

    @Override
    protected void initView2() {
        FrameImageTextBinding header;
        // Set before loadFeedbacks below, which sends this id.
        this.userId = getIntent().getIntExtra("user", 0);

        ButtonListBinding binding = (ButtonListBinding) getBinding();
        TextView labelView = null;
        // The back icon comes from the footer include, which also holds the title.
        ImageView backIcon = (binding == null || (header = binding.footer) == null) ? null : header.iconImage;
        ClickUtils.setOnViewClick(backIcon, new FinishAction());

        FrameImageTextBinding header2;
        ButtonListBinding binding3 = (ButtonListBinding) getBinding();
        if (!(binding3 == null || (header2 = binding3.footer) == null)) {
            labelView = header2.labelText;
        }
        if (labelView != null) {
            // Fixed title text, not a string resource.
            labelView.setText("详情");
        }

        ButtonListBinding binding4 = (ButtonListBinding) getBinding();
        // The action button opens FeedbackActivity for the same user.
        ClickUtils.setOnViewClick(binding4 != null ? binding4.actionButton : null, new LaunchFeedbackAction());

        ButtonListBinding binding5 = (ButtonListBinding) getBinding();
        RecyclerView recyclerView = binding5 != null ? binding5.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

        ButtonListBinding binding6 = (ButtonListBinding) getBinding();
        RecyclerView recyclerView2 = binding6 != null ? binding6.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(requireAdapter());
        }

        // The list is loaded after the adapter is attached, so the first response has somewhere to
        // go.
        loadFeedbacks();
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected ButtonListBinding createBinding(LayoutInflater layoutInflater) {
        return ButtonListBinding.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        // No presenter: loadFeedbacks calls ApiClient directly.
        return null;
    }


    /**
     * Function0 adapter for ClickUtils. invoke finishes the activity.
     */
    private final class FinishAction extends Lambda implements Function0 {
        public FinishAction() {
            super(0);
        }
        public final void close() {
            FeedbackListActivity.this.finish();
        }

        @Override
        public Object invoke() {
            close();
            return Unit.INSTANCE;
        }
    }

    private final class LaunchFeedbackAction extends Lambda implements Function0 {
        public LaunchFeedbackAction() {
            super(0);
        }
        public final void launch() {
            // userId is read at click time, so the button uses the id set in initView2.
            FeedbackActivity.launcher.start(FeedbackListActivity.this, FeedbackListActivity.this.userId);
        }

        @Override
        public Object invoke() {
            launch();
            return Unit.INSTANCE;
        }
    }


    /**
     * Success callback. Each response replaces every row with a mutable copy, so reloads never
     * append.
     */
    private final class LoadFeedbacksAction extends Lambda implements Function1 {
        public LoadFeedbacksAction() {
            super(1);
        }

        public final void onLoaded(List<Moment> list) {
            requireAdapter().setNewInstance(CollectionsKt.toMutableList(list));
        }

        @Override
        public Object invoke(Object o) {
            // The result is cast to List. A response of any other type would throw
            // ClassCastException here.
            onLoaded((List) o);
            return Unit.INSTANCE;
        }
    }
}
