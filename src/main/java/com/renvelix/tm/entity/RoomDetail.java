/*
 * Bundles a room's data: the VoiceRoom, its creator User, the current user's MemberPower and a
 * list of mic entries, which Gson maps from room_info, creator, current_user and live_user. The
 * constructor and setters reject null for party, creator and power, while micLists may be null.
 * MemberPower turns its raw int codes into yes/no checks.
 */
package com.renvelix.tm.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class RoomDetail {
    @SerializedName(value = "room_info")
    private VoiceRoom party;
    private User creator;
    @SerializedName(value = "current_user")
    private MemberPower power;
    @SerializedName(value = "live_user")
    private List<Object> micLists;

    /**
     * The list is stored as given, with no null check and no copy.
     */
    public RoomDetail(VoiceRoom party, User creator, MemberPower power, List<Object> list) {
        Intrinsics.checkNotNullParameter(party, "party");
        Intrinsics.checkNotNullParameter(creator, "creator");
        Intrinsics.checkNotNullParameter(power, "power");
        this.party = party;
        this.creator = creator;
        this.power = power;
        this.micLists = list;
    }

    public final User getCreator() {
        return this.creator;
    }

    public final List<Object> getMicLists() {
        return this.micLists;
    }

    public final VoiceRoom getParty() {
        return this.party;
    }

    public final MemberPower getPower() {
        return this.power;
    }

    public final void setCreator(User user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.creator = user;
    }

    public final void setMicLists(List<Object> list) {
        this.micLists = list;
    }

    public final void setParty(VoiceRoom voiceRoom) {
        Intrinsics.checkNotNullParameter(voiceRoom, "<set-?>");
        this.party = voiceRoom;
    }

    public final void setPower(MemberPower memberPower) {
        Intrinsics.checkNotNullParameter(memberPower, "<set-?>");
        this.power = memberPower;
    }

    /**
     * Non-static inner class, so Java code outside RoomDetail needs an enclosing instance to
     * construct it, as in detail.new MemberPower(...). Its fields are plain ints read from
     * prestige, identity, rich_rank and hot_rank.
     */
    public final class MemberPower {
        private int prestige;
        private int identity;
        @SerializedName(value = "rich_rank")
        private int richMan;
        @SerializedName(value = "hot_rank")
        private int hotMan;

        public MemberPower(int prestige, int identity, int richMan, int hotMan) {
            this.prestige = prestige;
            this.identity = identity;
            this.richMan = richMan;
            this.hotMan = hotMan;
        }

        public final int getHotMan() {
            return this.hotMan;
        }

        public final int getIdentity() {
            return this.identity;
        }

        public final int getPrestige() {
            return this.prestige;
        }

        public final int getRichMan() {
            return this.richMan;
        }

        /**
         * identity 1 means creator; e.g. identity 1 makes isCreator and isManager both true.
         */
        public final boolean isCreator() {
            return this.identity == 1;
        }

        /**
         * Only hotMan == 1 counts, and 0, 2 or any other value gives false; isRichMan follows the
         * same rule with richMan.
         */
        public final boolean isHotMan() {
            return this.hotMan == 1;
        }

        /**
         * True for identity 2 or 1, so every creator counts as a manager; identity 0 or 3 gives
         * false.
         */
        public final boolean isManager() {
            return this.identity == 2 || isCreator();
        }

        public final boolean isRichMan() {
            return this.richMan == 1;
        }

        public final void setHotMan(int hotMan) {
            this.hotMan = hotMan;
        }

        public final void setIdentity(int identity) {
            this.identity = identity;
        }

        public final void setPrestige(int prestige) {
            this.prestige = prestige;
        }

        public final void setRichMan(int richMan) {
            this.richMan = richMan;
        }
    }
}
