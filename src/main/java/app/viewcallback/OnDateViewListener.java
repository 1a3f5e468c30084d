package app.viewcallback;

import android.view.View;

import java.util.Date;

public interface OnDateViewListener {

    /**
     * Delivers a date and then a view. Implementations must keep this order.
     */
    void onDateChanged(Date date, View view);
}
