/*
 * Reads the clipboard through the application object and never returns null: each missing step
 * (service, clip, item, text) falls back to the empty string.
 */
package code;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renvelix.tm.internal.PickSugerApplication;

/**
 * The invitation code a new user brings along: the invitation page has the inviter copy it, so the
 * registration form reads it back from the clipboard.
 */
public final class CodeGenerator {
    private CodeGenerator() {
    }

    /** The clipboard's text, or "" when it holds none. */
    public static CharSequence b() {
        ClipboardManager clipboard = (ClipboardManager) PickSugerApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; getText gives null for an item holding only a URI or
        // intent, and no conversion is tried.
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? "" : text;
    }
}
