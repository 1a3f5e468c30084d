package app.ui2;

import Q6.u_2;

import android.content.Context;

import com.renvelix.tm.ui.WebBrowserActivity;

import j7.g_2;

/**
 * Click target for spans over the privacy title. It keeps the context and title it was built with,
 * and always opens the same fixed page.
 */
final class OpenPrivacyPage extends d7.m_2 implements c7.a_2 {
   final Context context;
   final String title;

   OpenPrivacyPage(Context context, String title) {
      super(0);
      this.context = context;
      this.title = title;
   }

   // Opens the page with the 《》 marks stripped from the title
   public final void open() {
      WebBrowserActivity.Companion.start(
            this.context,
            g_2.x(g_2.x(this.title, "\u300a", "", false, 4, null), "\u300b", "", false, 4, null),
            "https://app.example/static/privacy.html"
      );
   }

   @Override
   public Object invoke() {
      this.open();
      return u_2.a;
   }
}
