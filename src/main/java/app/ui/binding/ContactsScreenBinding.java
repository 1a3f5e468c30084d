/*
 * Inflates or binds a screen layout whose root is a FrameLayout, and exposes fourteen of its child
 * views as public final fields. These include an app bar, several text and image views, a
 * RecyclerView, a contact label and a swipe-refresh container. inflate creates the tree and hands
 * its root to bind. bind resolves every child in one fixed sequence, and each lookup is nested
 * inside the previous one's null check. The first view that cannot be found ends the sequence with
 * a NullPointerException naming that view's resource, so no binding is ever built with a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.view.ContactLabelView;
import com.renvelix.tm.view.SwipeRefreshLayout;

public final class ContactsScreenBinding implements ViewBinding {
   /**
    * Private and returned through getRoot, which narrows the ViewBinding root type to FrameLayout.
    */
   private final FrameLayout rootFrame;

   public final AppBarLayout appBar;

   public final TextView titleText;

   public final ImageView headerImage;

   public final TextView subtitleText;

   public final View divider;

   public final TextView captionText;

   public final ConstraintLayout cardLayout;

   public final RecyclerView recyclerView;

   public final RoundedImageView avatarImage;

   public final TextView nameText;

   public final TextView detailText;

   public final ConstraintLayout footerLayout;

   public final ContactLabelView contactLabel;

   public final SwipeRefreshLayout refreshLayout;

   /**
    * Private, so instances come only from bind. Several parameters share a type (five TextViews,
    * two ConstraintLayouts), so swapping two arguments would still compile but would put views in
    * the wrong fields.
    */
   private ContactsScreenBinding(FrameLayout rootFrame, AppBarLayout appBar, TextView titleText, ImageView headerImage, TextView subtitleText, View divider, TextView captionText, ConstraintLayout cardLayout, RecyclerView recyclerView, RoundedImageView avatarImage, TextView nameText, TextView detailText, ConstraintLayout footerLayout, ContactLabelView contactLabel, SwipeRefreshLayout refreshLayout) {
      this.rootFrame = rootFrame;
      this.appBar = appBar;
      this.titleText = titleText;
      this.headerImage = headerImage;
      this.subtitleText = subtitleText;
      this.divider = divider;
      this.captionText = captionText;
      this.cardLayout = cardLayout;
      this.recyclerView = recyclerView;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.detailText = detailText;
      this.footerLayout = footerLayout;
      this.contactLabel = contactLabel;
      this.refreshLayout = refreshLayout;
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootFrame;
   }

   public static ContactsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false makes the call return the inflated root itself, which is
      // what bind needs. The parent, if any, only provides layout parameters.
      View root = inflater.inflate(2131558652, parent, false);
      // A true flag with a null parent fails at addView, so callers that pass no parent must pass
      // false.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * The fourteen lookups run in a fixed order, so a lookup runs only after every earlier view was
    * found. Adding a view means adding one more nesting level and one more missingId assignment
    * before its lookup.
    */
   public static ContactsScreenBinding bind(View rootView) {
      // id of the required child being looked up, named in the error if it is missing
      int missingId = 2131362654;
      // Each cast on a found view throws ClassCastException if the view under that id has another
      // class. That error is distinct from the missing-view NullPointerException below.
      AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(rootView, 2131362654);
      if (appBar != null) {
         missingId = 2131363006;
         TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, 2131363006);
         if (titleText != null) {
            missingId = 2131363007;
            ImageView headerImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131363007);
            if (headerImage != null) {
               missingId = 2131363008;
               TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, 2131363008);
               if (subtitleText != null) {
                  missingId = 2131363009;
                  // The divider is kept as a plain View, so no cast applies and a view of any
                  // class with this id is accepted.
                  View divider = ViewBindings.findChildViewById(rootView, 2131363009);
                  if (divider != null) {
                     missingId = 2131363010;
                     TextView captionText = (TextView)ViewBindings.findChildViewById(rootView, 2131363010);
                     if (captionText != null) {
                        missingId = 2131363012;
                        ConstraintLayout cardLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131363012);
                        if (cardLayout != null) {
                           missingId = 2131363018;
                           RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131363018);
                           if (recyclerView != null) {
                              missingId = 2131363079;
                              RoundedImageView avatarImage = (RoundedImageView)ViewBindings.findChildViewById(rootView, 2131363079);
                              if (avatarImage != null) {
                                 missingId = 2131363080;
                                 TextView nameText = (TextView)ViewBindings.findChildViewById(rootView, 2131363080);
                                 if (nameText != null) {
                                    missingId = 2131363081;
                                    TextView detailText = (TextView)ViewBindings.findChildViewById(rootView, 2131363081);
                                    if (detailText != null) {
                                       missingId = 2131363082;
                                       ConstraintLayout footerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131363082);
                                       if (footerLayout != null) {
                                          missingId = 2131363083;
                                          // ContactLabelView comes from the app's own view
                                          // package, so the view under this id must be that exact
                                          // class or a subclass.
                                          ContactLabelView contactLabel = (ContactLabelView)ViewBindings.findChildViewById(rootView, 2131363083);
                                          if (contactLabel != null) {
                                             missingId = 2131363179;
                                             // This SwipeRefreshLayout is the class imported from
                                             // the app's own view package, not the AndroidX one. A
                                             // layout that used a different SwipeRefreshLayout
                                             // would fail this cast. The same id is used for the
                                             // refresh container in ListScreenBinding and
                                             // RecyclerRefreshBinding2.
                                             SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, 2131363179);
                                             if (refreshLayout != null) {
                                                // Reached only when all fourteen views exist. The
                                                // root must be a FrameLayout or the cast throws.
                                                return new ContactsScreenBinding((FrameLayout)rootView, appBar, titleText, headerImage, subtitleText, divider, captionText, cardLayout, recyclerView, avatarImage, nameText, detailText, footerLayout, contactLabel, refreshLayout);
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

      // Example: if the app bar, title and header image are found but the subtitle is not,
      // missingId was last set just before the subtitle lookup. The message then names the
      // subtitle's resource.
      String missingName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
