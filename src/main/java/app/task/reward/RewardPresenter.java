/*
 * Fetches a page of feed items, reports an item under the current session's user id, and deletes
 * an item. Results reach the attached RewardView only when getView is non-null. Page-load failures
 * go to showError, and the other failures go to onError.
 */
package app.task.reward;

import org.greenrobot.eventbus.EventBus;

import com.renvelix.tm.base.WeakViewPresenter;

import app.event.DeleteFeedEvent;
import app.event.RewardRefreshEvent;

import app.json.ApiClient;

import app.chat.UserSession;

import app.ui2.AppUtilsKt;

public final class RewardPresenter extends WeakViewPresenter<RewardView> {
    public void loadTasks(int page, int size) {

        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getDynamicFeedBySearcher(page, size, 10)).subscribe((data) -> {
            RewardView view = getView();
            if (view != null) {
                view.showTasks(data);
            }
        }, e -> {
            RewardView view = getView();
            if (view != null) {
                view.showError(e);
            }
        });
    }

    public void submitReason(int taskId, String reason) {
        // Sends the session's user id, the taskId and the reason. On success only onClaimed is
        // called, and no payload is passed on.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().reportUser(UserSession.INSTANCE.getUserId(), taskId, 1, reason)).subscribe(success -> {
            RewardView view = getView();
            if (view != null) {
                view.onClaimed();
            }
        }, e -> {
            RewardView view = getView();
            if (view != null) {
                view.onError(e);
            }
        });
    }

    public void claimReward(final int taskId) {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().deleteDynamic(taskId)).subscribe(balance -> {
            // Success is broadcast on the default EventBus rather than sent to the view: first a
            // DeleteFeedEvent carrying the deleted id, then a RewardRefreshEvent, in that order.
            EventBus.getDefault().post(new DeleteFeedEvent(taskId));
            EventBus.getDefault().post(new RewardRefreshEvent());
        }, e -> {
            RewardView view = getView();
            if (view != null) {
                view.onError(e);
            }
        });
    }
}
