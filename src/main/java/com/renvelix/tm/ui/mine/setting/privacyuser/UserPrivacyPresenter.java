/*
 * Each method sends one message API request, wraps it with mapResponse and subscribes, then hands
 * the result to the view fetched at that moment. On success, a switch method passes back the very
 * value it was called with, not a value read from the reply. On failure, the view gets onError
 * first and then the matching refresh, or closePage after a failed load, so a switch is reset
 * after the error is shown.
 */
package com.renvelix.tm.ui.mine.setting.privacyuser;

import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.UserPrivacy;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

/**
 * Loads and saves the privacy switches: hiding the guard (angel) list, the distance and the level.
 * Every answer re-reads getView() and is dropped when the screen is gone.
 */
public final class UserPrivacyPresenter extends WeakViewPresenter<UserPrivacyView> {
    public void loadPrivacy() {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getPrivacySettings()).subscribe(privacy -> {
            UserPrivacyView view = getView();
            if (view != null) {
                view.showPrivacy(privacy);
            }
        }, e -> {
            UserPrivacyView view = getView();
            if (view != null) {
                view.onError(e);
                view.closePage();
            }
        });
    }

    public void updateAngelHide(int value) {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().updateGuard(value)).subscribe(it -> {
            UserPrivacyView view = getView();
            if (view != null) {
                view.onAngelHideSet(value);
            }
        }, e -> {
            UserPrivacyView view = getView();
            if (view != null) {
                view.onError(e);
                view.refreshAngelSwitch();
            }
        });
    }

    public void updateDistanceHide(int value) {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().updateDistance(value)).subscribe(it -> {
            UserPrivacyView view = getView();
            if (view != null) {
                view.onDistanceHideSet(value);
            }
        }, e -> {
            UserPrivacyView view = getView();
            if (view != null) {
                view.onError(e);
                view.refreshDistanceSwitch();
            }
        });
    }

    /**
     * The level switch is saved together with the guard switch, whose current value comes from the
     * loaded settings (0 when they are not loaded yet).
     */
    public void updateLevelHide(UserPrivacy privacy, int value) {
        // Worked case: a null privacy, or a null angelHide, sends 0 for the guard switch;
        // angelHide 1 sends 1. The level request always carries both values.
        Integer angelHide = privacy != null ? privacy.getAngelHide() : null;
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().updatePrivacySettings(angelHide != null ? angelHide : 0, value)).subscribe(it -> {
            UserPrivacyView view = getView();
            if (view != null) {
                view.onLevelHideSet(value);
            }
        }, e -> {
            UserPrivacyView view = getView();
            if (view != null) {
                view.onError(e);
                view.refreshLevelSwitch();
            }
        });
    }
}
