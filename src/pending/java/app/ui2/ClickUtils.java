package app.ui2;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.dialog.DebouncedClickListener;
import app.span.ClickableColorSpan;

import c7.r_2;

import j7.g_2;

import Q6.u_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for wiring listeners and link text onto views. Every view argument may be null,
 * and then the call does nothing.
 */
public final class ClickUtils {
   /**
    * Registers one TextWatcher whose three callbacks pass their arguments through unchanged. The
    * callbacks must be non-null even when editText is null, because they are checked first.
    */
   public static final void watchText(
         EditText editText,
         final r_2<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, u_2> beforeChanged,
         final r_2<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, u_2> onChanged,
         final c7.l_2<? super Editable, u_2> afterChanged
   ) {
      d7.l_2.g(beforeChanged, "beforeChanged");
      d7.l_2.g(onChanged, "onChanged");
      d7.l_2.g(afterChanged, "afterChanged");
      // A null EditText means no watcher is registered and no error is raised.
      if (editText != null) {
         editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               beforeChanged.c(s, start, count, after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
               onChanged.c(s, start, before, count);
            }

            public void afterTextChanged(Editable s) {
               afterChanged.invoke(s);
            }
         });
      }

   }

   // Fills in no-op callbacks for the arguments flagged in the mask
   public static void watchText$default(
         EditText editText,
         r_2 beforeChanged,
         r_2 onChanged,
         c7.l_2 afterChanged,
         int mask,
         Object marker
   ) {
      // Bit 1 replaces beforeChanged and bit 2 replaces onChanged with no-op callbacks.
      // afterChanged has no default and must always be supplied.
      if ((mask & 1) != 0) {
         beforeChanged = NoopBeforeChanged.INSTANCE;
      }
      if ((mask & 2) != 0) {
         onChanged = NoopOnChanged.INSTANCE;
      }
      watchText(editText, beforeChanged, onChanged, afterChanged);
   }

   /**
    * Clicks go through DebouncedClickListener. setOnViewClick is the variant that attaches a plain
    * listener.
    */
   public static final void setOnClickAction(View view, c7.a_2<u_2> action) {
      d7.l_2.g(action, "action");
      if (view != null) {
         view.setOnClickListener(new DebouncedClickListener(action));
      }

   }

   /**
    * A null context gives an empty span. Otherwise the filled-in text is returned even if adding
    * spans fails partway, leaving some or none of the links in place.
    */
   public static final SpannableString buildPrivacyText(final Context context) {
      if (context == null) {
         return new SpannableString("");
      } else {
         String template = context.getString(2131952418);
         d7.l_2.f(template, "getString(...)");
         // Fill in the app and company placeholders of the template
         final String text = g_2.x(g_2.x(template, "#app_name#", "\u62fe\u7cd6\u4e50", false, 4, null),
               "#company_name#",
               "Example Company",
               false, 4, null
         );
         final SpannableString spannable = new SpannableString(text);

         // Turns every occurrence of the document titles into a clickable link
         final class SpanApplier extends d7.m_2 implements c7.a_2 {
            SpanApplier() {
               super(0);
            }

            public final void applySpans() {
               String privacyTitle = context.getString(2131952940);
               d7.l_2.f(privacyTitle, "getString(...)");
               String userTitle = context.getString(2131952941);
               d7.l_2.f(userTitle, "getString(...)");
               String collectionTitle = context.getString(2131952942);
               d7.l_2.f(collectionTitle, "getString(...)");
               String sdkTitle = context.getString(2131952943);
               d7.l_2.f(sdkTitle, "getString(...)");

               // Each occurrence gets its own span, exactly the title's length long. A title of
               // length 6 found at 10 and 40 gives spans 10–16 and 40–46. Flag 33 is
               // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not join
               // the link.
               for (Number index : indexesOf(text, privacyTitle)) {
                  int start = index.intValue();
                  spannable.setSpan(
                        new ClickableColorSpan(context.getResources().getColor(2131099895), new OpenPrivacyPage(context, privacyTitle)),
                        start,
                        privacyTitle.length() + start,
                        33
                  );
               }

               for (Number index : indexesOf(text, userTitle)) {
                  int start = index.intValue();
                  spannable.setSpan(
                        new ClickableColorSpan(context.getResources().getColor(2131099895), new OpenUserPage(context, userTitle)),
                        start,
                        userTitle.length() + start,
                        33
                  );
               }

               for (Number index : indexesOf(text, collectionTitle)) {
                  int start = index.intValue();
                  spannable.setSpan(
                        new ClickableColorSpan(context.getResources().getColor(2131099895), new OpenCollectionPage(context, collectionTitle)),
                        start,
                        collectionTitle.length() + start,
                        33
                  );
               }

               for (Number index : indexesOf(text, sdkTitle)) {
                  int start = index.intValue();
                  spannable.setSpan(
                        new ClickableColorSpan(context.getResources().getColor(2131099895), new OpenSdkPage(context, sdkTitle)),
                        start,
                        sdkTitle.length() + start,
                        33
                  );
               }

            }

            @Override
            public Object invoke() {
               applySpans();
               return u_2.a;
            }
         }
         AppUtilsKt.runSafely(null, new SpanApplier(), 1, null);
         return spannable;
      }
   }

   /**
    * Returns the start of each occurrence of child in text, in increasing order. Each search
    * starts at the previous match plus child.length(), so overlapping matches are skipped. For
    * "aaaa" with child "aa" this gives 0 and 2, not 0, 1 and 2.
    */
   public static final List<Integer> indexesOf(String text, String child) {
      d7.l_2.g(child, "child");
      if (text == null) {
         return R6.m_2.g();
      } else {
         List<Integer> indexes = new ArrayList<>();
         if (g_2.q(text) || g_2.q(child)) {
            return indexes;
         } else {
            int index = 0;

            while (g_2.R(text, child, index, false, 4, null) != -1) {
               index = g_2.R(text, child, index, false, 4, null);
               indexes.add(index);
               index += child.length();
            }

            return indexes;
         }
      }
   }

   /**
    * Null gives "". Whole numbers lose their trailing ".0": 3.0f becomes "3" and 2.5f stays "2.5".
    * 1.0E10 also stays as it is, because it does not end in ".0".
    */
   public static final String formatFloat(Float value) {
      if (value == null) {
         return "";
      } else {
         final String valueStr = String.valueOf(value);
         final d7.u_2 result = new d7.u_2<>();
         // Seeded with the untrimmed text, so a trim that fails still leaves a usable result.
         result.b = valueStr;

         // Drops a trailing ".0" from whole numbers
         final class TrailingZeroTrimmer extends d7.m_2 implements c7.a_2 {
            TrailingZeroTrimmer() {
               super(0);
            }

            public final void trim() {
               String trimmed;
               if (g_2.n(valueStr, ".0", false, 2, null)) {
                  trimmed = valueStr.substring(0, valueStr.length() - 2);
                  d7.l_2.f(trimmed, "this as java.lang.String\u2026ing(startIndex, endIndex)");
               } else {
                  trimmed = valueStr;
               }

               result.b = trimmed;
            }

            @Override
            public Object invoke() {
               trim();
               return u_2.a;
            }
         }
         AppUtilsKt.runSafely(null, new TrailingZeroTrimmer(), 1, null);
         return (String) result.b;
      }
   }

   /**
    * Referenced ids are looked up from the group's root view. An id not found there yields null,
    * which setOnClickAction skips. All referenced views share one action.
    */
   public static final void setGroupClick(Group group, c7.a_2<u_2> action) {
      d7.l_2.g(action, "action");
      if (group != null) {
         int[] referencedIds = group.getReferencedIds();
         d7.l_2.f(referencedIds, "getReferencedIds(...)");

         for (int id : referencedIds) {
            setOnClickAction(group.getRootView().findViewById(id), action);
         }
      }

   }

   /**
    * This is a plain listener rather than DebouncedClickListener, so every click runs the action.
    */
   public static final void setOnViewClick(View view, final c7.a_2<u_2> action) {
      d7.l_2.g(action, "action");
      if (view != null) {
         view.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
               action.invoke();
            }
         });
      }

   }

   public static final void applyLinkText(TextView textView, SpannableString span) {
      d7.l_2.g(span, "span");
      if (textView != null) {
         textView.setText(span);
         // Without LinkMovementMethod, taps on the ClickableColorSpan links would not reach their
         // click handlers.
         textView.setMovementMethod(LinkMovementMethod.getInstance());
         // A highlight colour of 0 is fully transparent, so a pressed link shows no background.
         textView.setHighlightColor(0);
      }

   }
}
