/*
 * Binds a layout whose root is a ConstraintLayout and exposes fifty-four of its child views as
 * final fields. Among them are two Toolbar fields, two pagers of different classes, a tab layout
 * and many images and texts. inflate builds the tree and passes its root to bind, which looks up
 * each required view by ID in a fixed order and throws with the name of the first one it cannot
 * find. The constructor stores each found view under a general field and then copies many of the
 * same references into a second set of fields, so two names can point at one view object, and
 * changing a view through either name changes the same widget.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.pelnono.base.view.tablayout.ZTabLayout;
import com.renvelix.tm.view.AppCommonButton2;

public final class ScrollingContentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout; it is the rootView passed to bind, not
   * one of the looked-up children.
   */
  private final ConstraintLayout root;

  /**
   * Holds the same RoundedImageView reference as angelAvatar.
   */
  public final RoundedImageView avatarImage;

  /**
   * The same object as completeProfileLayout, so layout changes made through either name hit one
   * container.
   */
  public final ConstraintLayout headerContainer;

  public final ImageView backgroundImage;

  /**
   * backgroundImage and coverImage are the views that callButton and chatButton refer to.
   */
  public final ImageView coverImage;

  /**
   * shareButton has no second name, so code that uses only the alias fields cannot reach it and
   * must use this field.
   */
  public final ImageView shareButton;

  public final ImageView backButton;

  /**
   * Typed as plain View, so bind accepts any view class at this ID and only checks that it is
   * present.
   */
  public final View statusBarSpacer;

  public final ImageView moreButton;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * One of two Toolbar fields. This one has no alias, while secondaryToolbar is also exposed as
   * floatingToolbar.
   */
  public final Toolbar toolbar;

  /**
   * Also exposed as appBarLayout; the two fields hold one object, so setting state through either
   * name affects the same AppBarLayout.
   */
  public final AppBarLayout appBar;

  public final ImageView closeButton;

  public final LinearLayout tagContainer;

  /**
   * favoriteIcon is shared with likeIcon, and adContainer with likeLayout, so each pair works on
   * one image and one container.
   */
  public final ImageView favoriteIcon;

  public final ConstraintLayout infoPanel;

  public final TextView titleText;

  public final ConstraintLayout bottomBar;

  public final ImageView playIcon;

  public final TextView nameText;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Shared with editProfileButton. It is typed as AppCommonButton2, so a view of another class at
   * its ID makes bind fail with ClassCastException.
   */
  public final AppCommonButton2 actionButton;

  public final View dividerLine;

  /**
   * priceText and descriptionText are reused as richTitleText and richLevelText; ratingText and
   * dateText are reused in the same way as charmTitleText and charmLevelText.
   */
  public final TextView priceText;

  public final TextView descriptionText;

  public final ConstraintLayout detailPanel;

  public final RecyclerView itemList;

  /**
   * This is the androidx pager, imported by simple name, and galleryPager aliases it. bannerPager
   * below is the other ViewPager class, written fully qualified because the simple name is already
   * taken.
   */
  public final ViewPager imagePager;

  public final FlowLayout tagFlow;

  public final LinearLayout reviewContainer;

  public final ConstraintLayout sellerPanel;

  public final ConstraintLayout footerPanel;

  public final FrameLayout adContainer;

  public final ImageView thumbnailImage;

  public final TextView countText;

  public final LinearLayout infoRow;

  public final TextView ratingText;

  public final TextView dateText;

  /**
   * contentCoordinator and coordinatorLayout are two different CoordinatorLayouts, aliased as
   * missingUserLayout and contentLayout respectively.
   */
  public final CoordinatorLayout contentCoordinator;

  public final ImageView leftArrow;

  public final ImageView rightArrow;

  public final TextView subtitleText;

  public final FrameLayout progressContainer;

  public final ConstraintLayout innerContainer;

  /**
   * Fully qualified because ViewPager in this file already means the androidx class; contentPager
   * holds this same object.
   */
  public final com.renvelix.tm.view.ViewPager bannerPager;

  public final View overlayView;

  public final TextView labelText;

  public final TextView hintText;

  public final FrameLayout errorContainer;

  /**
   * tabLayout, like tagFlow, infoRow and hintText, has no second name.
   */
  public final ZTabLayout tabLayout;

  public final TextView footnoteText;

  public final Toolbar secondaryToolbar;

  public final View spacerTop;

  public final View spacerBottom;

  public final FrameLayout emptyContainer;

  /*
   * The profile screen (UserActivity) names the same views after their roles; these are those names.
   */
  public final AppBarLayout appBarLayout;
  /**
   * Stays the same view as imagePager only because the constructor assigns both from one argument;
   * both are final, so they cannot drift apart afterwards.
   */
  public final ViewPager galleryPager;
  public final com.renvelix.tm.view.ViewPager contentPager;
  public final RecyclerView thumbnailList;
  public final AppCommonButton2 editProfileButton;
  public final RoundedImageView angelAvatar;
  public final CoordinatorLayout contentLayout;
  /**
   * This alias and contentLayout refer to different views, so picking the wrong name shows or
   * hides the other coordinator.
   */
  public final CoordinatorLayout missingUserLayout;
  public final Toolbar floatingToolbar;
  public final ConstraintLayout completeProfileLayout;
  public final ConstraintLayout aboutLayout;
  public final ConstraintLayout levelLayout;
  public final ConstraintLayout angelLayout;
  public final ConstraintLayout richLevelLayout;
  public final ConstraintLayout charmLevelLayout;
  public final FrameLayout likeLayout;
  public final ImageView likeIcon;
  public final ImageView missingBackButton;
  public final ImageView becomeAngelButton;
  public final ImageView replaceAngelButton;
  public final ImageView angelHideButton;
  public final ImageView callButton;
  public final ImageView chatButton;
  public final ImageView directChatButton;
  public final TextView toolbarTitle;
  public final TextView nickText;
  public final TextView aboutTitle;
  public final TextView richTitleText;
  public final TextView richLevelText;
  public final TextView charmTitleText;
  public final TextView charmLevelText;
  public final TextView likeText;
  /**
   * The three badges are typed as plain View, matching dividerLine, overlayView and spacerTop, so
   * only View methods are available through them.
   */
  public final View realBadge;
  public final View healthBadge;
  public final View goddessBadge;

  /**
   * Takes the fifty-four found views in bind's lookup order. The alias fields get no parameters of
   * their own and are filled from these.
   */
  private ScrollingContentBinding(ConstraintLayout root, RoundedImageView avatarImage,
      ConstraintLayout headerContainer, ImageView backgroundImage, ImageView coverImage,
      ImageView shareButton, ImageView backButton, View statusBarSpacer, ImageView moreButton,
      CoordinatorLayout coordinatorLayout, Toolbar toolbar, AppBarLayout appBar,
      ImageView closeButton, LinearLayout tagContainer, ImageView favoriteIcon,
      ConstraintLayout infoPanel, TextView titleText, ConstraintLayout bottomBar, ImageView playIcon,
      TextView nameText, CollapsingToolbarLayout collapsingToolbar, AppCommonButton2 actionButton,
      View dividerLine, TextView priceText, TextView descriptionText,
      ConstraintLayout detailPanel, RecyclerView itemList, ViewPager imagePager, FlowLayout tagFlow,
      LinearLayout reviewContainer, ConstraintLayout sellerPanel, ConstraintLayout footerPanel,
      FrameLayout adContainer, ImageView thumbnailImage, TextView countText, LinearLayout infoRow,
      TextView ratingText, TextView dateText, CoordinatorLayout contentCoordinator,
      ImageView leftArrow, ImageView rightArrow, TextView subtitleText,
      FrameLayout progressContainer, ConstraintLayout innerContainer,
      com.renvelix.tm.view.ViewPager bannerPager, View overlayView, TextView labelText,
      TextView hintText, FrameLayout errorContainer, ZTabLayout tabLayout, TextView footnoteText,
      Toolbar secondaryToolbar, View spacerTop, View spacerBottom, FrameLayout emptyContainer) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.headerContainer = headerContainer;
    this.backgroundImage = backgroundImage;
    this.coverImage = coverImage;
    this.shareButton = shareButton;
    this.backButton = backButton;
    this.statusBarSpacer = statusBarSpacer;
    this.moreButton = moreButton;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.tagContainer = tagContainer;
    this.favoriteIcon = favoriteIcon;
    this.infoPanel = infoPanel;
    this.titleText = titleText;
    this.bottomBar = bottomBar;
    this.playIcon = playIcon;
    this.nameText = nameText;
    this.collapsingToolbar = collapsingToolbar;
    this.actionButton = actionButton;
    this.dividerLine = dividerLine;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.detailPanel = detailPanel;
    this.itemList = itemList;
    this.imagePager = imagePager;
    this.tagFlow = tagFlow;
    this.reviewContainer = reviewContainer;
    this.sellerPanel = sellerPanel;
    this.footerPanel = footerPanel;
    this.adContainer = adContainer;
    this.thumbnailImage = thumbnailImage;
    this.countText = countText;
    this.infoRow = infoRow;
    this.ratingText = ratingText;
    this.dateText = dateText;
    this.contentCoordinator = contentCoordinator;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.subtitleText = subtitleText;
    this.progressContainer = progressContainer;
    this.innerContainer = innerContainer;
    this.bannerPager = bannerPager;
    this.overlayView = overlayView;
    this.labelText = labelText;
    this.hintText = hintText;
    this.errorContainer = errorContainer;
    this.tabLayout = tabLayout;
    this.footnoteText = footnoteText;
    this.secondaryToolbar = secondaryToolbar;
    this.spacerTop = spacerTop;
    this.spacerBottom = spacerBottom;
    this.emptyContainer = emptyContainer;
    // From here on, each second-name field is set from a parameter already stored above, so both
    // names share one reference. A new alias must reuse one of these parameters, since bind finds
    // no other views.
    this.appBarLayout = appBar;
    this.galleryPager = imagePager;
    this.contentPager = bannerPager;
    this.thumbnailList = itemList;
    this.editProfileButton = actionButton;
    this.angelAvatar = avatarImage;
    this.contentLayout = coordinatorLayout;
    this.missingUserLayout = contentCoordinator;
    this.floatingToolbar = secondaryToolbar;
    this.completeProfileLayout = headerContainer;
    this.aboutLayout = infoPanel;
    this.levelLayout = detailPanel;
    this.angelLayout = sellerPanel;
    this.richLevelLayout = footerPanel;
    this.charmLevelLayout = innerContainer;
    this.likeLayout = adContainer;
    this.likeIcon = favoriteIcon;
    this.missingBackButton = closeButton;
    // becomeAngelButton and replaceAngelButton come from leftArrow and rightArrow. The names on
    // the two sides differ, so this block is the only place that shows which looked-up view an
    // alias means.
    this.becomeAngelButton = leftArrow;
    this.replaceAngelButton = rightArrow;
    this.angelHideButton = thumbnailImage;
    this.callButton = backgroundImage;
    this.chatButton = coverImage;
    this.directChatButton = playIcon;
    // The text aliases read from the general TextView fields, so setting text through toolbarTitle
    // or titleText changes the same view.
    this.toolbarTitle = titleText;
    this.nickText = nameText;
    this.aboutTitle = labelText;
    this.richTitleText = priceText;
    this.richLevelText = descriptionText;
    this.charmTitleText = ratingText;
    this.charmLevelText = dateText;
    this.likeText = countText;
    this.realBadge = dividerLine;
    this.healthBadge = overlayView;
    this.goddessBadge = spacerTop;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is left
   * unattached.
   */
  public static ScrollingContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollingContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true: the parent only supplies layout
    // parameters, and the inflater then returns the layout root itself, which bind must receive.
    // Attaching happens just after.
    View root = inflater.inflate(2131558485, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the fifty-four IDs must resolve under rootView. No view is optional, so a layout
   * lacking any one of them cannot be bound.
   */
  public static ScrollingContentBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    // Breaking out of this block skips the return and lands on the error lines; id still holds the
    // value assigned just before the failed lookup.
    missingId: {
      // The result type comes from the local variable, so if the view at this ID is not a
      // RoundedImageView the assignment throws ClassCastException instead of taking the
      // missing-view path.
      id = 2131361912;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362051;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131362433;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131362434;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362440;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = 2131362615;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362616;
      View statusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacer == null) {
        break missingId;
      }

      id = 2131362617;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = 2131362618;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Toolbar here is the androidx.appcompat class, so a platform android.widget.Toolbar at this
      // ID would fail the type check.
      id = 2131362619;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362654;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362676;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362687;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = 2131362697;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = 2131362706;
      ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = 2131362708;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362719;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131362720;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = 2131362721;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362751;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131362805;
      AppCommonButton2 actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362836;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = 2131362838;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362839;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362853;
      ConstraintLayout detailPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailPanel == null) {
        break missingId;
      }

      id = 2131362930;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131362932;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = 2131362942;
      FlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = 2131362943;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = 2131362983;
      ConstraintLayout sellerPanel = ViewBindings.findChildViewById(rootView, id);
      if (sellerPanel == null) {
        break missingId;
      }

      id = 2131363000;
      ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = 2131363004;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = 2131363005;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131363011;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363013;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = 2131363014;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131363015;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363031;
      CoordinatorLayout contentCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (contentCoordinator == null) {
        break missingId;
      }

      id = 2131363036;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = 2131363049;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = 2131363070;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363077;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = 2131363097;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      // FrameListBinding looks up this same ID number for its viewPager, so each layout needs a
      // view with it for its own bind to succeed.
      id = 2131363103;
      com.renvelix.tm.view.ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = 2131363186;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131363188;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363189;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363230;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = 2131363272;
      ZTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363308;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = 2131363309;
      Toolbar secondaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryToolbar == null) {
        break missingId;
      }

      id = 2131363313;
      View spacerTop = ViewBindings.findChildViewById(rootView, id);
      if (spacerTop == null) {
        break missingId;
      }

      id = 2131363374;
      View spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      id = 2131363403;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top view is a
      // ConstraintLayout, and it runs only after all children were found.
      return new ScrollingContentBinding((ConstraintLayout) rootView, avatarImage, headerContainer,
          backgroundImage, coverImage, shareButton, backButton, statusBarSpacer, moreButton,
          coordinatorLayout, toolbar, appBar, closeButton, tagContainer, favoriteIcon, infoPanel,
          titleText, bottomBar, playIcon, nameText, collapsingToolbar, actionButton, dividerLine,
          priceText, descriptionText, detailPanel, itemList, imagePager, tagFlow, reviewContainer,
          sellerPanel, footerPanel, adContainer, thumbnailImage, countText, infoRow, ratingText,
          dateText, contentCoordinator, leftArrow, rightArrow, subtitleText, progressContainer,
          innerContainer, bannerPager, overlayView, labelText, hintText, errorContainer, tabLayout,
          footnoteText, secondaryToolbar, spacerTop, spacerBottom, emptyContainer);
    }
    // Only the first missing view in lookup order is named. For example, if both avatarImage and
    // emptyContainer are absent, the message names avatarImage's entry. getResourceName itself
    // throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
