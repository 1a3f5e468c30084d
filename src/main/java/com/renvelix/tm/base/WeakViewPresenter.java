/*
 * Presenter base that holds its ErrorView only through a WeakReference, so the presenter does not
 * keep the view alive.
 */
package com.renvelix.tm.base;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public abstract class WeakViewPresenter<V extends ErrorView> {
    private WeakReference<V> view;

    public void attachView(V view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = new WeakReference<>(view);
    }

    public void detachView() {
        WeakReference<V> weakReference = this.view;
        if (weakReference != null) {
            weakReference.clear();
        }
        this.view = null;
    }

    /**
     * Returns null when never attached, after detachView, or once the view has been collected;
     * callers must check.
     */
    public V getView() {
        WeakReference<V> weakReference = this.view;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }
}
