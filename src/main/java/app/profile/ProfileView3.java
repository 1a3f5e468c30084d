/*
 * Callbacks ProfilePresenter uses to report saving, the loaded value and errors.
 */
package app.profile;

import com.renvelix.tm.base.ErrorView;

/**
 * 个人页面
 */
public interface ProfileView3 extends ErrorView {

    void onSaved();

    void onSuccess(String smengId);

    void onError2(Throwable error);

}
