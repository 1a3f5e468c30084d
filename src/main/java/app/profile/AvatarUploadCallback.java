/*
 * Continues profile saving once MediaUploader has uploaded the avatar. onSuccess sends the
 * registration request with the first uploaded path as the avatar and all profile fields held from
 * construction. The result goes to AvatarSavedHandler, and errors close the loading dialog and
 * reach the view through onError2. onFailure takes the same error path without sending any
 * request. Fields are fixed at construction, so each upload needs its own callback instance.
 */
package app.profile;

import io.reactivex.rxjava3.core.Observable;

import app.chat.DataPrefs;
import app.chat.LoadingDialogHolder;
import app.chat.MediaUploader;

import app.json.ApiClient;

import app.ui2.AppUtilsKt;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.entity.User;
import com.renvelix.tm.internal.SystemInfoManager;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class AvatarUploadCallback implements MediaUploader.UploadCallback {
    final String nick;
    final String birthday;
    final String sex;
    final String city;
    final String smengId;
    final String oaid;
    final ProfilePresenter presenter;

    AvatarUploadCallback(String nick, String birthday, String sex, String city, String smengId, String oaid, ProfilePresenter profilePresenter) {
        this.nick = nick;
        this.birthday = birthday;
        this.sex = sex;
        this.city = city;
        this.smengId = smengId;
        this.oaid = oaid;
        this.presenter = profilePresenter;
    }

    @Override
    public void onSuccess(List<String> list) {
        // A null list throws here, before any request is sent.
        Intrinsics.checkNotNullParameter(list, "paths");
        // Only index 0 is read, so extra paths are ignored and an empty list throws
        // IndexOutOfBoundsException.
        final Observable mapResponse = AppUtilsKt.mapResponse(ApiClient.INSTANCE
                .getMessageApi().registerUser(nick, list.get(0),
                        birthday, sex, "",
                        DataPrefs.INSTANCE.getRegistMethod(), city, smengId, SystemInfoManager.INSTANCE.getAndroidId(), oaid));
        final ProfilePresenter presenter = this.presenter;
        final ProfilePresenter presenter2 = this.presenter;
        final AvatarSavedHandler handler = new AvatarSavedHandler(presenter2);
        // Success hands the User to AvatarSavedHandler, which closes the dialog, saves the session
        // and notifies the view.
        mapResponse.subscribe((Consumer<? super User>) ((user) -> {
            invokeSaved(handler, user);
        }), (Consumer<? super Throwable>) (t) -> reportUploadError(presenter, t));
    }

    private static final void invokeSaved(Function1 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * The dialog is dismissed before the view check, so it closes even when the view has already
     * been released.
     */
    private static final void reportUploadError(ProfilePresenter presenter, Throwable error) {
        LoadingDialogHolder.instance.dismissDialog();
        final ProfileView3 view = (ProfileView3) presenter.getView();
        if (null != view) {
            view.onError2(error);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        LoadingDialogHolder.instance.dismissDialog();
        final ProfileView3 view = (ProfileView3) this.presenter.getView();
        if (null != view) {
            view.onError2(error);
        }
    }
}
