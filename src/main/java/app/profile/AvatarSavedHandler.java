/*
 * Kotlin one-argument function run when registration after an avatar upload returns a User. It
 * closes the loading dialog, stores the user in UserSession and tells the profile view it was
 * saved. The view is only told if the presenter still holds it.
 */
package app.profile;

import kotlin.Unit;

import app.chat.LoadingDialogHolder;
import app.chat.UserSession;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.entity.User;

import kotlin.jvm.internal.Lambda;

final class AvatarSavedHandler extends Lambda implements Function1 {
    final ProfilePresenter presenter;

    AvatarSavedHandler(ProfilePresenter presenter1) {
        super(1);
        this.presenter = presenter1;
    }

    /**
     * Generic entry point; the cast throws ClassCastException for any value that is not a User.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((User) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(User t) {
        LoadingDialogHolder.instance.dismissDialog();
        UserSession.INSTANCE.saveUser(t);
        final ProfileView3 view = (ProfileView3) presenter.getView();
        if (null != view) {
            view.onSaved();
        }
    }
}
