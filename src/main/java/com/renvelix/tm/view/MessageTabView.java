/*
 * Four-tab selector whose tabs are parts of the inflated MultiRowBinding, each a label paired with
 * an indicator view. Tapping tab container n calls selectTab(n), which gives the new tab's label
 * the highlight color and shows its indicator, then gives the old tab's label the other color and
 * hides its indicator, and finally records n. selectedTab is the only state; selectTab compares
 * against it, so the tab last recorded is the one reset on the next change.
 */
package com.renvelix.tm.view;

import app.ui.binding.MultiRowBinding;
import style.ViewStyler;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class MessageTabView extends FrameLayout {
   /**
    * Index of the highlighted tab; it starts at 0, so selectTab(0, …) on a new view does nothing
    * and applies no styling.
    */
   private int selectedTab;
   /**
    * Inflated child layout; every use below is null-checked.
    */
   private MultiRowBinding binding;

   public MessageTabView(Context context) {
      // Mask 6 makes attrs null and defStyleAttr 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   /**
    * Repeating the current index returns at once. An index outside 0 to 3 styles no new tab, but
    * the old one is still reset and the index is stored; for example selectTab(7, …) from tab 1
    * resets tab 1 and leaves selectedTab at 7.
    */
   public final void selectTab(int index, boolean animated) {
      if (selectedTab != index) {
         MultiRowBinding current;
         TextView label;
         // First switch: the chosen tab gets the highlight color and its indicator is shown.
         switch(index) {
         // Tab 0 pairs title with header.
         case 0:
            current = binding;
            if (current != null) {
               label = current.title;
            } else {
               label = null;
            }

            if (label != null) {
               ViewStyler.setTextColorRes(label, 2131099680);
            }

            current = binding;
            if (current != null) {
               View indicator = current.header;
               if (indicator != null) {
                  AppUtilsKt.showView(indicator);
               }
            }
            break;
         // Tab 1 pairs label with divider.
         case 1:
            current = binding;
            if (current != null) {
               label = current.label;
            } else {
               label = null;
            }

            if (label != null) {
               ViewStyler.setTextColorRes(label, 2131099680);
            }

            current = binding;
            if (current != null) {
               View indicator = current.divider;
               if (indicator != null) {
                  AppUtilsKt.showView(indicator);
               }
            }
            break;
         // Tab 2 pairs sectionTitle with separator.
         case 2:
            current = binding;
            if (current != null) {
               label = current.sectionTitle;
            } else {
               label = null;
            }

            if (label != null) {
               ViewStyler.setTextColorRes(label, 2131099680);
            }

            current = binding;
            if (current != null) {
               View indicator = current.separator;
               if (indicator != null) {
                  AppUtilsKt.showView(indicator);
               }
            }
            break;
         // Tab 3 pairs footerLabel with footer; as the last case it needs no break.
         case 3:
            current = binding;
            if (current != null) {
               label = current.footerLabel;
            } else {
               label = null;
            }

            if (label != null) {
               ViewStyler.setTextColorRes(label, 2131099680);
            }

            current = binding;
            if (current != null) {
               View indicator = current.footer;
               if (indicator != null) {
                  AppUtilsKt.showView(indicator);
               }
            }
         }

         // Second switch: the previously selected tab gets the other color and its indicator
         // hidden, using the same view pairs as above.
         switch(selectedTab) {
         case 0:
            current = binding;
            if (current != null) {
               label = current.title;
            } else {
               label = null;
            }

            if (label != null) {
               // The color resource here differs from the one used in the first switch.
               ViewStyler.setTextColorRes(label, 2131100650);
            }

            current = binding;
            if (current != null) {
               View indicator = current.header;
               if (indicator != null) {
                  AppUtilsKt.hideView(indicator, true);
               }
            }
            break;
         case 1:
            current = binding;
            if (current != null) {
               label = current.label;
            } else {
               label = null;
            }

            if (label != null) {
               ViewStyler.setTextColorRes(label, 2131100650);
            }

            current = binding;
            if (current != null) {
               View indicator = current.divider;
               if (indicator != null) {
                  AppUtilsKt.hideView(indicator, true);
               }
            }
            break;
         case 2:
            current = binding;
            if (current != null) {
               label = current.sectionTitle;
            } else {
               label = null;
            }

            if (label != null) {
               ViewStyler.setTextColorRes(label, 2131100650);
            }

            current = binding;
            if (current != null) {
               View indicator = current.separator;
               if (indicator != null) {
                  AppUtilsKt.hideView(indicator, true);
               }
            }
            break;
         case 3:
            current = binding;
            if (current != null) {
               label = current.footerLabel;
            } else {
               label = null;
            }

            if (label != null) {
               ViewStyler.setTextColorRes(label, 2131100650);
            }

            current = binding;
            if (current != null) {
               View indicator = current.footer;
               if (indicator != null) {
                  AppUtilsKt.hideView(indicator, true);
               }
            }
         }

         // The index is stored after both switches so that the second switch still sees the old
         // index.
         this.selectedTab = index;
      }

   }

   public MessageTabView(Context context, AttributeSet attrs) {
      // Mask 4 keeps attrs and sets defStyleAttr to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public MessageTabView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      // Inflation attaches the tab views to this frame before the click handlers below are bound.
      binding = MultiRowBinding.inflate(LayoutInflater.from(context), this, true);
      // Tapping content selects tab 0; panel, section and footerPanel below select tabs 1 to 3.
      ClickUtils.setOnViewClick(binding != null ? binding.content : null, () -> {
         selectTab(0, true);
         return Unit.INSTANCE;
      });
      MultiRowBinding second = binding;
      ClickUtils.setOnViewClick(second != null ? second.panel : null, () -> {
         selectTab(1, true);
         return Unit.INSTANCE;
      });
      MultiRowBinding third = binding;
      ClickUtils.setOnViewClick(third != null ? third.section : null, () -> {
         selectTab(2, true);
         return Unit.INSTANCE;
      });
      MultiRowBinding fourth = binding;
      ClickUtils.setOnViewClick(fourth != null ? fourth.footerPanel : null, () -> {
         selectTab(3, true);
         return Unit.INSTANCE;
      });
   }

   public MessageTabView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void setListener(MessageTabView.TabListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
   }

   public interface TabListener {
   }
}
