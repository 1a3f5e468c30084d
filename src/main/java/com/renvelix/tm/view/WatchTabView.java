/*
 * A two-section tab header. It inflates TwoSectionBinding into itself, and a click on either
 * section calls selectTab. selectTab recolors the newly chosen title and the previously chosen
 * one, then records the choice in selectedTab. Tab 0 maps to secondSection and secondTitle, and
 * tab 1 to firstSection and firstTitle.
 */
package com.renvelix.tm.view;

import style.ViewStyler;

import kotlin.Unit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TwoSectionBinding;
import app.ui2.ClickUtils;

public final class WatchTabView extends FrameLayout {
    public interface Listener {
    }

    private TwoSectionBinding binding;
    /**
     * Starts at 0, so calling selectTab(0, …) before any other choice changes nothing; the initial
     * title colors come from the layout.
     */
    private int selectedTab;

    /**
     * Mask 6 sends both attrs and defStyle to their defaults, null and 0.
     */
    public WatchTabView(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public WatchTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public WatchTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = TwoSectionBinding.inflate(LayoutInflater.from(context), this, true);

        // A click on secondSection selects tab 0 and a click on firstSection selects tab 1;
        // clicking the tab that is already current does nothing in selectTab.
        ClickUtils.setOnViewClick(
                this.binding != null ? this.binding.secondSection : null,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        WatchTabView.this.selectTab(0, true);
                        return Unit.INSTANCE;
                    }
                });

        ClickUtils.setOnViewClick(
                this.binding != null ? this.binding.firstSection : null,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        WatchTabView.this.selectTab(1, true);
                        return Unit.INSTANCE;
                    }
                });
    }

    /**
     * Bits 2 and 4 of mask replace attrs and defStyle with null and 0.
     */
    public /* synthetic */ WatchTabView(
            Context context,
            AttributeSet attrs,
            int defStyle,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        this(context,
                (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyle);
    }

    /**
     * Returns early when tab equals selectedTab. Otherwise the new title gets the first color
     * resource and the old title the second. A tab other than 0 or 1 recolors nothing for itself
     * but is still stored, so the next change recolors only the new title.
     */
    public final void selectTab(int tab, boolean fromUser) {
        if (this.selectedTab != tab) {
            TextView title;
            // 选中后的样式
            if (tab == 0) {
                title = this.binding != null ? this.binding.secondTitle : null;
                if (title != null) {
                    ViewStyler.setTextColorRes(title, 2131099680);
                }
            } else if (tab == 1) {
                title = this.binding != null ? this.binding.firstTitle : null;
                if (title != null) {
                    ViewStyler.setTextColorRes(title, 2131099680);
                }
            }

            // 未选中后的样式
            if (this.selectedTab == 0) {
                title = this.binding != null ? this.binding.secondTitle : null;
                if (title != null) {
                    ViewStyler.setTextColorRes(title, 2131100650);
                }
            } else if (this.selectedTab == 1) {
                title = this.binding != null ? this.binding.firstTitle : null;
                if (title != null) {
                    ViewStyler.setTextColorRes(title, 2131100650);
                }
            }

            // Stored only after both recolor steps, because the unselect step reads the previous
            // value.
            this.selectedTab = tab;
        }
    }

    public final void setListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
    }
}
