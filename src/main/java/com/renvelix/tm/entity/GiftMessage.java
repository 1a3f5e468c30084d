/*
 * Gson-mapped gift event whose getGiftStr builds the display text as a SpannableStringBuilder,
 * colouring the gift name or the reward figures with #FFA14B. Annotated fields take the snake_case
 * JSON keys given, while unannotated ones (message, type, blind_gift_coin, blind_gift_double) use
 * their field names. The second constructor applies Kotlin default values selected by a bit mask
 * before delegating to the main one.
 */
package com.renvelix.tm.entity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GiftMessage {
    @com.google.gson.annotations.SerializedName("send_age")
    private final int age;
    @com.google.gson.annotations.SerializedName("send_image_url")
    private final String avatar;
    /**
     * Nullable; a null or zero value selects the ordinary gift line in getGiftStr, and any other
     * value selects the blind-box reward line.
     */
    private final Integer blind_gift_coin;
    /**
     * Only read when blind_gift_coin is non-zero, where it is printed before 倍奖励.
     */
    private final Integer blind_gift_double;
    @com.google.gson.annotations.SerializedName("gift_name")
    private final String giftName;
    @com.google.gson.annotations.SerializedName("gift_num")
    private final int giftNum;
    private final String message;
    @com.google.gson.annotations.SerializedName("recipient_id")
    private final long recipientId;
    @com.google.gson.annotations.SerializedName("recipient_name")
    private final String recipient;
    @com.google.gson.annotations.SerializedName("send_name")
    private final String sender;
    @com.google.gson.annotations.SerializedName("sender_id")
    private final long senderId;
    @com.google.gson.annotations.SerializedName("send_sexual")
    private final String sexual;
    /**
     * 0 selects the gift-style text in getGiftStr; any other value shows message verbatim.
     */
    private final int type;

    /**
     * Five Strings go through Intrinsics.checkNotNullParameter; message is not among them.
     */
    public GiftMessage(long senderId, String sender, String sexual, int age, String avatar, long recipientId, String recipient, String giftName, int giftNum, String message, int type, Integer blind_gift_coin, Integer blind_gift_double) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(sexual, "sexual");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(recipient, "recipient");
        Intrinsics.checkNotNullParameter(giftName, "giftName");
        this.senderId = senderId;
        this.sender = sender;
        this.sexual = sexual;
        this.age = age;
        this.avatar = avatar;
        this.recipientId = recipientId;
        this.recipient = recipient;
        this.giftName = giftName;
        this.giftNum = giftNum;
        // message is stored without a null check, matching the masked constructor's null default.
        this.message = message;
        this.type = type;
        this.blind_gift_coin = blind_gift_coin;
        this.blind_gift_double = blind_gift_double;
    }

    public final int getAge() {
        return this.age;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final Integer getBlind_gift_coin() {
        return this.blind_gift_coin;
    }

    public final Integer getBlind_gift_double() {
        return this.blind_gift_double;
    }

    public final String getGiftName() {
        return this.giftName;
    }

    public final int getGiftNum() {
        return this.giftNum;
    }

    // Type 0 is a gift line (blind-box reward text when a non-zero coin reward is set); other types show the message
    public final CharSequence getGiftStr() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (this.type == 0) {
            Integer num = this.blind_gift_coin;
            // Reads as: blind_gift_coin is null or equals 0; the nested negation is equivalent to
            // that.
            if (num == null || !(num == null || num.intValue() != 0)) {
                // Example: sender A, recipient B, giftNum 3 and giftName Rose give A 送 B 3个 Rose
                // 掌声祝贺👏, with only Rose coloured.
                SpannableStringBuilder spannableStringBuilderAppend = spannableStringBuilder.append(this.sender).append(" 送 ").append(this.recipient).append(" " + this.giftNum + "个 ");
                SpannableString spannableString = new SpannableString(this.giftName);
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the span's
                // start would take the colour but text appended after it does not.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA14B")), 0, spannableString.length(), 17);
                SpannableStringBuilder spannableStringBuilderAppend2 = spannableStringBuilderAppend.append(spannableString).append(" 掌声祝贺👏");
                Intrinsics.checkNotNullExpressionValue(spannableStringBuilderAppend2, "append(...)");
                return spannableStringBuilderAppend2;
            }
            // Reward line example: sender A, giftName Box, blind_gift_double 2 and blind_gift_coin
            // 50 give A 抽取Box时，赢得2倍奖励，中奖50金币！ with the 2倍奖励 and 50金币 parts coloured.
            SpannableStringBuilder spannableStringBuilder2 = spannableStringBuilder.append(this.sender).append(" 抽取" + this.giftName + "时，赢得");
            SpannableString spannableString2 = new SpannableString(this.blind_gift_double + "倍奖励");
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA14B")), 0, spannableString2.length(), 17);
            SpannableStringBuilder spannableStringBuilderAppend3 = spannableStringBuilder2.append(spannableString2).append("，中奖");
            SpannableString spannableString3 = new SpannableString(this.blind_gift_coin + "金币");
            spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA14B")), 0, spannableString3.length(), 17);
            SpannableStringBuilder spannableStringBuilderAppend4 = spannableStringBuilderAppend3.append(spannableString3).append("！");
            Intrinsics.checkNotNullExpressionValue(spannableStringBuilderAppend4, "append(...)");
            return spannableStringBuilderAppend4;
        }
        // Any non-zero type makes the text message alone, with no colouring.
        Intrinsics.checkNotNullExpressionValue(spannableStringBuilder.append(this.message), "append(...)");
        return spannableStringBuilder;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getRecipient() {
        return this.recipient;
    }

    public final long getRecipientId() {
        return this.recipientId;
    }

    public final String getSender() {
        return this.sender;
    }

    public final long getSenderId() {
        return this.senderId;
    }

    public final String getSexual() {
        return this.sexual;
    }

    public final int getType() {
        return this.type;
    }

    public GiftMessage(long senderId, String sender, String sexual, int age, String avatar, long recipientId, String recipient, String giftName, int giftNum, String message, int type, Integer blind_gift_coin, Integer blind_gift_double, int defaultMask, DefaultConstructorMarker marker) {
        // Bits 1 to 1024 each replace one of the first eleven arguments in order: ids and age
        // become 0, strings become empty, giftNum becomes 1, message becomes null and type becomes
        // 0. The two blind-box values always pass through. Example: mask 3 resets senderId to 0
        // and sender to an empty string.
        this((defaultMask & 1) != 0 ? 0L : senderId, (defaultMask & 2) != 0 ? "" : sender, (defaultMask & 4) != 0 ? "" : sexual, (defaultMask & 8) != 0 ? 0 : age, (defaultMask & 16) != 0 ? "" : avatar, (defaultMask & 32) != 0 ? 0L : recipientId, (defaultMask & 64) != 0 ? "" : recipient, (defaultMask & 128) != 0 ? "" : giftName, (defaultMask & 256) != 0 ? 1 : giftNum, (defaultMask & 512) != 0 ? null : message, (defaultMask & 1024) != 0 ? 0 : type, blind_gift_coin, blind_gift_double);
    }
}
