/*
 * Both calls send the signed-in user's id from UserSession along with their own arguments. Results
 * reach ProfileContract only while getView() is not null.
 */
package profile;

import com.renvelix.tm.base.WeakViewPresenter;

import app.chat.UserSession;
import app.json.ApiClient;
import app.ui2.AppUtilsKt;

/**
 * The user's blacklist: pages of blocked users, and lifting a block. The server lifts the block
 * for calls and messages (IM) as well.
 */
public final class ProfilePresenter extends WeakViewPresenter<ProfileContract> {
    /** page 0 is the first page. */
    public void loadBlacklist(int page) {
        // The page is handed to the view as it arrives, whether empty or not.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getBlackList(page, UserSession.INSTANCE.getUserId())).subscribe(users -> {
            ProfileContract view = getView();
            if (view != null) {
                view.showUsers(users);
            }
        }, e -> {
            ProfileContract view = getView();
            if (view != null) {
                view.onError(e);
            }
        });
    }

    /** Action 1 lifts the block (0 sets one). tencentId is the user's IM id, whose block the server lifts too. */
    public void unblockUser(int userId, String tencentId) {
        // The first id is the current user and the second is the user being unblocked. Success is
        // silent: nothing on this path refreshes the list, and only a failure reaches onError.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().updateBlackList(UserSession.INSTANCE.getUserId(), userId, 1)).subscribe(it -> {
        }, e -> {
            ProfileContract view = getView();
            if (view != null) {
                view.onError(e);
            }
        });
    }
}
