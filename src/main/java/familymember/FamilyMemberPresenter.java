/*
 * Sends the family member calls through the message API and reports each result to the view, if
 * one is still attached. Loading a page shows it, and changing a deputy asks the view to reload.
 * Removing a member first posts FamilyChangeEvent, then drops the row. Every failure goes through
 * fail to onError.
 */
package familymember;

import com.renvelix.tm.base.WeakViewPresenter;

import org.greenrobot.eventbus.EventBus;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;
import event.FamilyChangeEvent;

/**
 * Pages through a family's members (ten a page) and carries out the leader's actions: naming or
 * removing a deputy (action 1 or 0) and removing a member.
 */
public final class FamilyMemberPresenter extends WeakViewPresenter<FamilyMemberView> {
    public void loadMembers(int familyId, int page) {
        // Pages are fixed at ten members; page is passed on as given.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getFamilyMembers(familyId, page, 10)).subscribe(members -> {
            FamilyMemberView view = getView();
            if (view != null) {
                view.showMembers(members);
            }
        }, this::fail);
    }

    public void setViceLeader(int familyId, int userId, int action) {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().updateFamilyDeputy(familyId, userId, action)).subscribe(ok -> {
            FamilyMemberView view = getView();
            if (view != null) {
                view.finishRefresh();
            }
        }, this::fail);
    }

    public void kickMember(int familyId, int userId, int position) {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().removeFamilyMember(familyId, userId)).subscribe(ok -> {
            // The event is posted even when the view is gone, so subscribers still learn of the
            // change.
            EventBus.getDefault().post(new FamilyChangeEvent());
            FamilyMemberView view = getView();
            if (view != null) {
                view.removeItem(position);
            }
        }, this::fail);
    }

    private void fail(Throwable e) {
        FamilyMemberView view = getView();
        if (view != null) {
            view.onError(e);
        }
    }
}
