/*
 * Binds four required children of a ConstraintLayout root into public fields: an image, a
 * RecyclerView, an AppCommonButton2 and a label. Instances come only from bind, which takes a view
 * the caller has already inflated and throws when any child is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton2;

public final class ButtonListBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView image;
    public final RecyclerView list;
    public final AppCommonButton2 button;
    public final TextView label;
    private ButtonListBinding2(ConstraintLayout root, ImageView image, RecyclerView list,
            AppCommonButton2 button, TextView label) {
        this.root=root;
        this.image=image;
        this.list=list;
        this.button=button;
        this.label=label;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    @NonNull
    public static ButtonListBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id=2131362741;
            ImageView image=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image==null) {
                break missingId;
            }
            id=2131363018;
            RecyclerView list=(RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list==null) {
                break missingId;
            }
            id=2131363084;
            // The cast needs the view with this ID to be an AppCommonButton2 or a subclass;
            // otherwise ClassCastException is thrown before the null check.
            AppCommonButton2 button=(AppCommonButton2) ViewBindings.findChildViewById(rootView, id);
            if (button==null) {
                break missingId;
            }
            id=2131363307;
            TextView label=(TextView) ViewBindings.findChildViewById(rootView, id);
            if (label==null) {
                break missingId;
            }
            // Reached only when all four lookups returned views, so no field of the result is
            // null.
            return new ButtonListBinding2((ConstraintLayout)rootView,image,list,button,label);
        }
        // id still holds the ID of the lookup that failed, so the message names exactly that view.
        String missingId2=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
