/*
 * Shows two task lists, daily tasks in listView and new tasks in secondList, each backed by its
 * own TaskAdapter. Clicks from both lists go to one handler. The presenter reloads the task groups
 * on resume, after a successful sign and on CompleteTaskEvent, and hands them back through
 * showProfile. Clicking a task with status 0 opens the screen where it can be done, or signs in.
 * Clicking a task with status 1 asks the presenter to claim it. The claim result comes back in
 * showInviteResult, which updates the balance, marks the task as status 2 in whichever list holds
 * it, and shows a reward dialog.
 */
package com.renvelix.tm.ui.mine.task;

import app.task.list.TaskAdapter;
import app.task.list.TaskListPresenter;
import app.task.list.TaskListView;

import kotlin.Unit;
import kotlin.Pair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.BalanceChange;
import com.renvelix.tm.entity.Task;
import com.renvelix.tm.entity.TaskGroups;
import com.renvelix.tm.internal.PickSugerApplication;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.feed.publish.FeedPublishActivity;
import com.renvelix.tm.ui.mine.certification.CertificationCenterActivity;
import com.renvelix.tm.ui.mine.intro.EditIntroActivity;
import com.renvelix.tm.ui.mine.invitation.InvitationActivity;
import com.renvelix.tm.ui.mine.profile.ProfileActivity;
import com.renvelix.tm.ui.mine.setting.notify.NotificationActivity;
import com.renvelix.tm.ui.mine.videoauth.VideoAuthActivity;
import com.renvelix.tm.view.dialog.customdialog.CommonTipDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.DualListBinding;
import app.ui.binding.ItemIconTextBinding;

import event.CompleteTaskEvent;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.chat.NotificationHelper;
import app.chat.UserResourceStore;

public final class TaskCenterActivity extends BaseActivity<TaskListView, TaskListPresenter, DualListBinding> implements TaskListView {
    public static final Companion Companion = new Companion(null);
    private final TaskAdapter newTaskAdapter = new TaskAdapter();
    private final TaskAdapter dayTaskAdapter = new TaskAdapter();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null context is ignored; the activity is started with no extras.
         */
        public final void start(Context context) {
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, TaskCenterActivity.class, new Pair[0]);
            }
        }
    }

    public TaskCenterActivity() {
        super(true);
    }

    /**
     * Static bridge through which both list click actions reach the private handler.
     */
    public static final void dispatchTaskClick(TaskCenterActivity activity, Task task) {
        activity.handleTaskClick(task);
    }

    // Status 0 opens the page where the task can be done, status 1 hands the task to the presenter.
    private final void handleTaskClick(Task task) {
        // Only statuses 0 and 1 are handled; any other value, including the 2 set in
        // showInviteResult, makes a click do nothing.
        int status = task.getStatus();
        if (status == 0) {
            String task_id = task.getTask_id();
            // Each case label is the String hash of the id tested inside it; the equals check
            // stops a different id with the same hash from matching, and unknown ids fall to
            // default and return.
            switch (task_id.hashCode()) {
                case -2010285286:
                    if (!task_id.equals("LongCall")) {
                        return;
                    }
                    // Chat- and call-related ids open ContainerActivity with 0, while FirstComment
                    // and FirstThumb pass 1.
                    ContainerActivity.Companion.start(this, 0);
                    return;
                case -1886874068:
                    // The invitation page opens only when the application instance's isTencent()
                    // check returns false; otherwise the click is ignored.
                    if (!task_id.equals("InviteFriends") || PickSugerApplication.Companion.getInstance().isTencent()) {
                        return;
                    }
                    InvitationActivity.Companion.launch(this);
                    return;
                case -1439313080:
                    if (!task_id.equals("InitiateGreetChat")) {
                        return;
                    }
                    ContainerActivity.Companion.start(this, 0);
                    return;
                case -1229586588: {
                    if (!task_id.equals("SignToday")) {
                        return;
                    }
                    TaskListPresenter presenter = getPresenter();
                    if (presenter != null) {
                        // Signing does not change the list directly; onSignSuccess triggers the
                        // reload that refreshes it.
                        presenter.sign();
                        return;
                    }
                    return;
                }
                case -905817697:
                    if (!task_id.equals("MessageNotice")) {
                        return;
                    }
                    NotificationActivity.starter.start(this);
                    return;
                case -235886351:
                    if (!task_id.equals("InitiateVoiceChat")) {
                        return;
                    }
                    ContainerActivity.Companion.start(this, 0);
                    return;
                case -107992797:
                    if (!task_id.equals("CallTask")) {
                        return;
                    }
                    ContainerActivity.Companion.start(this, 0);
                    return;
                case -94686418:
                    if (!task_id.equals("PersonalInfo")) {
                        return;
                    }
                    break;
                case 396323975:
                    if (!task_id.equals("VideoIdentify")) {
                        return;
                    }
                    VideoAuthActivity.companion.startWithContext(this);
                    return;
                case 1004742736:
                    if (!task_id.equals("PublishDynamic")) {
                        return;
                    }
                    FeedPublishActivity.launcher.launch(this, null);
                    return;
                case 1035575727:
                    if (!task_id.equals("FirstComment")) {
                        return;
                    }
                    ContainerActivity.Companion.start(this, 1);
                    return;
                case 1301742314:
                    if (!task_id.equals("RealIdentify")) {
                        return;
                    }
                    CertificationCenterActivity.launcher.start(this);
                    return;
                case 1693818353:
                    if (!task_id.equals("UploadGallery")) {
                        return;
                    }
                    break;
                case 1758377984:
                    if (!task_id.equals("Manifesto")) {
                        return;
                    }
                    EditIntroActivity.launcher.start(this);
                    return;
                case 1822161190:
                    if (!task_id.equals("FirstThumb")) {
                        return;
                    }
                    ContainerActivity.Companion.start(this, 1);
                    return;
                case 1854262107:
                    if (!task_id.equals("InitiateWordChat")) {
                        return;
                    }
                    ContainerActivity.Companion.start(this, 0);
                    return;
                case 2063700542:
                    if (!task_id.equals("VoiceIdentify")) {
                        return;
                    }
                    // VoiceIdentify opens the same intro editor as Manifesto.
                    EditIntroActivity.launcher.start(this);
                    return;
                case 2116095930:
                    if (!task_id.equals("InitiateVideoChat")) {
                        return;
                    }
                    ContainerActivity.Companion.start(this, 0);
                    return;
                default:
                    return;
            }
            // PersonalInfo and UploadGallery both open the profile page.
            ProfileActivity.LAUNCHER.start(this);
            return;
        }
        if (status == 1) {
            TaskListPresenter presenter2 = getPresenter();
            if (presenter2 != null) {
                // Passes both id and type; the id comes back in showInviteResult to locate the
                // task in the lists.
                presenter2.sendInvite(task.getTask_id(), task.getTask_type());
            }
        }
    }

    @Override // app.task.list.TaskListView
    public void onSignSuccess() {
        TaskListPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadProfile();
        }
    }

    @Override // com.renvelix.tm.base.BaseActivity
    protected void initView2() {
        DualListBinding binding = getBinding();
        if (binding != null) {
            ItemIconTextBinding itemIconTextBinding = binding.commonBar;
            if (itemIconTextBinding != null) {
                View root = itemIconTextBinding.getRoot();
                if (root != null) {
                    // Colour value 0 makes the title bar background transparent.
                    root.setBackgroundColor(0);
                }
            }
        }
        TextView textView = null;
        DualListBinding dualListBinding = getBinding();
        ItemIconTextBinding itemIconTextBinding2;
        // backButton stays null when the binding or bar is missing, and is still passed to
        // ClickUtils.
        ImageView backButton = (dualListBinding == null || (itemIconTextBinding2 = dualListBinding.commonBar) == null) ? null : itemIconTextBinding2.icon;
        final class FinishAction extends Lambda implements Function0 {
            FinishAction() {
                super(0);
            }

            public final void run() {
                TaskCenterActivity.this.finish();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        ClickUtils.setOnViewClick(backButton, new FinishAction());
        DualListBinding binding2 = getBinding();
        if (binding2 != null) {
            ItemIconTextBinding itemIconTextBinding3 = binding2.commonBar;
            if (itemIconTextBinding3 != null) {
                textView = itemIconTextBinding3.subtitleText;
            }
        }
        if (textView != null) {
            textView.setText("任务中心");
        }
        DualListBinding binding3 = getBinding();
        if (binding3 != null) {
            RecyclerView recyclerView = binding3.listView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                // The first list holds daily tasks; showProfile fills it from getDayTask.
                recyclerView.setAdapter(this.dayTaskAdapter);
                final class DayTaskClickAction extends Lambda implements Function1 {
                    DayTaskClickAction() {
                        super(1);
                    }

                    public final void run(Task task) {
                        Intrinsics.checkNotNullParameter(task, "it");
                        TaskCenterActivity.dispatchTaskClick(TaskCenterActivity.this, task);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        run((Task) obj);
                        return Unit.INSTANCE;
                    }
                }
                this.dayTaskAdapter.setOnItemClick(new DayTaskClickAction());
            }
        }
        DualListBinding binding4 = getBinding();
        if (binding4 != null) {
            RecyclerView recyclerView2 = binding4.secondList;
            if (recyclerView2 != null) {
                recyclerView2.setLayoutManager(new LinearLayoutManager(this));
                recyclerView2.setAdapter(this.newTaskAdapter);
                final class NewTaskClickAction extends Lambda implements Function1 {
                    NewTaskClickAction() {
                        super(1);
                    }

                    public final void run(Task task) {
                        Intrinsics.checkNotNullParameter(task, "it");
                        TaskCenterActivity.dispatchTaskClick(TaskCenterActivity.this, task);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        run((Task) obj);
                        return Unit.INSTANCE;
                    }
                }
                // Both adapters use the same dispatch, so a task behaves the same whichever list
                // shows it.
                this.newTaskAdapter.setOnItemClick(new NewTaskClickAction());
            }
        }
    }

    @Override // com.renvelix.tm.base.BaseActivity
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override // com.renvelix.tm.base.BaseActivity
    protected DualListBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        DualListBinding dualListBindingInflate = DualListBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(dualListBindingInflate, "inflate(...)");
        return dualListBindingInflate;
    }

    @Override // com.renvelix.tm.base.BaseActivity
    protected TaskListPresenter createPresenter() {
        return new TaskListPresenter();
    }

    @Override // app.task.list.TaskListView
    public void showProfile(TaskGroups taskGroups) {
        // Only the first MessageNotice task in the new-task group is adjusted; the daily group is
        // not searched.
        Intrinsics.checkNotNullParameter(taskGroups, "taskCenter");
        Iterator it = taskGroups.getNewTask().iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((Task) obj).getTask_id(), "MessageNotice")) {
                break;
            }
        }
        Task task = (Task) obj;
        // The notification task follows whether notifications are enabled, unless it is already finished.
        if (task != null && task.getStatus() != 2) {
            // Example: the server sends status 0 and notifications are enabled, so the status
            // becomes 1 and a click claims the reward instead of opening NotificationActivity. If
            // notifications are later disabled, it returns to 0.
            task.setStatus(NotificationHelper.INSTANCE.areNotificationsEnabled(this) ? 1 : 0);
        }
        // Each adapter gets a fresh mutable copy, so later status changes touch the adapter's list
        // rather than the TaskGroups lists.
        this.newTaskAdapter.setNewInstance(CollectionsKt.toMutableList(taskGroups.getNewTask()));
        this.dayTaskAdapter.setNewInstance(CollectionsKt.toMutableList(taskGroups.getDayTask()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCompleteTaskEvent(CompleteTaskEvent completeTaskEvent) {
        Intrinsics.checkNotNullParameter(completeTaskEvent, "event");
        TaskListPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadProfile();
        }
    }

    @Override // com.renvelix.tm.base.BaseActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onResume() {
        // Reloading here also re-runs the notification check in showProfile, so returning from
        // NotificationActivity updates that task.
        super.onResume();
        TaskListPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadProfile();
        }
    }

    @Override // app.task.list.TaskListView
    public void showInviteResult(BalanceChange balanceChange, String id, int i) {
        Intrinsics.checkNotNullParameter(balanceChange, "coin");
        Intrinsics.checkNotNullParameter(id, "id");
        // The balance change is applied before any list or dialog update.
        UserResourceStore.INSTANCE.applyResourceChange(balanceChange);
        // The claimed id is searched in both lists because it may sit in either one; only the
        // first match in each list is marked.
        Iterator it = this.dayTaskAdapter.getData().iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((Task) obj).getTask_id(), id)) {
                break;
            }
        }
        Task task4 = (Task) obj;
        if (task4 != null) {
            task4.setStatus(2);
            // The whole list is redrawn because the item position is not tracked.
            this.dayTaskAdapter.notifyDataSetChanged();
        }
        Iterator it2 = this.newTaskAdapter.getData().iterator();
        Object obj2;
        while (true) {
            if (!it2.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it2.next();
            if (Intrinsics.areEqual(((Task) obj2).getTask_id(), id)) {
                break;
            }
        }
        Task task5 = (Task) obj2;
        if (task5 != null) {
            task5.setStatus(2);
            this.newTaskAdapter.notifyDataSetChanged();
        }
        // Points take precedence: with an integration change of 5.0 and a coin change of 10, only
        // the type 9 dialog is shown. When neither value is positive, no dialog appears.
        if (balanceChange.getIntegration_change() > 0.0f) {
            CommonTipDialog commonTipDialog = new CommonTipDialog(this, 9);
            commonTipDialog.setJifenInCome(balanceChange.getIntegration_change());
            AppUtilsKt.showCustomDialog(this, commonTipDialog);
        } else if (balanceChange.getCoin_change() > 0) {
            CommonTipDialog commonTipDialog2 = new CommonTipDialog(this, 3);
            commonTipDialog2.setCoinInCome(balanceChange.getCoin_change());
            AppUtilsKt.showCustomDialog(this, commonTipDialog2);
        }
    }
}
