/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout. The inflate
 * methods inflate that layout resource, optionally attach it to a parent, and hand the resulting
 * root to bind. bind resolves sixty child views by id and passes them to the private constructor,
 * so every public field holds a non-null view once a binding exists. getRoot returns the root
 * itself. If any required child is absent, bind stops at the first one in its lookup order and
 * throws a NullPointerException naming that resource instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.renvelix.tm.view.AlbumView;

/**
 * Implements ViewBinding so generic code can hold it and call getRoot; the class is final and
 * instances come only from bind, directly or through inflate.
 */
public final class AlbumLayoutBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the view that bind was given, cast to LinearLayout; it is private and reached only
   * through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * albumView1 through albumView5 are five separate AlbumView fields, each resolved by its own id
   * in bind; there is no array or list, so callers address each one by name.
   */
  public final AlbumView albumView1;

  public final AlbumView albumView2;

  public final AlbumView albumView3;

  public final AlbumView albumView4;

  public final AlbumView albumView5;

  /**
   * RoundedImageView from the makeramen library is an ImageView subclass that clips its drawable
   * to rounded corners, so ordinary ImageView calls such as setImageDrawable work on it.
   */
  public final RoundedImageView coverImage;

  public final TextView creatorText;

  /**
   * Plain ImageView; nothing in this class changes its image or listens for clicks, so any
   * toggling behaviour has to be wired up by the code that holds the binding.
   */
  public final ImageView expandCollapse;

  public final TextView feeText;

  /**
   * Held as a LinearLayout, so setVisibility on it applies to the container as a whole;
   * firstRowLabel and firstRowValue are separate TextView fields resolved independently.
   */
  public final LinearLayout firstRow;

  public final TextView firstRowLabel;

  public final TextView firstRowValue;

  public final LinearLayout fourthRow;

  public final TextView fourthRowLabel;

  /**
   * Unlike firstRowValue, this value is a LinearLayout rather than a TextView; text for it is set
   * through fourthRowValueText, which bind resolves separately.
   */
  public final LinearLayout fourthRowValue;

  public final TextView fourthRowValueText;

  public final ImageView statusImage;

  /**
   * firstLine through fourthLine each pair a LinearLayout with a TextView field named after it.
   */
  public final LinearLayout firstLine;

  public final TextView firstLineText;

  public final LinearLayout secondLine;

  public final TextView secondLineText;

  /**
   * FlowLayout from the nex3z library places its children left to right and wraps them onto a new
   * row when the width runs out. This icon, frame and flow trio repeats six times, first through
   * sixth, each with its own ids.
   */
  public final ImageView firstFlowIcon;

  public final FrameLayout firstFlowFrame;

  public final FlowLayout firstFlow;

  /**
   * Label, container and value trios repeat five times, first through fifth; each label and value
   * is a TextView and each container a LinearLayout.
   */
  public final TextView firstBlockLabel;

  public final LinearLayout firstBlock;

  public final TextView firstBlockValue;

  public final LinearLayout thirdLine;

  public final TextView thirdLineText;

  public final TextView secondBlockLabel;

  public final LinearLayout secondBlock;

  public final TextView secondBlockValue;

  public final ImageView secondFlowIcon;

  public final FrameLayout secondFlowFrame;

  public final FlowLayout secondFlow;

  public final ImageView thirdFlowIcon;

  public final FrameLayout thirdFlowFrame;

  public final FlowLayout thirdFlow;

  public final TextView thirdBlockLabel;

  public final LinearLayout thirdBlock;

  public final TextView thirdBlockValue;

  public final ImageView fourthFlowIcon;

  public final FrameLayout fourthFlowFrame;

  public final FlowLayout fourthFlow;

  public final LinearLayout fourthLine;

  public final TextView fourthLineText;

  public final TextView fourthBlockLabel;

  public final LinearLayout fourthBlock;

  public final TextView fourthBlockValue;

  public final ImageView fifthFlowIcon;

  public final FrameLayout fifthFlowFrame;

  public final FlowLayout fifthFlow;

  /**
   * Stand-alone TextView with no matching label or container field.
   */
  public final TextView noteText;

  public final ImageView sixthFlowIcon;

  public final FrameLayout sixthFlowFrame;

  public final FlowLayout sixthFlow;

  public final TextView fifthBlockLabel;

  public final LinearLayout fifthBlock;

  public final TextView fifthBlockValue;

  /**
   * Last field declared and the last child bind resolves, so it is the one reported only when
   * every earlier lookup has succeeded.
   */
  public final TextView titleText;

  /**
   * Private, so the only construction path is bind, which has already checked that every argument
   * is non-null. Many parameters share a type, for example dozens of TextViews, so swapping two
   * arguments in the call in bind still compiles but silently binds the wrong views; the argument
   * order there must match this parameter list exactly.
   */
  private AlbumLayoutBinding(LinearLayout rootView, AlbumView albumView1,
      AlbumView albumView2, AlbumView albumView3, AlbumView albumView4,
      AlbumView albumView5, RoundedImageView coverImage,
      TextView creatorText, ImageView expandCollapse, TextView feeText,
      LinearLayout firstRow, TextView firstRowLabel,
      TextView firstRowValue, LinearLayout fourthRow,
      TextView fourthRowLabel, LinearLayout fourthRowValue,
      TextView fourthRowValueText, ImageView statusImage,
      LinearLayout firstLine, TextView firstLineText,
      LinearLayout secondLine, TextView secondLineText,
      ImageView firstFlowIcon, FrameLayout firstFlowFrame, FlowLayout firstFlow,
      TextView firstBlockLabel, LinearLayout firstBlock, TextView firstBlockValue,
      LinearLayout thirdLine, TextView thirdLineText,
      TextView secondBlockLabel, LinearLayout secondBlock, TextView secondBlockValue,
      ImageView secondFlowIcon, FrameLayout secondFlowFrame, FlowLayout secondFlow,
      ImageView thirdFlowIcon, FrameLayout thirdFlowFrame, FlowLayout thirdFlow,
      TextView thirdBlockLabel, LinearLayout thirdBlock, TextView thirdBlockValue,
      ImageView fourthFlowIcon, FrameLayout fourthFlowFrame, FlowLayout fourthFlow,
      LinearLayout fourthLine, TextView fourthLineText,
      TextView fourthBlockLabel, LinearLayout fourthBlock, TextView fourthBlockValue,
      ImageView fifthFlowIcon, FrameLayout fifthFlowFrame, FlowLayout fifthFlow,
      TextView noteText,
      ImageView sixthFlowIcon, FrameLayout sixthFlowFrame, FlowLayout sixthFlow,
      TextView fifthBlockLabel, LinearLayout fifthBlock, TextView fifthBlockValue,
      TextView titleText) {
    // Assignments do no checking of their own; the non-null guarantee comes entirely from the
    // lookups in bind.
    this.rootView = rootView;
    this.albumView1 = albumView1;
    this.albumView2 = albumView2;
    this.albumView3 = albumView3;
    this.albumView4 = albumView4;
    this.albumView5 = albumView5;
    this.coverImage = coverImage;
    this.creatorText = creatorText;
    this.expandCollapse = expandCollapse;
    this.feeText = feeText;
    this.firstRow = firstRow;
    this.firstRowLabel = firstRowLabel;
    this.firstRowValue = firstRowValue;
    this.fourthRow = fourthRow;
    this.fourthRowLabel = fourthRowLabel;
    this.fourthRowValue = fourthRowValue;
    this.fourthRowValueText = fourthRowValueText;
    this.statusImage = statusImage;
    this.firstLine = firstLine;
    this.firstLineText = firstLineText;
    this.secondLine = secondLine;
    this.secondLineText = secondLineText;
    this.firstFlowIcon = firstFlowIcon;
    this.firstFlowFrame = firstFlowFrame;
    this.firstFlow = firstFlow;
    this.firstBlockLabel = firstBlockLabel;
    this.firstBlock = firstBlock;
    this.firstBlockValue = firstBlockValue;
    this.thirdLine = thirdLine;
    this.thirdLineText = thirdLineText;
    this.secondBlockLabel = secondBlockLabel;
    this.secondBlock = secondBlock;
    this.secondBlockValue = secondBlockValue;
    this.secondFlowIcon = secondFlowIcon;
    this.secondFlowFrame = secondFlowFrame;
    this.secondFlow = secondFlow;
    this.thirdFlowIcon = thirdFlowIcon;
    this.thirdFlowFrame = thirdFlowFrame;
    this.thirdFlow = thirdFlow;
    this.thirdBlockLabel = thirdBlockLabel;
    this.thirdBlock = thirdBlock;
    this.thirdBlockValue = thirdBlockValue;
    this.fourthFlowIcon = fourthFlowIcon;
    this.fourthFlowFrame = fourthFlowFrame;
    this.fourthFlow = fourthFlow;
    this.fourthLine = fourthLine;
    this.fourthLineText = fourthLineText;
    this.fourthBlockLabel = fourthBlockLabel;
    this.fourthBlock = fourthBlock;
    this.fourthBlockValue = fourthBlockValue;
    this.fifthFlowIcon = fifthFlowIcon;
    this.fifthFlowFrame = fifthFlowFrame;
    this.fifthFlow = fifthFlow;
    this.noteText = noteText;
    this.sixthFlowIcon = sixthFlowIcon;
    this.sixthFlowFrame = sixthFlowFrame;
    this.sixthFlow = sixthFlow;
    this.fifthBlockLabel = fifthBlockLabel;
    this.fifthBlock = fifthBlock;
    this.fifthBlockValue = fifthBlockValue;
    this.titleText = titleText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater discards the layout parameters declared on the root
   * element; the root then gets default parameters from whatever container it is later added to.
   * Use the three-argument form when the eventual parent is known.
   */
  public static AlbumLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller choose whether the inflated root is added to parent; either way the binding is
   * built over the inflated root, not over parent.
   */
  public static AlbumLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is wanted. Passed true, inflate would
    // return parent instead of the new root, and bind would then search under parent and cast
    // parent to LinearLayout. Passing parent still lets the inflater build layout parameters
    // suited to it.
    View root = inflater.inflate(2131558502, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException before any binding is made.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child surfaces as an exception only once the
    // root is already in parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it is a LinearLayout and contains all sixty
   * ids; it does not inflate anything itself.
   */
  public static AlbumLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this labelled block to the exception code below; the only
    // normal exit is the return at the end of the block. Because id is reassigned just before each
    // lookup, it still holds the failing id when control lands after the block.
    missingId: {
      // findChildViewById walks the root's children and their descendants, so a match on the
      // root's own id is never returned.
      id = 2131362639;
      // Each cast is checked only at run time: a view that has the right id but a different class
      // throws a ClassCastException here rather than the missing-view message.
      AlbumView albumView1 = (AlbumView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (albumView1 == null) {
        // Example: if albumView1 resolves but albumView2 does not, the break happens with id still
        // set to albumView2's value, and the exception names that resource.
        break missingId;
      }

      id = 2131362640;
      AlbumView albumView2 = (AlbumView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (albumView2 == null) {
        break missingId;
      }

      id = 2131362641;
      AlbumView albumView3 = (AlbumView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (albumView3 == null) {
        break missingId;
      }

      id = 2131362642;
      AlbumView albumView4 = (AlbumView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (albumView4 == null) {
        break missingId;
      }

      id = 2131362643;
      AlbumView albumView5 = (AlbumView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (albumView5 == null) {
        break missingId;
      }

      // Lookup order decides which view is reported when several are missing: if both coverImage
      // and titleText are absent, only coverImage is named, because its check runs first and ends
      // the search.
      id = 2131362670;
      RoundedImageView coverImage = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362671;
      TextView creatorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creatorText == null) {
        break missingId;
      }

      id = 2131362675;
      ImageView expandCollapse = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = 2131362684;
      TextView feeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = 2131362685;
      LinearLayout firstRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131362686;
      TextView firstRowLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstRowLabel == null) {
        break missingId;
      }

      id = 2131362756;
      TextView firstRowValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstRowValue == null) {
        break missingId;
      }

      id = 2131362777;
      LinearLayout fourthRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = 2131362779;
      TextView fourthRowLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLabel == null) {
        break missingId;
      }

      id = 2131362790;
      LinearLayout fourthRowValue = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthRowValue == null) {
        break missingId;
      }

      id = 2131362791;
      TextView fourthRowValueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthRowValueText == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern, one id, one cast and one null check each,
      // and they run in the same order as the constructor's parameter list.
      id = 2131362802;
      ImageView statusImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = 2131362808;
      LinearLayout firstLine = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = 2131362809;
      TextView firstLineText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstLineText == null) {
        break missingId;
      }

      id = 2131362811;
      LinearLayout secondLine = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = 2131362812;
      TextView secondLineText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondLineText == null) {
        break missingId;
      }

      id = 2131362857;
      ImageView firstFlowIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstFlowIcon == null) {
        break missingId;
      }

      id = 2131362858;
      FrameLayout firstFlowFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstFlowFrame == null) {
        break missingId;
      }

      id = 2131362859;
      FlowLayout firstFlow = (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstFlow == null) {
        break missingId;
      }

      id = 2131362893;
      TextView firstBlockLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstBlockLabel == null) {
        break missingId;
      }

      id = 2131362894;
      LinearLayout firstBlock = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstBlock == null) {
        break missingId;
      }

      id = 2131362895;
      TextView firstBlockValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstBlockValue == null) {
        break missingId;
      }

      id = 2131362938;
      LinearLayout thirdLine = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = 2131362939;
      TextView thirdLineText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdLineText == null) {
        break missingId;
      }

      // Adding a view to this binding means adding a lookup step in this block, a field, a
      // constructor parameter and an argument in the final call, all in matching positions.
      id = 2131363022;
      TextView secondBlockLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondBlockLabel == null) {
        break missingId;
      }

      id = 2131363023;
      LinearLayout secondBlock = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondBlock == null) {
        break missingId;
      }

      id = 2131363026;
      TextView secondBlockValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondBlockValue == null) {
        break missingId;
      }

      id = 2131363051;
      ImageView secondFlowIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondFlowIcon == null) {
        break missingId;
      }

      id = 2131363052;
      FrameLayout secondFlowFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondFlowFrame == null) {
        break missingId;
      }

      id = 2131363053;
      FlowLayout secondFlow = (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondFlow == null) {
        break missingId;
      }

      id = 2131363054;
      ImageView thirdFlowIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdFlowIcon == null) {
        break missingId;
      }

      id = 2131363055;
      FrameLayout thirdFlowFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdFlowFrame == null) {
        break missingId;
      }

      id = 2131363056;
      FlowLayout thirdFlow = (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdFlow == null) {
        break missingId;
      }

      id = 2131363068;
      TextView thirdBlockLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdBlockLabel == null) {
        break missingId;
      }

      id = 2131363069;
      LinearLayout thirdBlock = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdBlock == null) {
        break missingId;
      }

      id = 2131363070;
      TextView thirdBlockValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdBlockValue == null) {
        break missingId;
      }

      // A lookup earlier in the sequence that fails skips every step after it, so no later view is
      // even searched for.
      id = 2131363119;
      ImageView fourthFlowIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthFlowIcon == null) {
        break missingId;
      }

      id = 2131363120;
      FrameLayout fourthFlowFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthFlowFrame == null) {
        break missingId;
      }

      id = 2131363121;
      FlowLayout fourthFlow = (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthFlow == null) {
        break missingId;
      }

      id = 2131363139;
      LinearLayout fourthLine = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthLine == null) {
        break missingId;
      }

      id = 2131363140;
      TextView fourthLineText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthLineText == null) {
        break missingId;
      }

      id = 2131363195;
      TextView fourthBlockLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthBlockLabel == null) {
        break missingId;
      }

      id = 2131363196;
      LinearLayout fourthBlock = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthBlock == null) {
        break missingId;
      }

      id = 2131363197;
      TextView fourthBlockValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthBlockValue == null) {
        break missingId;
      }

      id = 2131363250;
      ImageView fifthFlowIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthFlowIcon == null) {
        break missingId;
      }

      id = 2131363251;
      FrameLayout fifthFlowFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthFlowFrame == null) {
        break missingId;
      }

      id = 2131363252;
      FlowLayout fifthFlow = (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthFlow == null) {
        break missingId;
      }

      // noteText is resolved between the fifth and sixth flow trios; its position here only
      // affects which view gets reported when several are missing.
      id = 2131363308;
      TextView noteText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131363324;
      ImageView sixthFlowIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sixthFlowIcon == null) {
        break missingId;
      }

      id = 2131363325;
      FrameLayout sixthFlowFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sixthFlowFrame == null) {
        break missingId;
      }

      id = 2131363326;
      FlowLayout sixthFlow = (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sixthFlow == null) {
        break missingId;
      }

      id = 2131363396;
      TextView fifthBlockLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthBlockLabel == null) {
        break missingId;
      }

      id = 2131363397;
      LinearLayout fifthBlock = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthBlock == null) {
        break missingId;
      }

      id = 2131363398;
      TextView fifthBlockValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthBlockValue == null) {
        break missingId;
      }

      // Final lookup; reaching the line after its check means all sixty children were found.
      id = 2131364079;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all sixty lookups succeed, so a root of
      // another type that still contains every child fails here with a ClassCastException.
      return new AlbumLayoutBinding((LinearLayout) rootView, albumView1, albumView2, albumView3,
          albumView4, albumView5, coverImage, creatorText, expandCollapse, feeText, firstRow,
          firstRowLabel, firstRowValue, fourthRow, fourthRowLabel, fourthRowValue,
          fourthRowValueText, statusImage, firstLine, firstLineText, secondLine, secondLineText,
          firstFlowIcon, firstFlowFrame, firstFlow, firstBlockLabel, firstBlock, firstBlockValue,
          thirdLine, thirdLineText, secondBlockLabel, secondBlock, secondBlockValue,
          secondFlowIcon, secondFlowFrame, secondFlow, thirdFlowIcon, thirdFlowFrame, thirdFlow,
          thirdBlockLabel, thirdBlock, thirdBlockValue, fourthFlowIcon, fourthFlowFrame,
          fourthFlow, fourthLine, fourthLineText, fourthBlockLabel, fourthBlock,
          fourthBlockValue, fifthFlowIcon, fifthFlowFrame, fifthFlow, noteText, sixthFlowIcon,
          sixthFlowFrame, sixthFlow, fifthBlockLabel, fifthBlock, fifthBlockValue, titleText);
    }
    // getResourceName turns the failing id into its full package, type and entry name for the
    // message; it throws Resources.NotFoundException instead if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
