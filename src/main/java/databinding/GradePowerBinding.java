/*
 * inflate never lets the inflater attach; it adds the root itself when asked and then calls bind.
 * bind looks up each required child by id and fails on the first one absent. The fields are final
 * and set once in the private constructor, so a binding keeps the views found at bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

import app.ui.binding.ItemIconTextBinding;

/**
 * Binding of R.layout.grade_power, the price settings: the title bar and one row each for the
 * text, voice and video price.
 */
public final class GradePowerBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; bind casts the given view to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * A nested binding for the included title bar, made by ItemIconTextBinding.bind on the view
     * found at title_bar.
     */
    @NonNull
    public final ItemIconTextBinding titleBar;

    @NonNull
    public final LinearLayout wordOptionsRow;

    @NonNull
    public final TextView wordPriceText;

    @NonNull
    public final LinearLayout voiceOptionsRow;

    @NonNull
    public final TextView voicePriceText;

    @NonNull
    public final LinearLayout videoOptionsRow;

    @NonNull
    public final TextView videoPriceText;

    private GradePowerBinding(@NonNull LinearLayout root, @NonNull ItemIconTextBinding titleBar,
            @NonNull LinearLayout wordOptionsRow, @NonNull TextView wordPriceText,
            @NonNull LinearLayout voiceOptionsRow, @NonNull TextView voicePriceText,
            @NonNull LinearLayout videoOptionsRow, @NonNull TextView videoPriceText) {
        this.root = root;
        this.titleBar = titleBar;
        this.wordOptionsRow = wordOptionsRow;
        this.wordPriceText = wordPriceText;
        this.voiceOptionsRow = voiceOptionsRow;
        this.voicePriceText = voicePriceText;
        this.videoOptionsRow = videoOptionsRow;
        this.videoPriceText = videoPriceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GradePowerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GradePowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. attachToParent true needs a non-null
        // parent, because the root is added here with addView.
        View root = inflater.inflate(R.layout.grade_power, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GradePowerBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the missing view.
        int id;
        // Each lookup breaks out of this labeled block when its view is absent; only falling
        // through all seven lookups reaches the constructor.
        missingId: {
            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            ItemIconTextBinding binding_titleBar = ItemIconTextBinding.bind(titleBar);

            id = R.id.word_options_row;
            LinearLayout wordOptionsRow = ViewBindings.findChildViewById(rootView, id);
            if (wordOptionsRow == null) {
                break missingId;
            }

            id = R.id.word_price_text;
            TextView wordPriceText = ViewBindings.findChildViewById(rootView, id);
            if (wordPriceText == null) {
                break missingId;
            }

            id = R.id.voice_options_row;
            LinearLayout voiceOptionsRow = ViewBindings.findChildViewById(rootView, id);
            if (voiceOptionsRow == null) {
                break missingId;
            }

            id = R.id.voice_price_text;
            TextView voicePriceText = ViewBindings.findChildViewById(rootView, id);
            if (voicePriceText == null) {
                break missingId;
            }

            id = R.id.video_options_row;
            LinearLayout videoOptionsRow = ViewBindings.findChildViewById(rootView, id);
            if (videoOptionsRow == null) {
                break missingId;
            }

            id = R.id.video_price_text;
            TextView videoPriceText = ViewBindings.findChildViewById(rootView, id);
            if (videoPriceText == null) {
                break missingId;
            }

            // The arguments follow the constructor's field order, and the cast requires the
            // layout's root to be a LinearLayout.
            return new GradePowerBinding((LinearLayout) rootView, binding_titleBar, wordOptionsRow, wordPriceText,
                    voiceOptionsRow, voicePriceText, videoOptionsRow, videoPriceText);
        }
        // Example: without voice_price_text, the lookups stop there and the message names that
        // view in the full package:id/name form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
