/*
 * The callbacks TeenModeCodePresenter invokes after its SMS requests; it calls each one only while
 * this view is still attached.
 */
package mvp;

import com.renvelix.tm.base.ErrorView;

/**
 * The teen-mode code screen as TeenModeCodePresenter sees it. The failure callbacks report the
 * error themselves.
 */
public interface TeenModeCodeView extends ErrorView {
    /** The SMS code has been sent. */
    void onModeResult();

    void onRequestFailed(Throwable error);

    /** The SMS code was accepted: teen mode may be turned off. */
    void onTeenModeClosed();

    void onVerifyFailed(Throwable error);
}
