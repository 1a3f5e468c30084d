/*
 * A span that runs a Kotlin action when its text is tapped, and draws that text in one fixed
 * colour.
 */
package app.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A link in the given colour, without underline, that runs its action when tapped. The TextView
 * needs a LinkMovementMethod for taps to arrive.
 */
public final class ClickableColorSpan extends ClickableSpan {
    private final int color;
    private final Function0<Unit> onClick;

    public ClickableColorSpan(int color, Function0<Unit> onClick) {
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public void onClick(View widget) {
        onClick.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, because ClickableSpan's default applies the link colour and an
        // underline; here the colour is fixed and the underline is switched off.
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
