/*
 * An image switcher that serves as its own view factory, producing plain ImageViews. It shows a
 * randomly chosen drawable from one of two fixed 15-entry lists. showRandomIcon picks the list
 * from the session's female flag and passes the chosen drawable id to the switcher.
 */
package com.renvelix.tm.view;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import kotlin.random.Random;

import java.util.List;

import kotlin.ranges.RangesKt;

import app.chat.UserSession;

public final class HeadImageSwitch extends ImageSwitcher implements ViewSwitcher.ViewFactory {

    private final List<Integer> femaleIcons;

    private final List<Integer> otherIcons;

    public HeadImageSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // ImageSwitcher needs a factory to create its child views. The icon lists are filled
        // afterwards, and only showRandomIcon reads them.
        setFactory(this);
        this.femaleIcons = CollectionsKt.listOf(new Integer[]{2131231301, 2131231308, 2131231309, 2131231310, 2131231311, 2131231312, 2131231313,
                2131231314, 2131231315, 2131231302, 2131231303, 2131231304, 2131231305, 2131231306, 2131231307});
        this.otherIcons = CollectionsKt.listOf(new Integer[]{2131231441, 2131231448, 2131231449, 2131231450, 2131231451, 2131231452, 2131231453,
                2131231454, 2131231455, 2131231442, 2131231443, 2131231444, 2131231445, 2131231446, 2131231447});
    }

    @Override
    public View makeView() {
        return new ImageView(getContext());
    }

    // Shows a random icon from the list matching the current user.
    public final void showRandomIcon() {
        if (UserSession.INSTANCE.isFemale()) {
            // getIndices yields 0 to 14 and random picks one uniformly, so the same icon can come
            // up twice in a row.
            setImageResource(this.femaleIcons.get(RangesKt.random(CollectionsKt.getIndices(this.femaleIcons), Random.Default)).intValue());
        } else {
            setImageResource(this.otherIcons.get(RangesKt.random(CollectionsKt.getIndices(this.otherIcons), Random.Default)).intValue());
        }
    }
}
