package app.fadeanim;

import android.view.View;

public interface ViewAnimation {

    /**
     * Starts an effect on the view. FadeAction returns as soon as its animator has started.
     */
    void animate(View view);
}
