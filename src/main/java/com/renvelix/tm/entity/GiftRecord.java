/*
 * Gson-mapped record of one gift transfer, carrying sender and recipient profiles, the gift, its
 * source and its creation time, plus optional blind-box reward values. getGiftStr turns the record
 * into display text. A non-zero blind_gift_coin gives the reward sentence with the multiplier and
 * coin amount coloured. A null or zero coin gives a gift line in which the sender and recipient
 * names are cut to four characters. The mask constructor fills Kotlin default values for a subset
 * of arguments before the main constructor applies its null checks.
 */
package com.renvelix.tm.entity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GiftRecord {
    /**
     * Null and 0 both pick the shortened gift line in getGiftStr; only a non-zero value picks the
     * reward sentence.
     */
    private final Integer blind_gift_coin;
    /**
     * Printed only in the reward sentence, directly before 倍奖励.
     */
    private final Integer blind_gift_double;
    @com.google.gson.annotations.SerializedName("create_time")
    private final long createTime;
    @com.google.gson.annotations.SerializedName("gift_icon")
    private final String giftIcon;
    @com.google.gson.annotations.SerializedName("gift_name")
    private final String giftName;
    @com.google.gson.annotations.SerializedName("gift_num")
    private final int giftNum;
    /**
     * No SerializedName, so Gson reads the JSON key recipient; the same holds for sender, source
     * and type.
     */
    private final String recipient;
    @com.google.gson.annotations.SerializedName("recipient_age")
    private final int recipientAge;
    @com.google.gson.annotations.SerializedName("recipient_image_url")
    private final String recipientAvatar;
    @com.google.gson.annotations.SerializedName("recipient_id")
    private final long recipientId;
    @com.google.gson.annotations.SerializedName("recipient_sexual")
    private final String recipientSex;
    private final String sender;
    @com.google.gson.annotations.SerializedName("send_age")
    private final int senderAge;
    @com.google.gson.annotations.SerializedName("send_image_url")
    private final String senderAvatar;
    /**
     * Mapped from sender_id, while the sender age, avatar and sex keys use the send_ prefix.
     */
    @com.google.gson.annotations.SerializedName("sender_id")
    private final long senderId;
    @com.google.gson.annotations.SerializedName("send_sexual")
    private final String senderSex;
    private final int source;
    @com.google.gson.annotations.SerializedName("source_id")
    private final int sourceId;
    /**
     * Checked non-null in the main constructor but never defaulted by the mask constructor.
     */
    @com.google.gson.annotations.SerializedName("source_name")
    private final String sourceName;
    /**
     * Stored and returned but not read by getGiftStr.
     */
    private final int type;

    /**
     * All nine String parameters go through Intrinsics.checkNotNullParameter. Ages, counts, ids and the blind-box values are
     * stored without checks.
     */
    public GiftRecord(long senderId, String sender, String senderAvatar, int senderAge, String senderSex, long recipientId, String recipient, String recipientAvatar, int recipientAge, String recipientSex, String giftName, int giftNum, int source, int sourceId, String sourceName, String giftIcon, long createTime, int type, Integer blind_gift_coin, Integer blind_gift_double) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(senderAvatar, "senderAvatar");
        Intrinsics.checkNotNullParameter(senderSex, "senderSex");
        Intrinsics.checkNotNullParameter(recipient, "recipient");
        Intrinsics.checkNotNullParameter(recipientAvatar, "recipientAvatar");
        Intrinsics.checkNotNullParameter(recipientSex, "recipientSex");
        Intrinsics.checkNotNullParameter(giftName, "giftName");
        Intrinsics.checkNotNullParameter(sourceName, "sourceName");
        Intrinsics.checkNotNullParameter(giftIcon, "giftIcon");
        this.senderId = senderId;
        this.sender = sender;
        this.senderAvatar = senderAvatar;
        this.senderAge = senderAge;
        this.senderSex = senderSex;
        this.recipientId = recipientId;
        this.recipient = recipient;
        this.recipientAvatar = recipientAvatar;
        this.recipientAge = recipientAge;
        this.recipientSex = recipientSex;
        this.giftName = giftName;
        this.giftNum = giftNum;
        this.source = source;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.giftIcon = giftIcon;
        this.createTime = createTime;
        this.type = type;
        this.blind_gift_coin = blind_gift_coin;
        this.blind_gift_double = blind_gift_double;
    }

    // A non-zero blind-box coin reward gets the reward text; otherwise the plain gift line with shortened names
    public final CharSequence getGiftStr() {
        String strSubstring;
        String strSubstring2;
        // A new builder is created on each call, and each branch appends to it and returns it, so
        // results are never shared between calls.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Integer num = this.blind_gift_coin;
        // A null coin skips past this block to the shortened gift line at its end.
        if (num != null) {
            // True only when the coin equals 0, which also ends in the shortened gift line; a
            // non-zero coin falls through to the reward sentence.
            if (!(num == null || num.intValue() != 0)) {
                // Names longer than four chars keep their first four UTF-16 chars plus ..; for
                // example, Alexander becomes Alex.. and Bob is kept.
                if (this.sender.length() > 4) {
                    String str = this.sender.substring(0, 4);
                    Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
                    strSubstring2 = str + "..";
                } else {
                    strSubstring2 = this.sender;
                }
                // Unlike GiftMessage, there are no spaces around 送 or the count: sender Alex..,
                // recipient Bo, giftNum 3 and giftName Rose give Alex..送Bo3个Rose 掌声祝贺👏.
                SpannableStringBuilder spannableStringBuilderAppend = spannableStringBuilder.append(strSubstring2 + "送").append(this.recipient.length() > 4 ? new StringBuilder().append(this.recipient.substring(0, 4)).append("..").toString() : this.recipient).append(this.giftNum + "个");
                SpannableString spannableString = new SpannableString(this.giftName);
                // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; only the gift name carries the #FFA14B
                // colour.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA14B")), 0, spannableString.length(), 17);
                // The trailing text matches GiftMessage's, with a leading space.
                SpannableStringBuilder spannableStringBuilderAppend2 = spannableStringBuilderAppend.append(spannableString).append(" 掌声祝贺👏");
                Intrinsics.checkNotNullExpressionValue(spannableStringBuilderAppend2, "append(...)");
                return spannableStringBuilderAppend2;
            }
            // The reward sentence uses the full sender name with no shortening; for example,
            // Alexander, Box, double 2 and coin 50 give Alexander 抽取Box时，赢得2倍奖励，中奖50金币！.
            SpannableStringBuilder spannableStringBuilder2 = spannableStringBuilder.append(this.sender).append(" 抽取" + this.giftName + "时，赢得");
            SpannableString spannableString2 = new SpannableString(this.blind_gift_double + "倍奖励");
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA14B")), 0, spannableString2.length(), 17);
            SpannableStringBuilder spannableStringBuilderAppend3 = spannableStringBuilder2.append(spannableString2).append("，中奖");
            SpannableString spannableString3 = new SpannableString(this.blind_gift_coin + "金币");
            spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA14B")), 0, spannableString3.length(), 17);
            // The sentence ends with a full-width exclamation mark; both coloured spans use flag
            // 17 like the gift name.
            SpannableStringBuilder spannableStringBuilderAppend4 = spannableStringBuilderAppend3.append(spannableString3).append("！");
            Intrinsics.checkNotNullExpressionValue(spannableStringBuilderAppend4, "append(...)");
            return spannableStringBuilderAppend4;
        }
        // Same shortening as the zero-coin branch above, reached when blind_gift_coin is null.
        if (this.sender.length() > 4) {
            String str2 = this.sender.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
            strSubstring = str2 + "..";
        } else {
            strSubstring = this.sender;
        }
        // Recipient shortening is done inline with a StringBuilder but follows the same four-char
        // rule.
        SpannableStringBuilder spannableStringBuilderAppend5 = spannableStringBuilder.append(strSubstring + "送").append(this.recipient.length() > 4 ? new StringBuilder().append(this.recipient.substring(0, 4)).append("..").toString() : this.recipient).append(this.giftNum + "个");
        SpannableString spannableString4 = new SpannableString(this.giftName);
        spannableString4.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA14B")), 0, spannableString4.length(), 17);
        SpannableStringBuilder spannableStringBuilderAppend6 = spannableStringBuilderAppend5.append(spannableString4).append(" 掌声祝贺👏");
        Intrinsics.checkNotNullExpressionValue(spannableStringBuilderAppend6, "append(...)");
        return spannableStringBuilderAppend6;
    }

    public final String getRecipient() {
        return this.recipient;
    }

    public final int getRecipientAge() {
        return this.recipientAge;
    }

    public final String getRecipientAvatar() {
        return this.recipientAvatar;
    }

    public final long getRecipientId() {
        return this.recipientId;
    }

    public final String getRecipientSex() {
        return this.recipientSex;
    }

    public final String getSender() {
        return this.sender;
    }

    public final int getSenderAge() {
        return this.senderAge;
    }

    public final String getSenderAvatar() {
        return this.senderAvatar;
    }

    public final long getSenderId() {
        return this.senderId;
    }

    public final String getSenderSex() {
        return this.senderSex;
    }

    public final int getSource() {
        return this.source;
    }

    public final int getSourceId() {
        return this.sourceId;
    }

    public final String getSourceName() {
        return this.sourceName;
    }

    public final int getType() {
        return this.type;
    }

    public final Integer getBlind_gift_coin() {
        return this.blind_gift_coin;
    }

    public final Integer getBlind_gift_double() {
        return this.blind_gift_double;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getGiftIcon() {
        return this.giftIcon;
    }

    public final String getGiftName() {
        return this.giftName;
    }

    public final int getGiftNum() {
        return this.giftNum;
    }

    // Substitutes default values for the parameters flagged in the mask
    public GiftRecord(long senderId, String sender, String senderAvatar, int senderAge, String senderSex, long recipientId, String recipient, String recipientAvatar, int recipientAge, String recipientSex, String giftName, int giftNum, int source, int sourceId, String sourceName, String giftIcon, long createTime, int type, Integer blind_gift_coin, Integer blind_gift_double, int defaultMask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 16, 32, 64, 128, 512, 1024, 2048 and 4096 reset the matching argument: ids
        // and source to 0, strings to empty, giftNum to 1. Bits 8 and 256 (the two ages) and every
        // later argument are never replaced, so ages keep the passed value and a null sourceName
        // or giftIcon still reaches the main constructor's checks. Example: mask 2048 with giftNum
        // 5 yields giftNum 1.
        this((defaultMask & 1) != 0 ? 0L : senderId, (defaultMask & 2) != 0 ? "" : sender, (defaultMask & 4) != 0 ? "" : senderAvatar, senderAge, (defaultMask & 16) != 0 ? "" : senderSex, (defaultMask & 32) != 0 ? 0L : recipientId, (defaultMask & 64) != 0 ? "" : recipient, (defaultMask & 128) != 0 ? "" : recipientAvatar, recipientAge, (defaultMask & 512) != 0 ? "" : recipientSex, (defaultMask & 1024) != 0 ? "" : giftName, (defaultMask & 2048) != 0 ? 1 : giftNum, (defaultMask & 4096) != 0 ? 0 : source, sourceId, sourceName, giftIcon, createTime, type, blind_gift_coin, blind_gift_double);
    }
}
