/*
 * Locates eighteen child views of a ConstraintLayout root and stores them in public fields: two
 * avatar RoundedImageViews, six ImageView icons, four photo RoundedImageViews and six
 * RelativeLayout slots. inflateWithAttach inflates a layout resource with the given parent and
 * hands the new root to bind. bind looks the children up one at a time in the order the fields are
 * declared and builds an instance only once all eighteen are found. The first absent child ends
 * the lookup and becomes a NullPointerException that names that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarGridBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final RoundedImageView avatar1;
    public final RoundedImageView avatar2;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final RoundedImageView photo1;
    public final RoundedImageView photo2;
    public final RoundedImageView photo3;
    public final RoundedImageView photo4;
    public final RelativeLayout slot1;
    public final RelativeLayout slot2;
    public final RelativeLayout slot3;
    public final RelativeLayout slot4;
    public final RelativeLayout slot5;
    public final RelativeLayout slot6;
    /**
     * Only bind calls this, after it has confirmed that every argument is non-null. The argument
     * order must match the order used in the return inside bind.
     */
    private AvatarGridBinding(ConstraintLayout root, RoundedImageView avatar1,
            RoundedImageView avatar2, ImageView icon1, ImageView icon2, ImageView icon3,
            ImageView icon4, ImageView icon5, ImageView icon6, RoundedImageView photo1,
            RoundedImageView photo2, RoundedImageView photo3, RoundedImageView photo4,
            RelativeLayout slot1, RelativeLayout slot2, RelativeLayout slot3, RelativeLayout slot4,
            RelativeLayout slot5, RelativeLayout slot6) {
        this.root=root;
        this.avatar1=avatar1;
        this.avatar2=avatar2;
        this.icon1=icon1;
        this.icon2=icon2;
        this.icon3=icon3;
        this.icon4=icon4;
        this.icon5=icon5;
        this.icon6=icon6;
        this.photo1=photo1;
        this.photo2=photo2;
        this.photo3=photo3;
        this.photo4=photo4;
        this.slot1=slot1;
        this.slot2=slot2;
        this.slot3=slot3;
        this.slot4=slot4;
        this.slot5=slot5;
        this.slot6=slot6;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    @NonNull
    public static AvatarGridBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. On failure it is the first missing one, because
        // later IDs are never assigned.
        int id;
        // Each failed lookup breaks out of this labeled block, so the code after the block runs
        // only for a missing child and never after a successful return.
        missingId: {
            id=2131362451;
            // A found view that is not a RoundedImageView makes this cast throw ClassCastException
            // before the null check is reached.
            RoundedImageView avatar1=(RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar1==null) {
                break missingId;
            }
            id=2131362452;
            RoundedImageView avatar2=(RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar2==null) {
                break missingId;
            }
            id=2131362460;
            // The six icon lookups follow the same find, check and break pattern. Each must stay
            // before the return, because the constructor takes all eighteen views.
            ImageView icon1=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1==null) {
                break missingId;
            }
            id=2131362461;
            ImageView icon2=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2==null) {
                break missingId;
            }
            id=2131362462;
            ImageView icon3=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon3==null) {
                break missingId;
            }
            id=2131362463;
            ImageView icon4=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon4==null) {
                break missingId;
            }
            id=2131362464;
            ImageView icon5=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon5==null) {
                break missingId;
            }
            id=2131362465;
            ImageView icon6=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon6==null) {
                break missingId;
            }
            id=2131362480;
            RoundedImageView photo1=(RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (photo1==null) {
                break missingId;
            }
            id=2131362487;
            RoundedImageView photo2=(RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (photo2==null) {
                break missingId;
            }
            id=2131362489;
            RoundedImageView photo3=(RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (photo3==null) {
                break missingId;
            }
            id=2131362491;
            RoundedImageView photo4=(RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (photo4==null) {
                break missingId;
            }
            id=2131363744;
            // The slots are cast to RelativeLayout, so a slot with a different container type in
            // the layout fails here with ClassCastException.
            RelativeLayout slot1=(RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (slot1==null) {
                break missingId;
            }
            id=2131363745;
            RelativeLayout slot2=(RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (slot2==null) {
                break missingId;
            }
            id=2131363746;
            RelativeLayout slot3=(RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (slot3==null) {
                break missingId;
            }
            id=2131363747;
            RelativeLayout slot4=(RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (slot4==null) {
                break missingId;
            }
            id=2131363748;
            RelativeLayout slot5=(RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (slot5==null) {
                break missingId;
            }
            id=2131363749;
            RelativeLayout slot6=(RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (slot6==null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after every child has been found, so a
            // missing child is reported before any mismatch in the root's own type.
            return new AvatarGridBinding((ConstraintLayout)rootView,avatar1,avatar2,icon1,icon2,icon3,icon4,icon5,icon6,photo1,photo2,photo3,photo4,slot1,slot2,slot3,slot4,slot5,slot6);
        }
        // Resolves the ID that failed to its resource name, which becomes part of the
        // NullPointerException message thrown to the caller.
        String missingId2=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
    @NonNull
    public static AvatarGridBinding inflateWithAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the call returns the layout root itself. A non-null
        // parent still provides layout params that match its type.
        final View root=inflater.inflate(2131559061, parent, false);
        // A true attachToParent with a null parent dereferences null here, so callers that attach
        // must pass a parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
