/*
 * Last link of the profile-save chain started by ProfilePresenter.updateProfile. It is built by
 * RequestOaid with the profile fields and OAID, then runs once SystemInfoManager supplies the
 * smengId. It passes all of these to ProfilePresenter.saveUserInfo, which picks the branch with or
 * without an avatar based on whether uri is null.
 */
package app.profile;

import kotlin.Unit;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 向服务器注册
final class SmengIdHandler extends Lambda implements Function1 {
    final ProfilePresenter presenter;
    final Uri uri;
    final String nick;
    final String birthday;
    final String sex;
    final String city;
    final String oaid;

    SmengIdHandler(ProfilePresenter presenter1, Uri uri, String nick, String birthday, String sex, String city, String oaid) {
        super(1);
        this.presenter = presenter1;
        this.uri = uri;
        this.nick = nick;
        this.birthday = birthday;
        this.sex = sex;
        this.city = city;
        this.oaid = oaid;
    }

    /**
     * The cast throws for any value that is not a String.
     */
    @Override
    public Object invoke(Object obj) {
        onSmengIdReceived((String) obj);
        return Unit.INSTANCE;
    }

    public final void onSmengIdReceived(String smengId) {
        // A null smengId throws here, so no registration request is sent and the loading dialog is
        // not closed by this path.
        Intrinsics.checkNotNullParameter(smengId, "smengId");
        ProfilePresenter.saveUserInfo(
                presenter,
                uri,
                nick,
                birthday,
                sex,
                city,
                oaid,
                smengId);
    }
}
