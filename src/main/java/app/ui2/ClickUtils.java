/*
 * Static helpers that wire callbacks onto Android views and build text for them. setOnClickAction
 * and setGroupClick route a click action through DebouncedClickListener, while setOnViewClick
 * calls it directly; longClick and addDetachListener cover long presses and window detachment.
 * buildPrivacyText fills a string-resource template, finds each document title with indexesOf and
 * attaches a clickable span per occurrence that opens one of four pages; applyLinkText then puts
 * such text on a TextView so the spans respond to taps. Null views and contexts are accepted and
 * result in no listener or an empty result.
 */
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

import kotlin.jvm.functions.Function4;

import kotlin.text.StringsKt;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ClickUtils {
   /**
    * Each of the three TextWatcher callbacks is forwarded unchanged to the matching function;
    * nothing is added when editText is null, though all three callbacks must still be non-null.
    */
   public static final void watchText(
         EditText editText,
         final Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> beforeChanged,
         final Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> onChanged,
         final kotlin.jvm.functions.Function1<? super Editable, Unit> afterChanged
   ) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beforeChanged, "beforeChanged");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChanged, "onChanged");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(afterChanged, "afterChanged");
      if (editText != null) {
         editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               beforeChanged.invoke(s, start, count, after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
               onChanged.invoke(s, start, before, count);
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
         Function4 beforeChanged,
         Function4 onChanged,
         kotlin.jvm.functions.Function1 afterChanged,
         int mask,
         Object marker
   ) {
      // Bit 1 stands for beforeChanged and bit 2 for onChanged, so mask 3 replaces both with
      // no-ops; afterChanged has no bit here and is passed on as given.
      if ((mask & 1) != 0) {
         beforeChanged = NoopBeforeChanged.INSTANCE;
      }
      if ((mask & 2) != 0) {
         onChanged = NoopOnChanged.INSTANCE;
      }
      watchText(editText, beforeChanged, onChanged, afterChanged);
   }

   public static final void setOnClickAction(View view, kotlin.jvm.functions.Function0<Unit> action) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
      if (view != null) {
         // The action runs through DebouncedClickListener rather than directly, and any click
         // listener set before is replaced.
         view.setOnClickListener(new DebouncedClickListener(action));
      }

   }

   public static final SpannableString buildPrivacyText(final Context context) {
      // Without a context no strings can be read, so an empty spannable is returned.
      if (context == null) {
         return new SpannableString("");
      } else {
         String template = context.getString(2131952418);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
         // Fill in the app and company placeholders of the template
         final String text = StringsKt.replace(StringsKt.replace(template, "#app_name#", "\u62fe\u7cd6\u4e50", false),
               "#company_name#",
               "Example Company",
               false
         );
         // The spannable wraps the same text that indexesOf searches, so the offsets found there
         // are valid span positions in it.
         final SpannableString spannable = new SpannableString(text);

         // Turns every occurrence of the document titles into a clickable link
         final class SpanApplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            SpanApplier() {
               super(0);
            }

            public final void applySpans() {
               String privacyTitle = context.getString(2131952940);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(privacyTitle, "getString(...)");
               String userTitle = context.getString(2131952941);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userTitle, "getString(...)");
               String collectionTitle = context.getString(2131952942);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collectionTitle, "getString(...)");
               String sdkTitle = context.getString(2131952943);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sdkTitle, "getString(...)");

               // Each occurrence of a title gets its own span, from its start offset to start plus
               // the title length, all in the same color resource. Example: a title of length 6
               // found at offset 10 is spanned over 10 to 16.
               for (Number index : indexesOf(text, privacyTitle)) {
                  int start = index.intValue();
                  spannable.setSpan(
                        new ClickableColorSpan(context.getResources().getColor(2131099895), new OpenPrivacyPage(context, privacyTitle)),
                        start,
                        privacyTitle.length() + start,
                        33
                  );
               }

               // The other three titles are handled the same way, differing only in which page
               // opener the span carries.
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
               return Unit.INSTANCE;
            }
         }
         // The spans are written into the captured spannable, so the object returned below carries
         // whatever spans applySpans attached.
         AppUtilsKt.runSafely(null, new SpanApplier());
         return spannable;
      }
   }

   /**
    * Collects the start offset of each non-overlapping, case-sensitive match of child in text. A
    * null text gives an empty list, and a blank text or child also gives an empty list, which
    * keeps the loop below from running with a zero-length child.
    */
   public static final List<Integer> indexesOf(String text, String child) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(child, "child");
      if (text == null) {
         return kotlin.collections.CollectionsKt.emptyList();
      } else {
         List<Integer> indexes = new ArrayList<>();
         if (StringsKt.isBlank(text) || StringsKt.isBlank(child)) {
            return indexes;
         } else {
            int index = 0;

            // Each pass resumes after the end of the previous match, so overlaps are skipped.
            // Example: in "ababa" with child "aba", the match at 0 is recorded, the search
            // restarts at 3 and finds nothing, giving [0] rather than [0, 2].
            while (StringsKt.indexOf(text, child, index, false) != -1) {
               index = StringsKt.indexOf(text, child, index, false);
               indexes.add(index);
               index += child.length();
            }

            return indexes;
         }
      }
   }

   /**
    * Formats a Float with String.valueOf and drops a trailing ".0", so 3.0 becomes "3" while 2.5
    * stays "2.5"; null gives the empty string.
    */
   public static final String formatFloat(Float value) {
      if (value == null) {
         return "";
      } else {
         final String valueStr = String.valueOf(value);
         // The result lives in an ObjectRef so the local class can overwrite it; it starts as the
         // untrimmed text, which is what is returned if the trimmer stores nothing.
         final kotlin.jvm.internal.Ref.ObjectRef result = new kotlin.jvm.internal.Ref.ObjectRef<>();
         result.element = valueStr;

         // Drops a trailing ".0" from whole numbers
         final class TrailingZeroTrimmer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            TrailingZeroTrimmer() {
               super(0);
            }

            public final void trim() {
               String trimmed;
               // Only a literal ".0" ending is removed; a value printed in exponent form such as
               // 1.0E10 keeps its text unchanged.
               if (StringsKt.endsWith(valueStr, ".0", false)) {
                  trimmed = valueStr.substring(0, valueStr.length() - 2);
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String\u2026ing(startIndex, endIndex)");
               } else {
                  trimmed = valueStr;
               }

               result.element = trimmed;
            }

            @Override
            public Object invoke() {
               trim();
               return Unit.INSTANCE;
            }
         }
         AppUtilsKt.runSafely(null, new TrailingZeroTrimmer());
         return (String) result.element;
      }
   }

   public static final void setGroupClick(Group group, kotlin.jvm.functions.Function0<Unit> action) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
      if (group != null) {
         // The Group itself gets no listener; each view it references is looked up from the
         // group's root view and given the debounced action, and ids that find no view are skipped
         // because setOnClickAction ignores null.
         int[] referencedIds = group.getReferencedIds();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(referencedIds, "getReferencedIds(...)");

         for (int id : referencedIds) {
            setOnClickAction(group.getRootView().findViewById(id), action);
         }
      }

   }

   /**
    * Unlike setOnClickAction, the action is invoked on every click with no DebouncedClickListener
    * wrapper.
    */
   public static final void setOnViewClick(View view, final kotlin.jvm.functions.Function0<Unit> action) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
      if (view != null) {
         view.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
               action.invoke();
            }
         });
      }

   }

   public static final void applyLinkText(TextView textView, SpannableString span) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(span, "span");
      if (textView != null) {
         textView.setText(span);
         // LinkMovementMethod routes taps to the clickable spans; without it the spans would be
         // drawn but would not react.
         textView.setMovementMethod(LinkMovementMethod.getInstance());
         // A highlight color of 0 is fully transparent, so a tapped link shows no selection
         // background.
         textView.setHighlightColor(0);
      }

   }

   /**
    * Long press runs the action and consumes the press. A Group applies it to every view it
    * references.
    */
   public static final void longClick(View view, final kotlin.jvm.functions.Function0<Unit> action) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
      if (view instanceof Group) {
         Group group = (Group) view;
         // Referenced views are found from the root view; a referenced Group is expanded the same
         // way, and ids that find no view fall through the null check.
         for (int id : group.getReferencedIds()) {
            longClick(group.getRootView().findViewById(id), action);
         }
      } else if (view != null) {
         // Setting this replaces any earlier long-click listener on the view.
         view.setOnLongClickListener(v -> {
            action.invoke();
            return true;
         });
      }
   }

   /**
    * Runs the action each time the view is detached from its window.
    */
   public static final void addDetachListener(View view, final kotlin.jvm.functions.Function0<Unit> action) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
      if (view != null) {
         // The listener is added and never removed, so calling this twice on one view makes each
         // detach run the action twice; attaching does nothing.
         view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
            }

            public void onViewDetachedFromWindow(View v) {
               action.invoke();
            }
         });
      }
   }
}
