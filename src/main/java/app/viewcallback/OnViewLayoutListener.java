package app.viewcallback;

import android.view.View;

public interface OnViewLayoutListener {

    /**
     * Arguments arrive as oldBottom, left, right, then the view. Implementations must keep this
     * order.
     */
    void onChanged(int oldBottom, int left, int right, View view);
}
