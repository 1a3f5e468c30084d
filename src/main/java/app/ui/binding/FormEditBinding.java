/*
 * Binds an already built form whose root is a ConstraintLayout. It covers two labels, a submit
 * button, two edit fields, three icons, two row layouts, two plain views and a footer text. The
 * caller passes the root view to bind, which looks up fourteen children in a fixed order. bind
 * throws at the first one it cannot find, so every public field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton2;

/**
 * FormEditBinding 绑定类。
 * Binding for a form with two inputs and a submit button.
 */
public final class FormEditBinding implements ViewBinding {
    /**
     * The view given to bind; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCommonButton2 submitButton;
    /**
     * Typed as plain View, so the cast always succeeds and any view type under this id is
     * accepted.
     */
    @NonNull
    public final View divider;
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
    /**
     * A LinearLayout found by id. A view of another type under this id fails the cast in bind.
     */
    @NonNull
    public final LinearLayout firstRow;
    /**
     * Plain View like divider, with a separate id, so the two are separate objects.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final TextView footerText;

    /**
     * The parameter order matches the field order. bind passes its locals in the same order, so
     * keep the two in step when adding or removing a view.
     */
    private FormEditBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull AppCommonButton2 submitButton,
        @NonNull View divider,
        @NonNull EditText firstInput,
        @NonNull EditText secondInput,
        @NonNull ImageView firstIcon,
        @NonNull ImageView secondIcon,
        @NonNull ImageView thirdIcon,
        @NonNull LinearLayout firstRow,
        @NonNull View separator,
        @NonNull LinearLayout secondRow,
        @NonNull TextView footerText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.divider = divider;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstRow = firstRow;
        this.separator = separator;
        this.secondRow = secondRow;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * source must be a ConstraintLayout holding all fourteen ids. For example, if the view for
     * firstRow is absent, the nine earlier lookups succeed, then the method throws, and separator,
     * secondRow and footerText are never looked up.
     */
    @NonNull
    public static FormEditBinding bind(@NonNull View source) {
        int id = 2131362648;
        TextView titleText = (TextView) ViewBindings.findChildViewById(source, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362650;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(source, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // CommentInputBinding looks up this id as a TextView. Here it must be an AppCommonButton2,
        // or the cast throws ClassCastException.
        id = 2131362759;
        AppCommonButton2 submitButton = (AppCommonButton2) ViewBindings.findChildViewById(source, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362793;
        // No cast, so only a missing view can make this step fail.
        View divider = ViewBindings.findChildViewById(source, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362821;
        EditText firstInput = (EditText) ViewBindings.findChildViewById(source, id);
        if (firstInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362822;
        EditText secondInput = (EditText) ViewBindings.findChildViewById(source, id);
        if (secondInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362959;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(source, id);
        if (firstIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362960;
        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(source, id);
        if (secondIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // CommentInputBinding also binds this id as its thirdIcon.
        id = 2131362963;
        ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(source, id);
        if (thirdIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362977;
        LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(source, id);
        if (firstRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362978;
        View separator = ViewBindings.findChildViewById(source, id);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362979;
        LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(source, id);
        if (secondRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // CommentInputBinding also reads this id, as secondText.
        id = 2131363305;
        TextView footerText = (TextView) ViewBindings.findChildViewById(source, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // The root cast comes after all fourteen children are found.
        ConstraintLayout root = (ConstraintLayout) source;
        return new FormEditBinding(root, titleText, subtitleText, submitButton, divider, firstInput, secondInput, firstIcon, secondIcon, thirdIcon, firstRow, separator, secondRow, footerText);
    }
}
