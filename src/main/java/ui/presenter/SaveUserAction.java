/*
 * Singleton one-argument Kotlin function that casts its argument to User, stores it in UserSession
 * and returns Unit. CallPresenter uses it to keep the signed-in user's fetched profile.
 */
package ui.presenter;

import kotlin.Unit;

import app.chat.UserSession;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.entity.User;

import kotlin.jvm.internal.Lambda;

final class SaveUserAction extends Lambda implements Function1 {
    public static final SaveUserAction INSTANCE = new SaveUserAction();

    SaveUserAction() {
        super(1);
    }

    public final void saveUser(User user) {
        UserSession userSession = UserSession.INSTANCE;
        userSession.saveUser(user);
    }

    @Override
    public Object invoke(Object p1) {
        saveUser((User) p1);
        return Unit.INSTANCE;
    }
}
