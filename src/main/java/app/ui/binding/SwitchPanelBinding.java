/*
 * Holds references to a panel of four SwitchView toggles, an included header and three text views
 * under a ConstraintLayout root. Both inflate overloads route through bind, which checks eight ids
 * in a fixed order: the four switches, then the header, then the texts. Only then does it build
 * the object, so every public field is non-null; the first absent id is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.ielse.view.SwitchView;

import com.renvelix.tm.R;

/**
 * 开关面板单布局视图绑定。
 * 负责持有页面中的视图引用。
 */

public final class SwitchPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The toggles are bound from R.id.switch1 to R.id.switch4 in that order, so switchOne holds
     * the view with id switch1, and so on.
     */
    public final SwitchView switchOne;
    public final SwitchView switchTwo;
    public final SwitchView switchThree;
    public final SwitchView switchFour;
    /**
     * Nested binding built on the included view that bind finds by numeric id.
     */
    public final FrameImageTextBinding header;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    private SwitchPanelBinding(ConstraintLayout rootView,
            SwitchView switchOne,
            SwitchView switchTwo,
            SwitchView switchThree,
            SwitchView switchFour,
            FrameImageTextBinding header,
            TextView titleText,
            TextView subtitleText,
            TextView valueText) {
        this.rootView = rootView;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to add the root to a
     * container.
     */
    @NonNull
    public static SwitchPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent only when attachToParent is true, after inflating it unattached;
     * parent must be non-null in that case.
     */
    @NonNull
    public static SwitchPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558528, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchPanelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Switch lookups run first, so a layout missing both a switch and a text view reports
            // the switch's id.
            id = R.id.switch1;
            SwitchView switchOne = ViewBindings.findChildViewById(rootView, id);
            if (switchOne == null) {
                break missingId;
            }

            id = R.id.switch2;
            SwitchView switchTwo = ViewBindings.findChildViewById(rootView, id);
            if (switchTwo == null) {
                break missingId;
            }

            id = R.id.switch3;
            SwitchView switchThree = ViewBindings.findChildViewById(rootView, id);
            if (switchThree == null) {
                break missingId;
            }

            id = R.id.switch4;
            SwitchView switchFour = ViewBindings.findChildViewById(rootView, id);
            if (switchFour == null) {
                break missingId;
            }

            id = 2131363307;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The header view is found as a plain View and its children are bound by
            // FrameImageTextBinding before the three text lookups run.
            FrameImageTextBinding header = FrameImageTextBinding.bind(toolbar);

            id = 2131363923;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363928;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.txtTwo;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Reached only after all eight lookups passed; the cast assumes the layout root is a
            // ConstraintLayout.
            return new SwitchPanelBinding((ConstraintLayout) rootView, switchOne, switchTwo,
                    switchThree, switchFour, header, titleText, subtitleText, valueText);
        }
        // Example: if only txtTwo is absent, the seven earlier steps succeed, id holds
        // R.id.txtTwo, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
