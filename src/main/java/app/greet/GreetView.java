package app.greet;

import com.renvelix.tm.base.ErrorView;

/**
 * The main screen as GreetPresenter sees it.
 */
public interface GreetView extends ErrorView {
    /** The IM login has succeeded. */
    void onImLoggedIn();

    /** Acts on the activity that is on top, which need not be the main screen. */
    void notifyTopActivity();

    /** A greeting was refused with code 10022; the main screen has nothing more to show for it. */
    default void onGreetingBlocked() {
    }
}
