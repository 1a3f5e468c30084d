/*
 * Finds every view of the health form once, in the constructor, and keeps them in public final
 * fields so screens need no further lookups. inflate builds the layout and hands its root to the
 * constructor, which resolves each id through require. The first absent id aborts the whole
 * binding with an exception that names it, so a layout lacking any of these views never yields a
 * half-filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;

import app.ui.binding.FrameImageTextBinding;

/**
 * Binds the health form: the header, two picture slots (each with its sample placeholder, hint and
 * clear icon), the exit text and the submit button.
 */
public final class HealthBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameImageTextBinding header;
    public final RoundedImageView firstImage;
    public final RoundedImageView secondImage;
    public final ImageView firstClear;
    public final ImageView secondClear;
    public final ImageView firstHint;
    public final ImageView secondHint;
    public final RoundedImageView firstPlaceholder;
    public final RoundedImageView secondPlaceholder;
    public final TextView exitButton;
    public final Button submitButton;

    private HealthBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The header is a nested layout; FrameImageTextBinding resolves its inner views against
        // the view found here.
        header = FrameImageTextBinding.bind(require(rootView, R.id.health_header));
        firstImage = require(rootView, R.id.health_first_image);
        secondImage = require(rootView, R.id.health_second_image);
        firstClear = require(rootView, R.id.health_first_clear);
        secondClear = require(rootView, R.id.health_second_clear);
        firstHint = require(rootView, R.id.health_first_hint);
        secondHint = require(rootView, R.id.health_second_hint);
        firstPlaceholder = require(rootView, R.id.health_first_placeholder);
        secondPlaceholder = require(rootView, R.id.health_second_placeholder);
        exitButton = require(rootView, R.id.health_exit);
        submitButton = require(rootView, R.id.health_submit);
    }

    /**
     * T is inferred from the field being assigned, so a view of another class fails with a
     * ClassCastException at that assignment, not inside this method.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HealthBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller must add getRoot() to its
        // container; the cast holds only while the layout's root is a LinearLayout.
        return new HealthBinding((LinearLayout) inflater.inflate(R.layout.health_form, null, false));
    }
}
