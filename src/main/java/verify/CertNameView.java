/*
 * Callbacks CertNamePresenter drives on the real-name form; failures arrive through the inherited
 * ErrorView, after hideLoadingOnFail.
 */
package verify;

import com.renvelix.tm.base.ErrorView;

/**
 * The real-name form as CertNamePresenter sees it.
 */
public interface CertNameView extends ErrorView {
    void hideLoading();

    void hideLoadingOnFail();

    /** The face-check page to open next, or null/blank when no face step is needed. */
    void onNextStep(String url);

    void onVerifySuccess();
}
