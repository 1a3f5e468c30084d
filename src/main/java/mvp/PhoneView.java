/*
 * Receives the outcome of PhonePresenter's code request: the number on success, or the error
 * followed by a failure signal.
 */
package mvp;

import com.renvelix.tm.base.ErrorView;

/**
 * The phone-number screen as PhonePresenter sees it. A failure is reported through onError first,
 * then onRequestFailed.
 */
public interface PhoneView extends ErrorView {
    /** The SMS code has been sent to phone. */
    void onPhoneReady(String phone);

    void onRequestFailed();
}
