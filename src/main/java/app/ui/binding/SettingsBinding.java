/*
 * Inflates or binds a settings screen whose root is a LinearLayout. It exposes an included header
 * wrapped in a FrameImageTextBinding, an ImageView, two ConstraintLayout rows, three SwitchViews
 * and eight TextViews. inflate creates the tree and passes its root to bind. bind resolves the
 * fifteen views in one fixed nested order, creating the header's nested binding as soon as the
 * header is found. It throws a NullPointerException naming the first view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.ielse.view.SwitchView;

public final class SettingsBinding implements ViewBinding {
   private final LinearLayout rootView;

   /**
    * A nested binding for the included header, so its children are reached through this object
    * rather than as direct fields.
    */
   public final FrameImageTextBinding headerBinding;

   public final ImageView avatarImage;

   public final ConstraintLayout firstRow;

   public final ConstraintLayout secondRow;

   /**
    * SwitchView comes from the imported third-party switch library, so each switch id must hold
    * that class or the cast in bind throws.
    */
   public final SwitchView firstSwitch;

   public final SwitchView secondSwitch;

   public final SwitchView thirdSwitch;

   public final TextView firstLabel;

   public final TextView secondLabel;

   public final TextView thirdLabel;

   public final TextView fourthLabel;

   public final TextView fifthLabel;

   public final TextView sixthLabel;

   public final TextView seventhLabel;

   public final TextView eighthLabel;

   /**
    * Private, so instances come only from bind. Eight TextView and three SwitchView parameters
    * share types, so reordered arguments would compile and misassign fields.
    */
   private SettingsBinding(LinearLayout rootView, FrameImageTextBinding headerBinding, ImageView avatarImage, ConstraintLayout firstRow, ConstraintLayout secondRow, SwitchView firstSwitch, SwitchView secondSwitch, SwitchView thirdSwitch, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, TextView eighthLabel) {
      this.rootView = rootView;
      this.headerBinding = headerBinding;
      this.avatarImage = avatarImage;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.firstSwitch = firstSwitch;
      this.secondSwitch = secondSwitch;
      this.thirdSwitch = thirdSwitch;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.fourthLabel = fourthLabel;
      this.fifthLabel = fifthLabel;
      this.sixthLabel = sixthLabel;
      this.seventhLabel = seventhLabel;
      this.eighthLabel = eighthLabel;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates without a parent and without attaching.
    */
   public static SettingsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the inflated LinearLayout itself is returned and passed to bind.
      View root = inflater.inflate(2131558506, parent, false);
      // A true flag needs a non-null parent, because addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * The fifteen lookups run in ascending id order, each inside the previous null check, so a
    * later view is searched for only once every earlier one was found.
    */
   public static SettingsBinding bind(View rootView) {
      // id of the required child being looked up, named in the error if it is missing
      int missingId = 2131362528;
      View headerView = ViewBindings.findChildViewById(rootView, 2131362528);
      if (headerView != null) {
         // Built before the avatar lookup, so a failure inside this call is raised before any
         // other view is checked.
         FrameImageTextBinding headerBinding = FrameImageTextBinding.bind(headerView);
         missingId = 2131362956;
         ImageView avatarImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131362956);
         if (avatarImage != null) {
            missingId = 2131362981;
            ConstraintLayout firstRow = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131362981);
            if (firstRow != null) {
               missingId = 2131362987;
               ConstraintLayout secondRow = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131362987);
               if (secondRow != null) {
                  missingId = 2131363262;
                  // The three switch ids are consecutive. Their lookups run back to back, and the
                  // first missing switch is the one reported.
                  SwitchView firstSwitch = (SwitchView)ViewBindings.findChildViewById(rootView, 2131363262);
                  if (firstSwitch != null) {
                     missingId = 2131363263;
                     SwitchView secondSwitch = (SwitchView)ViewBindings.findChildViewById(rootView, 2131363263);
                     if (secondSwitch != null) {
                        missingId = 2131363264;
                        SwitchView thirdSwitch = (SwitchView)ViewBindings.findChildViewById(rootView, 2131363264);
                        if (thirdSwitch != null) {
                           missingId = 2131363332;
                           // Each label cast throws ClassCastException if the view under that id
                           // is not a TextView.
                           TextView firstLabel = (TextView)ViewBindings.findChildViewById(rootView, 2131363332);
                           if (firstLabel != null) {
                              missingId = 2131363333;
                              TextView secondLabel = (TextView)ViewBindings.findChildViewById(rootView, 2131363333);
                              if (secondLabel != null) {
                                 missingId = 2131363338;
                                 TextView thirdLabel = (TextView)ViewBindings.findChildViewById(rootView, 2131363338);
                                 if (thirdLabel != null) {
                                    missingId = 2131363339;
                                    TextView fourthLabel = (TextView)ViewBindings.findChildViewById(rootView, 2131363339);
                                    if (fourthLabel != null) {
                                       missingId = 2131363340;
                                       TextView fifthLabel = (TextView)ViewBindings.findChildViewById(rootView, 2131363340);
                                       if (fifthLabel != null) {
                                          missingId = 2131363342;
                                          TextView sixthLabel = (TextView)ViewBindings.findChildViewById(rootView, 2131363342);
                                          if (sixthLabel != null) {
                                             missingId = 2131363345;
                                             TextView seventhLabel = (TextView)ViewBindings.findChildViewById(rootView, 2131363345);
                                             if (seventhLabel != null) {
                                                missingId = 2131363346;
                                                TextView eighthLabel = (TextView)ViewBindings.findChildViewById(rootView, 2131363346);
                                                if (eighthLabel != null) {
                                                   // Reached only when all fifteen lookups succeed. The
                                                   // root must be a LinearLayout.
                                                   return new SettingsBinding((LinearLayout)rootView, headerBinding, avatarImage, firstRow, secondRow, firstSwitch, secondSwitch, thirdSwitch, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel);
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

      // Example: if the header, avatar image and both rows are found but the first switch is not,
      // missingId holds the fifth id, and the message names that resource.
      String missingName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
