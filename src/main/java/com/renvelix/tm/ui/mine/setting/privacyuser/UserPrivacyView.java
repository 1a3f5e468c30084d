/*
 * UserPrivacyPresenter drives every callback here. It calls showPrivacy after a load and closePage
 * after onError when the load fails. For each switch it calls either the set callback or onError
 * followed by the refresh callback.
 */
package com.renvelix.tm.ui.mine.setting.privacyuser;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.UserPrivacy;

/**
 * The privacy screen as its presenter sees it. Each switch has a "set" callback with the value the
 * server took and a "refresh" callback that puts the switch back after a failure.
 */
public interface UserPrivacyView extends ErrorView {
    void showPrivacy(UserPrivacy userPrivacy);

    /** The settings could not be loaded; the screen closes. */
    void closePage();

    void onAngelHideSet(int angelHide);

    void refreshAngelSwitch();

    void onDistanceHideSet(int distanceHide);

    void refreshDistanceSwitch();

    void onLevelHideSet(int levelHide);

    void refreshLevelSwitch();
}
