/*
 * FrameLayout that only holds an optional no-argument callback in itemAction, reachable through a
 * getter and a setter; nothing in the class calls it. The companion object has no members, and the
 * protected constructor just passes the context to FrameLayout.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;
import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint({"ViewConstructor"})
public final class ExplainDialog extends FrameLayout {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private Function0<Unit> itemAction;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public final Function0<Unit> getItemAction() {
        return this.itemAction;
    }

    public final void setItemAction(Function0<Unit> function0) {
        this.itemAction = function0;
    }

    protected ExplainDialog(Context context) {
        super(context);
    }
}
