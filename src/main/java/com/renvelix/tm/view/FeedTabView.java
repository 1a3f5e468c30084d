/*
 * Implements a three-tab header: each tab's frame calls selectTab with its index on click.
 * selectTab styles the newly chosen tab as selected and the previously chosen one as unselected. A
 * selected tab gets one colour resource, a shown divider and a bold title; an unselected tab gets
 * another colour, a hidden divider and the default typeface. Index 0 maps to the second set of
 * bound views, index 1 to the first and index 2 to the third.
 */
package com.renvelix.tm.view;

import style.ViewStyler;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.binding.ItemOptionBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

public final class FeedTabView extends FrameLayout {
    /**
     * Holds the inflated views, and every access to it is null-checked.
     */
    private ItemOptionBinding binding;
    /**
     * Starts at 0, so tab 0 counts as selected before any call. Its look comes from the layout
     * until another tab is picked.
     */
    private int selectedTab;

    public interface TabListener {
    }

    public FeedTabView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Bit 2 of mask defaults the attribute set to null and bit 4 defaults defStyleAttr to 0.
     */
    public FeedTabView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Selecting the current index returns at once, so repeated clicks do no work. Example: from 0,
     * selectTab(2, true) bolds titleText3 and shows divider3, then dims titleText2, hides divider2
     * and stores 2.
     */
    public final void selectTab(int index, boolean animated) {
        if (this.selectedTab == index) {
            return;
        }
        // For an index other than 0, 1 or 2, nothing is styled here, but the old tab is still
        // unstyled below and the index is stored, so no tab stays highlighted.
        switch (index) {
            // Tab 0 uses titleText2 and divider2.
            case 0: {
                ItemOptionBinding colorBinding = this.binding;
                if (colorBinding != null && colorBinding.titleText2 != null) {
                    ViewStyler.setTextColorRes(colorBinding.titleText2, 2131099698);
                }
                ItemOptionBinding dividerBinding = this.binding;
                if (dividerBinding != null && dividerBinding.divider2 != null) {
                    AppUtilsKt.showView(dividerBinding.divider2);
                }
                ItemOptionBinding typefaceBinding = this.binding;
                TextView textView = typefaceBinding != null ? typefaceBinding.titleText2 : null;
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                break;
            }
            // Tab 1 uses titleText1 and divider1.
            case 1: {
                ItemOptionBinding colorBinding = this.binding;
                if (colorBinding != null && colorBinding.titleText1 != null) {
                    ViewStyler.setTextColorRes(colorBinding.titleText1, 2131099698);
                }
                ItemOptionBinding dividerBinding = this.binding;
                if (dividerBinding != null && dividerBinding.divider1 != null) {
                    AppUtilsKt.showView(dividerBinding.divider1);
                }
                ItemOptionBinding typefaceBinding = this.binding;
                TextView textView = typefaceBinding != null ? typefaceBinding.titleText1 : null;
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                break;
            }
            // Tab 2 uses titleText3 and divider3.
            case 2: {
                ItemOptionBinding colorBinding = this.binding;
                if (colorBinding != null && colorBinding.titleText3 != null) {
                    ViewStyler.setTextColorRes(colorBinding.titleText3, 2131099698);
                }
                ItemOptionBinding dividerBinding = this.binding;
                if (dividerBinding != null && dividerBinding.divider3 != null) {
                    AppUtilsKt.showView(dividerBinding.divider3);
                }
                ItemOptionBinding typefaceBinding = this.binding;
                TextView textView = typefaceBinding != null ? typefaceBinding.titleText3 : null;
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                break;
            }
        }
        // selectedTab still holds the previous index at this point, which is why it is updated
        // only at the end.
        switch (this.selectedTab) {
            case 0: {
                ItemOptionBinding colorBinding = this.binding;
                if (colorBinding != null && colorBinding.titleText2 != null) {
                    ViewStyler.setTextColorRes(colorBinding.titleText2, 2131100650);
                }
                ItemOptionBinding dividerBinding = this.binding;
                if (dividerBinding != null && dividerBinding.divider2 != null) {
                    // Unselecting hides the divider through AppUtilsKt with a true flag, while
                    // selecting uses the plain showView.
                    AppUtilsKt.hideView(dividerBinding.divider2, true);
                }
                ItemOptionBinding typefaceBinding = this.binding;
                TextView textView = typefaceBinding != null ? typefaceBinding.titleText2 : null;
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT);
                }
                break;
            }
            case 1: {
                ItemOptionBinding colorBinding = this.binding;
                if (colorBinding != null && colorBinding.titleText1 != null) {
                    ViewStyler.setTextColorRes(colorBinding.titleText1, 2131100650);
                }
                ItemOptionBinding dividerBinding = this.binding;
                if (dividerBinding != null && dividerBinding.divider1 != null) {
                    AppUtilsKt.hideView(dividerBinding.divider1, true);
                }
                ItemOptionBinding typefaceBinding = this.binding;
                TextView textView = typefaceBinding != null ? typefaceBinding.titleText1 : null;
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT);
                }
                break;
            }
            case 2: {
                ItemOptionBinding colorBinding = this.binding;
                if (colorBinding != null && colorBinding.titleText3 != null) {
                    ViewStyler.setTextColorRes(colorBinding.titleText3, 2131100650);
                }
                ItemOptionBinding dividerBinding = this.binding;
                if (dividerBinding != null && dividerBinding.divider3 != null) {
                    AppUtilsKt.hideView(dividerBinding.divider3, true);
                }
                ItemOptionBinding typefaceBinding = this.binding;
                TextView textView = typefaceBinding != null ? typefaceBinding.titleText3 : null;
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT);
                }
                break;
            }
        }
        this.selectedTab = index;
    }

    public final void setListener(TabListener listener) {
    }

    public FeedTabView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public FeedTabView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout is inflated and attached first so its frames exist when the click handlers
        // are wired below.
        this.binding = ItemOptionBinding.inflate(LayoutInflater.from(context), this, true);
        ItemOptionBinding firstTabBinding = this.binding;
        // frameLayout2 selects index 0, matching titleText2 and divider2 in selectTab.
        FrameLayout firstTab = firstTabBinding != null ? firstTabBinding.frameLayout2 : null;
        if (firstTab != null) {
            ClickUtils.setOnViewClick(firstTab, new Function0() {
                @Override
                public Object invoke() {
                    FeedTabView.this.selectTab(0, true);
                    return Unit.INSTANCE;
                }
            });
        }
        ItemOptionBinding secondTabBinding = this.binding;
        // frameLayout1 selects index 1.
        FrameLayout secondTab = secondTabBinding != null ? secondTabBinding.frameLayout1 : null;
        if (secondTab != null) {
            ClickUtils.setOnViewClick(secondTab, new Function0() {
                @Override
                public Object invoke() {
                    FeedTabView.this.selectTab(1, true);
                    return Unit.INSTANCE;
                }
            });
        }
        ItemOptionBinding thirdTabBinding = this.binding;
        // frameLayout3 selects index 2.
        FrameLayout thirdTab = thirdTabBinding != null ? thirdTabBinding.frameLayout3 : null;
        if (thirdTab != null) {
            ClickUtils.setOnViewClick(thirdTab, new Function0() {
                @Override
                public Object invoke() {
                    FeedTabView.this.selectTab(2, true);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
