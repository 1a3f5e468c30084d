/*
 * Inflates or binds a detail screen whose root is a LinearLayout. Its fields are an included
 * header wrapped in a FrameImageTextBinding, twelve FrameLayouts and two TextViews. inflate
 * creates the tree and hands its root to bind. bind runs fifteen lookups in a fixed, nested order
 * and constructs the binding only when every one returns a view. Otherwise it throws a
 * NullPointerException naming the first missing view's resource. The header's nested binding is
 * created as soon as the header is found, before the remaining lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileDetailBinding implements ViewBinding {
   private final LinearLayout rootView;

   /**
    * Built by FrameImageTextBinding.bind from the included view, so the header's children are
    * reached through this nested binding.
    */
   public final FrameImageTextBinding includedHeader;

   public final FrameLayout topFrame;

   public final FrameLayout firstFrame;

   public final FrameLayout secondFrame;

   public final FrameLayout thirdFrame;

   public final FrameLayout fourthFrame;

   public final FrameLayout fifthFrame;

   public final FrameLayout sixthFrame;

   public final FrameLayout seventhFrame;

   public final FrameLayout eighthFrame;

   public final FrameLayout ninthFrame;

   public final FrameLayout tenthFrame;

   public final TextView titleText;

   public final FrameLayout bottomFrame;

   public final TextView footerText;

   /**
    * Private, so instances come only from bind. Twelve FrameLayout parameters sit side by side, so
    * a swapped argument would compile and silently bind the wrong frame to a field.
    */
   private ProfileDetailBinding(LinearLayout rootView, FrameImageTextBinding includedHeader, FrameLayout topFrame, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, FrameLayout fourthFrame, FrameLayout fifthFrame, FrameLayout sixthFrame, FrameLayout seventhFrame, FrameLayout eighthFrame, FrameLayout ninthFrame, FrameLayout tenthFrame, TextView titleText, FrameLayout bottomFrame, TextView footerText) {
      this.rootView = rootView;
      this.includedHeader = includedHeader;
      this.topFrame = topFrame;
      this.firstFrame = firstFrame;
      this.secondFrame = secondFrame;
      this.thirdFrame = thirdFrame;
      this.fourthFrame = fourthFrame;
      this.fifthFrame = fifthFrame;
      this.sixthFrame = sixthFrame;
      this.seventhFrame = seventhFrame;
      this.eighthFrame = eighthFrame;
      this.ninthFrame = ninthFrame;
      this.tenthFrame = tenthFrame;
      this.titleText = titleText;
      this.bottomFrame = bottomFrame;
      this.footerText = footerText;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ProfileDetailBinding inflate(LayoutInflater inflater) {
      // Inflates with no parent and without attaching, so the root has no parent layout
      // parameters.
      return inflate(inflater, null, false);
   }

   public static ProfileDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the returned view is the inflated LinearLayout that bind expects.
      View root = inflater.inflate(2131558503, parent, false);
      // When attachToParent is true, parent must be non-null because addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * The lookups run in ascending id order. When several views are absent, the error names the
    * earliest one in this sequence.
    */
   public static ProfileDetailBinding bind(View rootView) {
      // id of the required child being looked up, named in the error if it is missing
      int missingId = 2131362528;
      // The same header id is used by ListScreenBinding, SettingsBinding and WebViewBinding.
      // WebViewBinding wraps it with ItemIconTextBinding instead.
      View headerView = ViewBindings.findChildViewById(rootView, 2131362528);
      if (headerView != null) {
         // Created before the next lookup, so a failure inside this call surfaces before any frame
         // is checked.
         FrameImageTextBinding includedHeader = FrameImageTextBinding.bind(headerView);
         missingId = 2131362613;
         // Each FrameLayout cast throws ClassCastException if the view under that id is of another
         // class.
         FrameLayout topFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131362613);
         if (topFrame != null) {
            missingId = 2131362620;
            FrameLayout firstFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131362620);
            if (firstFrame != null) {
               missingId = 2131362688;
               FrameLayout secondFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131362688);
               if (secondFrame != null) {
                  missingId = 2131362737;
                  FrameLayout thirdFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131362737);
                  if (thirdFrame != null) {
                     missingId = 2131362884;
                     FrameLayout fourthFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131362884);
                     if (fourthFrame != null) {
                        missingId = 2131362899;
                        FrameLayout fifthFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131362899);
                        if (fifthFrame != null) {
                           missingId = 2131363074;
                           FrameLayout sixthFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131363074);
                           if (sixthFrame != null) {
                              missingId = 2131363135;
                              FrameLayout seventhFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131363135);
                              if (seventhFrame != null) {
                                 missingId = 2131363136;
                                 FrameLayout eighthFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131363136);
                                 if (eighthFrame != null) {
                                    missingId = 2131363232;
                                    FrameLayout ninthFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131363232);
                                    if (ninthFrame != null) {
                                       missingId = 2131363282;
                                       FrameLayout tenthFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131363282);
                                       if (tenthFrame != null) {
                                          missingId = 2131363328;
                                          // The title TextView sits between the tenth and bottom
                                          // frames in the lookup order, so its absence is reported
                                          // before the bottom frame's.
                                          TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, 2131363328);
                                          if (titleText != null) {
                                             missingId = 2131363359;
                                             FrameLayout bottomFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131363359);
                                             if (bottomFrame != null) {
                                                missingId = 2131363996;
                                                TextView footerText = (TextView)ViewBindings.findChildViewById(rootView, 2131363996);
                                                if (footerText != null) {
                                                   // Reached only after all fifteen lookups succeed.
                                                   // The root must be a LinearLayout or the cast
                                                   // throws.
                                                   return new ProfileDetailBinding((LinearLayout)rootView, includedHeader, topFrame, firstFrame, secondFrame, thirdFrame, fourthFrame, fifthFrame, sixthFrame, seventhFrame, eighthFrame, ninthFrame, tenthFrame, titleText, bottomFrame, footerText);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: with the header and top frame found but the first frame missing, missingId holds
      // the third id, and the message names that resource.
      String missingName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
