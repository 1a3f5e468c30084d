package app.viewcallback;

import android.view.View;

/**
 * Single-method callback that takes a View, so a lambda can implement it.
 */
public interface ViewConsumer {

    void accept(View view);
}
