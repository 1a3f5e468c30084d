/*
 * Binds an already built view tree whose root is a ConstraintLayout, giving typed access to two
 * labels, two edit fields, three images and two more text views. There is no inflate method, so
 * the caller creates the views and passes their root to bind. bind looks up the nine children in a
 * fixed order and stops at the first one it cannot find, so a returned binding holds only non-null
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * CommentInputBinding 绑定类。
 * Binding for a form with two inputs.
 */
public final class CommentInputBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * Only bind calls this, after it has found every view, so callers can use the public fields
     * without null checks.
     */
    private CommentInputBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull EditText firstInput,
        @NonNull EditText secondInput,
        @NonNull ImageView firstIcon,
        @NonNull ImageView secondIcon,
        @NonNull ImageView thirdIcon,
        @NonNull TextView firstText,
        @NonNull TextView secondText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * source must be a ConstraintLayout with all nine ids below it. For example, if the id for
     * secondInput is absent, titleText, subtitleText and firstInput are found, then the method
     * throws, and the three icons are never looked up.
     */
    @NonNull
    public static CommentInputBinding bind(@NonNull View source) {
        int id = 2131362704;
        TextView titleText = (TextView) ViewBindings.findChildViewById(source, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362759;
        // FormEditBinding also uses this id, and casts the view to AppCommonButton2. The type each
        // binding expects comes from its own layout, not from the id.
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(source, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362823;
        // If the view with this id is not an EditText, the cast throws ClassCastException, not the
        // NullPointerException below.
        EditText firstInput = (EditText) ViewBindings.findChildViewById(source, id);
        if (firstInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362826;
        EditText secondInput = (EditText) ViewBindings.findChildViewById(source, id);
        if (secondInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362961;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(source, id);
        if (firstIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362962;
        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(source, id);
        if (secondIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362963;
        // FormEditBinding also looks up this id as an ImageView.
        ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(source, id);
        if (thirdIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363059;
        TextView firstText = (TextView) ViewBindings.findChildViewById(source, id);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363305;
        // FormEditBinding also looks up this id as a TextView, where it becomes footerText.
        TextView secondText = (TextView) ViewBindings.findChildViewById(source, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // This cast is the last step. Binding a view whose root is some other layout type fails
        // here, only after all nine children are found.
        ConstraintLayout root = (ConstraintLayout) source;
        return new CommentInputBinding(root, titleText, subtitleText, firstInput, secondInput, firstIcon, secondIcon, thirdIcon, firstText, secondText);
    }
}
