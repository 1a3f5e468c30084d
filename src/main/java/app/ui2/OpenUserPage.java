/*
 * Click action built by buildPrivacyText for each match of the user title; it opens
 * WebBrowserActivity with the cleaned title and a fixed user page address.
 */
package app.ui2;

import kotlin.Unit;

import android.content.Context;

import com.renvelix.tm.ui.WebBrowserActivity;

import kotlin.text.StringsKt;

final class OpenUserPage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   final Context context;
   final String title;

   OpenUserPage(Context context, String title) {
      super(0);
      this.context = context;
      this.title = title;
   }

   // Opens the page with the 《》 marks stripped from the title
   public final void open() {
      // Example: 《X》 is passed as X; both marks are removed wherever they appear, not only at the
      // ends.
      WebBrowserActivity.Companion.start(
            this.context,
            StringsKt.replace(StringsKt.replace(this.title, "\u300a", "", false), "\u300b", "", false),
            "https://app.example/static/user.html"
      );
   }

   @Override
   public Object invoke() {
      this.open();
      return Unit.INSTANCE;
   }
}
