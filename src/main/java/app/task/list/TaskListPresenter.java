/*
 * Issues the task center requests and passes their results to the attached TaskListView. Each
 * method wraps an API call with mapResponse and subscribes with a success handler and an error
 * handler. Both handlers re-read getView and drop the result when it returns null, so a view that
 * is gone before the response arrives gets no callback. Failures from every call go to onError.
 */
package app.task.list;

import com.renvelix.tm.base.WeakViewPresenter;

import app.json.ApiClient;

import app.ui2.AppUtilsKt;

public final class TaskListPresenter extends WeakViewPresenter<TaskListView> {
    public void loadProfile() {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getTaskCenter()).subscribe((data) -> {
            TaskListView view = getView();
            if (view != null) {
                view.showProfile(data);
            }
        }, e -> {
            TaskListView view = getView();
            if (view != null) {
                view.onError(e);
            }
        });
    }

    public void sendInvite(String id, int tag) {
        // The id and tag sent with completeTask are passed back, so the view can tell which
        // request this result answers.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().completeTask(id, tag)).subscribe((data) -> {
            TaskListView view = getView();
            if (view != null) {
                view.showInviteResult(data, id, tag);
            }
        }, e -> {
            TaskListView view = getView();
            if (view != null) {
                view.onError(e);
            }
        });
    }

    public void sign() {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().signIn()).subscribe(success -> {
            TaskListView view = getView();
            if (view != null) {
                view.onSignSuccess();
            }
        }, e -> {
            TaskListView view = getView();
            if (view != null) {
                view.onError(e);
            }
        });
    }
}
