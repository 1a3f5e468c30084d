/*
 * Inflates or wraps the code_input layout and exposes its code entry view, confirm button, three
 * text views and an included section bound through ItemIconTextBinding. The inflate overloads
 * create the root and delegate to bind. bind resolves each child by id in a fixed sequence, wraps
 * the include in its own binding, and builds the instance only after all six lookups succeed. A
 * missing view stops the sequence and raises a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton2;
import com.renvelix.tm.view.TeenModeCodeInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CodeInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ItemIconTextBinding toolbarInclude;

    @NonNull
    public final TeenModeCodeInputView codeInput;

    @NonNull
    public final AppCommonButton2 confirmButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    /**
     * Resolved from R.id.count_text in bind.
     */
    @NonNull
    public final TextView errorText;

    /**
     * Only bind calls this, after every reference has been found, so no field of an instance is
     * null.
     */
    private CodeInputBinding(@NonNull ConstraintLayout root,
            @NonNull ItemIconTextBinding toolbarInclude, @NonNull TeenModeCodeInputView codeInput,
            @NonNull AppCommonButton2 confirmButton, @NonNull TextView titleText,
            @NonNull TextView hintText, @NonNull TextView errorText) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.codeInput = codeInput;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CodeInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; attaching happens below. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.code_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CodeInputBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.toolbar_include;
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            // ItemIconTextBinding.bind runs its own lookups on the included view. Failures inside
            // it therefore surface before code_input is checked.
            ItemIconTextBinding binding_toolbarInclude = ItemIconTextBinding.bind(toolbarInclude);

            id = R.id.code_input;
            // If the view with this id is not a TeenModeCodeInputView, this cast throws
            // ClassCastException instead of reaching the missing-view path.
            TeenModeCodeInputView codeInput = (TeenModeCodeInputView) ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            AppCommonButton2 confirmButton = (AppCommonButton2) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.code_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            return new CodeInputBinding((ConstraintLayout) rootView, binding_toolbarInclude, codeInput,
                    confirmButton, titleText, hintText, errorText);
        }
        // This line is reached only via break, and id then names the failed lookup. For example, a
        // layout lacking both hint_text and count_text reports hint_text, the earlier of the two.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
