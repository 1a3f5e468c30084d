/*
 * Presenter behind the profile view. updateProfile starts a chain: fetchOaid calls RequestOaid,
 * which calls requestOaid and then SmengIdHandler, which calls saveUserInfo and finally
 * uploadAndSave. uploadAndSave registers the user directly with an empty avatar when there is no
 * image. When there is an image, it first uploads it through MediaUploader and registers from
 * AvatarUploadCallback. Results and errors reach the view through the weak-view getter only while
 * it is still attached, and every save path closes the shared loading dialog. loadSmengId fetches
 * one value for the view. The two device-info methods send activation reports whose results are
 * discarded.
 */
package app.profile;


import app.ui2.AppUtilsKt;
import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

import android.net.Uri;

import app.chat.AppContext;
import app.chat.DataPrefs;
import app.chat.LoadingDialogHolder;
import app.chat.MediaUploader;
import app.chat.UserSession;

import app.json.ApiClient;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.AdvertHuaweiParams;
import com.renvelix.tm.entity.AdvertTencentParams;
import com.renvelix.tm.entity.DeviceInfo;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.internal.SystemInfoManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;

public final class ProfilePresenter extends WeakViewPresenter<ProfileView3> {
    /**
     * No-op handlers, so uploadDeviceInfo ignores both the response and any error.
     */
    private static final void onUploadDeviceInfoSuccess(Object o) {
    }

    private static final void onUploadDeviceInfoError(Throwable error) {
    }

    private static final void invokeOnSaved(Function1 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Shared error path for direct registration. It mirrors AvatarUploadCallback so that the
     * dialog closes whichever branch failed.
     */
    private static final void onUploadError(ProfilePresenter presenter, Throwable error) {
        LoadingDialogHolder.instance.dismissDialog();
        final ProfileView3 view = (ProfileView3) presenter.getView();
        if (null != view) {
            view.onError2(error);
        }
    }

    /**
     * Unlike the save errors, this goes to ErrorView.onError rather than onError2 and leaves the
     * loading dialog alone.
     */
    private static final void onLoadSmengIdError(ProfilePresenter presenter, Throwable error) {
        final ErrorView view = (ProfileView3) presenter.getView();
        if (null != view) {
            view.onError(error);
        }
    }

    private static final void invokeOnSmengId(Function1 handler, Object value) {
        handler.invoke(value);
    }


    /**
     * Same steps as AvatarSavedHandler, used for the branch that saves without an image.
     */
    static final class Saved extends Lambda implements Function1 {
        final ProfilePresenter presenter;

        /**
         * 个人信息保存成功
         */
        Saved(ProfilePresenter presenter1) {
            super(1);
            this.presenter = presenter1;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((User) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(User t) {
            LoadingDialogHolder.instance.dismissDialog();
            UserSession.INSTANCE.saveUser(t);
            final ProfileView3 view = (ProfileView3) presenter.getView();
            if (null != view) view.onSaved();
        }
    }

    /**
     * Passes the loaded string to view.onSuccess; if the view is gone the value is dropped.
     */
    static final class LoadSmengId extends Lambda implements Function1 {
        final ProfilePresenter presenter;

        LoadSmengId(ProfilePresenter presenter1) {
            super(1);
            this.presenter = presenter1;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((String) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(String smengId) {
            final ProfileView3 view = (ProfileView3) presenter.getView();
            if (null != view) view.onSuccess(smengId);
        }
    }

    // 拿到OAID后再获取smengId
    static final class RequestOaid extends Lambda implements Function1 {
        final ProfilePresenter presenter;
        final Uri uri;
        final String nick;
        final String birthday;
        final String sex;
        final String city;

        RequestOaid(ProfilePresenter presenter1, Uri uri, String nick, String birthday, String sex, String city) {
            super(1);
            this.presenter = presenter1;
            this.uri = uri;
            this.nick = nick;
            this.birthday = birthday;
            this.sex = sex;
            this.city = city;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((String) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(String oaid) {
            SystemInfoManager.INSTANCE.requestOaid(null, null,
                    new SmengIdHandler(presenter, uri, nick, birthday, sex, city, oaid));
        }
    }

    /**
     * Static bridge that lets SmengIdHandler, a separate class, reach the private uploadAndSave.
     */
    public static final void saveUserInfo(ProfilePresenter presenter, Uri uri, String nick, String birthday, String sex, String city, String oaid, String smengId) {
        presenter.uploadAndSave(uri, nick, birthday, sex, city, oaid, smengId);
    }

    private final void uploadAndSave(Uri uri, String nick, String birthday, String sex, String city, String oaid, String smengId) {
        // A null uri means no avatar, so the request is sent with an empty avatar path.
        if (uri == null) {
            Observable observable = app.ui2.AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi()
                    .registerUser(nick, "", birthday, sex, "",
                            DataPrefs.INSTANCE.getRegistMethod(), city, smengId, SystemInfoManager.INSTANCE.getAndroidId(), oaid)
            );
            final Saved handler = new Saved(this);
            final ProfilePresenter presenter = this;
            observable.subscribe(
                    (Consumer<? super User>) (user) -> {
                        invokeOnSaved(handler, user);
                    },
                    (Consumer<? super Throwable>) (t) -> {
                        onUploadError(presenter, t);
                    });
            // The early return keeps the upload branch from running as well.
            return;
        } else {
            // 有图片
            final AvatarUploadCallback handler2 = new AvatarUploadCallback(nick, birthday, sex, city, smengId, oaid, this);
            // The single image is wrapped in a one-item list; AvatarUploadCallback reads only its
            // first result path.
            MediaUploader.INSTANCE
                    .uploadMedia(app.chat.MediaUploader.AuthResType.AVATAR,
                            (Collection) CollectionsKt.listOf(uri),
                            app.chat.MediaUploader.MediaType.TYPE_IMAGE, handler2);
        }


    }

    public void loadSmengId() {
        // The getRandomNick response is what the view receives as its smengId argument.
        Observable observable = app.ui2.AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getRandomNick());
        final LoadSmengId handler = new LoadSmengId(this);
        final ProfilePresenter presenter = this;
        observable.subscribe(
                (Consumer<? super String>) (value) -> {
                    invokeOnSmengId(handler, value);
                },
                ((Consumer<? super Throwable>) (t) ->
                        onLoadSmengIdError(presenter, t))
        );

    }


    /**
     * 上传个人资料和OAID
     */
    public void updateProfile(Uri uri, String nick, String birthday, final String sex, final String city) {
        // nick, birthday and sex must be non-null, while uri and city may be null, since a null
        // uri selects the save without an image.
        Intrinsics.checkNotNullParameter(nick, "nick");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(sex, "sex");
        // 先请求OAID，再获取smengId，最后保存
        final RequestOaid handler = new RequestOaid(this, uri, nick, birthday, sex, city);
        final SystemInfoManager systemInfoManager = SystemInfoManager.INSTANCE;
        // Nothing is saved until this asynchronous chain reaches uploadAndSave, and no dialog
        // handling happens in this method.
        systemInfoManager.fetchOaid(handler);
    }



    /**
     * Builds the report from the current session user id and the device's IMEI, OAID and Android
     * id. Success and failure are both ignored.
     */
    public final void submitDeviceInfo(DeviceInfo deviceInfo) {
        Intrinsics.checkNotNullParameter(deviceInfo, "params");
        Observable observable = app.ui2.AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi()
                .reportHuaweiActive(new AdvertHuaweiParams(String.valueOf(UserSession.INSTANCE.getUserId()), deviceInfo.getImei(), deviceInfo.getOaid(), deviceInfo.getAndroidId(), "2")));
        observable.subscribe(
                (Consumer<? super Object>) (o) -> {
                    onDeviceInfoSubmitted(o);
                },
                (Consumer<? super Throwable>) (t) -> {
                    onDeviceInfoError(t);
                });
    }

    private static final void onDeviceInfoSubmitted(Object o) {
    }

    private static final void onDeviceInfoError(Throwable error) {
    }

    /**
     * Sends the same fields as submitDeviceInfo to a different report endpoint, also ignoring the
     * outcome.
     */
    public void uploadDeviceInfo(DeviceInfo deviceInfo) {
        Intrinsics.checkNotNullParameter(deviceInfo, "params");
        Observable observable = app.ui2.AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi()
                .reportTencentActive(new AdvertTencentParams(String.valueOf(UserSession.INSTANCE.getUserId()), deviceInfo.getImei(), deviceInfo.getOaid(), deviceInfo.getAndroidId(), "2")));
        observable.subscribe((Consumer<? super Object>) (o) -> {
            onUploadDeviceInfoSuccess(o);
        }, (Consumer<? super Throwable>) (t) -> {
            onUploadDeviceInfoError(t);
        });
    }

}
