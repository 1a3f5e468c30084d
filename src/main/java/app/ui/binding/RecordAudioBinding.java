/*
 * Binds an audio recording panel whose root is a ConstraintLayout. It holds a RecordAudioView, an
 * overlay view, two images and two text views. inflate builds the tree without attaching it and
 * passes it to bind, and can then add it to a parent. bind checks the six children in a fixed
 * order and throws at the first absent one, so a returned binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.RecordAudioView;

/**
 * RecordAudioBinding 绑定类。
 * Binding for the audio recording panel.
 */
public final class RecordAudioBinding implements ViewBinding {
    /**
     * The inflated or supplied view; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RecordAudioView recordView;
    /**
     * Kept as a plain View, so this lookup cannot fail a cast.
     */
    @NonNull
    public final View overlay;
    @NonNull
    public final ImageView micIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView sendIcon;
    @NonNull
    public final TextView countText;

    /**
     * Private, so bind is the only caller and every argument has already been checked.
     */
    private RecordAudioBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecordAudioView recordView,
        @NonNull View overlay,
        @NonNull ImageView micIcon,
        @NonNull TextView hintText,
        @NonNull ImageView sendIcon,
        @NonNull TextView countText
    ) {
        this.root = root;
        this.recordView = recordView;
        this.overlay = overlay;
        this.micIcon = micIcon;
        this.hintText = hintText;
        this.sendIcon = sendIcon;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Uses a null parent and no attaching. The root's own layout params then come from no parent,
     * and the caller sets them when adding it.
     */
    @NonNull
    public static RecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordAudioBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false, inflate returns the new view itself. bind relies on this,
        // because with true it would get parent back.
        View root = inflater.inflate(2131558589, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if the id for hintText is absent, recordView, overlay and micIcon are found,
     * then the method throws, and sendIcon and countText are never looked up.
     */
    @NonNull
    public static RecordAudioBinding bind(@NonNull View source) {
        int id = 2131362668;
        // The view must be a RecordAudioView, or the cast throws ClassCastException.
        RecordAudioView recordView = (RecordAudioView) ViewBindings.findChildViewById(source, id);
        if (recordView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362674;
        View overlay = ViewBindings.findChildViewById(source, id);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362784;
        ImageView micIcon = (ImageView) ViewBindings.findChildViewById(source, id);
        if (micIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362798;
        TextView hintText = (TextView) ViewBindings.findChildViewById(source, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363206;
        ImageView sendIcon = (ImageView) ViewBindings.findChildViewById(source, id);
        if (sendIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363256;
        TextView countText = (TextView) ViewBindings.findChildViewById(source, id);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // The root cast runs only after all six children are found.
        ConstraintLayout root = (ConstraintLayout) source;
        return new RecordAudioBinding(root, recordView, overlay, micIcon, hintText, sendIcon, countText);
    }
}
