/*
 * Card view for a ranked user. It inflates a UserCardBinding into itself, and setHotUser or
 * setRichUser then fills the badge, avatar, nickname, sex/age view and score line from a
 * PartyFamilyTopPerson. The two setters differ only in the unit text appended to the score. Each
 * view is null-checked before use.
 */
package com.renvelix.tm.view.dialog.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.UserCardBinding;
import app.ui2.AppUtilsKt;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.entity.PartyFamilyTopPerson;
import com.renvelix.tm.view.user.SexAgeView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TopPersonView extends FrameLayout {

    /**
     * Set by the three-argument constructor, which every other constructor reaches.
     */
    private UserCardBinding binding;

    public TopPersonView(Context context) {
        // Mask 6 sets bits 2 and 4, so the delegated constructor replaces both the attribute set
        // and the style with defaults.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public TopPersonView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attributes and defaults only the style attribute to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public TopPersonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = UserCardBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public TopPersonView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask swaps attributeSet for null and bit 4 swaps i for 0; the inflation
        // happens in the three-argument constructor.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void setHotUser(PartyFamilyTopPerson user) {
        SexAgeView sexAgeView;
        RoundedImageView roundedImageView;
        ImageView imageView;
        // Badge starts as the default drawable; rank 1 and rank 2 each pick their own, and any
        // other rank, including 3 or 0, keeps the default.
        int i = 2131231388;
        if (user.getRank() == 1) {
            i = 2131231386;
        } else if (user.getRank() == 2) {
            i = 2131231387;
        }
        UserCardBinding userCardBinding = this.binding;
        if (!(userCardBinding == null || (imageView = userCardBinding.badge) == null)) {
            imageView.setImageResource(i);
        }
        UserCardBinding userCardBinding2 = this.binding;
        if (!(userCardBinding2 == null || (roundedImageView = userCardBinding2.avatar) == null)) {
            AppUtilsKt.loadImage(roundedImageView, user.getAvatar(), true);
        }
        UserCardBinding userCardBinding3 = this.binding;
        TextView textView = userCardBinding3 != null ? userCardBinding3.nameText : null;
        if (textView != null) {
            textView.setText(user.getNick());
        }
        UserCardBinding userCardBinding4 = this.binding;
        if (!(userCardBinding4 == null || (sexAgeView = userCardBinding4.sexAge) == null)) {
            sexAgeView.setUser(user);
        }
        UserCardBinding userCardBinding5 = this.binding;
        TextView textView2 = userCardBinding5 != null ? userCardBinding5.infoText : null;
        if (textView2 == null) {
            return;
        }
        // Scores strictly above 10,000,000 are divided by 10000 and suffixed with 万, so 20,000,000
        // shows 2000 in that unit; exactly 10,000,000 is printed in full.
        textView2.setText(user.getScore() > 10000000 ? user.getScore() / 10000 + "万魅力值" : user.getScore() + "魅力值");
    }

    /**
     * Same steps as setHotUser; only the text after the score differs.
     */
    public final void setRichUser(PartyFamilyTopPerson user) {
        SexAgeView sexAgeView;
        RoundedImageView roundedImageView;
        ImageView imageView;
        int i = 2131231388;
        if (user.getRank() == 1) {
            i = 2131231386;
        } else if (user.getRank() == 2) {
            i = 2131231387;
        }
        UserCardBinding userCardBinding = this.binding;
        if (!(userCardBinding == null || (imageView = userCardBinding.badge) == null)) {
            imageView.setImageResource(i);
        }
        UserCardBinding userCardBinding2 = this.binding;
        if (!(userCardBinding2 == null || (roundedImageView = userCardBinding2.avatar) == null)) {
            AppUtilsKt.loadImage(roundedImageView, user.getAvatar(), true);
        }
        UserCardBinding userCardBinding3 = this.binding;
        TextView textView = userCardBinding3 != null ? userCardBinding3.nameText : null;
        if (textView != null) {
            textView.setText(user.getNick());
        }
        UserCardBinding userCardBinding4 = this.binding;
        if (!(userCardBinding4 == null || (sexAgeView = userCardBinding4.sexAge) == null)) {
            sexAgeView.setUser(user);
        }
        UserCardBinding userCardBinding5 = this.binding;
        TextView textView2 = userCardBinding5 != null ? userCardBinding5.infoText : null;
        if (textView2 == null) {
            return;
        }
        // Uses the same 10,000,000 threshold and division by 10000 as setHotUser, so 15,000,000
        // gives 1500 before the 万 unit.
        textView2.setText(user.getScore() > 10000000 ? user.getScore() / 10000 + "万豪气值" : user.getScore() + "豪气值");
    }
}
