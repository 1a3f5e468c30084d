/*
 * Holds one invite-reward record read through the Gson names nick_name, integration and profit,
 * and getInvitationStr turns it into a styled sentence for display. The no-argument constructor
 * yields an empty nickname and zero amounts, and the values are final once built.
 */
package com.renvelix.tm.entity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InviteReward {

    @SerializedName(value = "integration")
    private final int integral;

    @SerializedName(value = "profit")
    private final int money;
    @SerializedName(value = "nick_name")
    private final String nickname;
    public InviteReward() {
        // 7 sets mask bits 1, 2 and 4, giving an empty nickname, integral 0 and money 0.
        this((String) null, 0, 0, 7, (DefaultConstructorMarker) null);
    }

    public final int getIntegral() {
        return this.integral;
    }

    /**
     * Builds 恭喜 + nickname + 邀请好友累积获得 + amounts, colouring the nickname #F0EDC6 and the amounts
     * #FFA14B; e.g. nickname Ann, integral 20, money 5 gives 恭喜 Ann 邀请好友累积获得 20积分+5元. Each span
     * covers its whole piece, from 0 to its length.
     */
    public final CharSequence getInvitationStr() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("恭喜 ");
        SpannableString spannableText = new SpannableString(this.nickname);
        spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#F0EDC6")), 0, spannableText.length(), 17);
        sb.append(spannableText);
        sb.append(" 邀请好友累积获得 ");
        SpannableString spannableTemp = new SpannableString(this.integral + "积分+" + this.money + "元");
        spannableTemp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA14B")), 0, spannableTemp.length(), 17);
        sb.append(spannableTemp);

        return sb;
    }

    public final int getMoney() {
        return this.money;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public InviteReward(String nickname, int integral, int money) {
        Intrinsics.checkNotNullParameter(nickname,"nickname");
        this.nickname = nickname;
        this.integral = integral;
        this.money = money;
    }
    // Each bit set in mask replaces the matching argument with its default
    public InviteReward(String nickname, int integral, int money, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : nickname, (mask & 2) != 0 ? 0 : integral, (mask & 4) != 0 ? 0 : money);
    }
}
