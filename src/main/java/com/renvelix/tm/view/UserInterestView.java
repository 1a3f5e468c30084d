/*
 * A plain AppCompatTextView subclass that adds nothing to its inherited behaviour.
 */
package com.renvelix.tm.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;

public final class UserInterestView extends AppCompatTextView {
  protected UserInterestView(Context context) {
    super(context);
  }
}
