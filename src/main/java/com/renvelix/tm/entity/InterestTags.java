/*
 * Groups a user's tags into six categories, each an ArrayList of Tag. The lists are fixed at
 * construction, but callers can change their contents through the getters. Both constructors end
 * in the six-argument one, which rejects null lists, so every category is a non-null list.
 * isALlNull reports true only when all six lists are empty.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class InterestTags {
    private final ArrayList<Tag> food;
    private final ArrayList<Tag> movie;
    private final ArrayList<Tag> music;
    private final ArrayList<Tag> pastime;
    private final ArrayList<Tag> sport;
    private final ArrayList<Tag> travel;

    public InterestTags() {
        // 63 sets all six mask bits (1+2+4+8+16+32), so each category becomes its own fresh empty
        // list and the null arguments are never used.
        this((ArrayList) null, (ArrayList) null, (ArrayList) null, (ArrayList) null, (ArrayList) null, (ArrayList) null, 63, (DefaultConstructorMarker) null);
    }

    public final ArrayList<Tag> getFood() {
        return this.food;
    }

    public final ArrayList<Tag> getMovie() {
        return this.movie;
    }

    public final ArrayList<Tag> getMusic() {
        return this.music;
    }

    public final ArrayList<Tag> getPastime() {
        return this.pastime;
    }

    public final ArrayList<Tag> getSport() {
        return this.sport;
    }

    public final ArrayList<Tag> getTravel() {
        return this.travel;
    }

    /**
     * Checks emptiness, not null, since the fields can't be null after construction; one Tag in
     * any category makes this false.
     */
    public final boolean isALlNull() {
        return this.food.isEmpty() && this.movie.isEmpty() && this.music.isEmpty() && this.pastime.isEmpty() && this.sport.isEmpty() && this.travel.isEmpty();
    }

    /**
     * Stores the given lists as they are, so later changes to a caller's list show up here and the
     * other way round.
     */
    public InterestTags(ArrayList<Tag> food, ArrayList<Tag> movie, ArrayList<Tag> music, ArrayList<Tag> pastime, ArrayList<Tag> sport, ArrayList<Tag> travel) {
        Intrinsics.checkNotNullParameter(food, "food");
        Intrinsics.checkNotNullParameter(movie, "movie");
        Intrinsics.checkNotNullParameter(music, "music");
        Intrinsics.checkNotNullParameter(pastime, "pastime");
        Intrinsics.checkNotNullParameter(sport, "sport");
        Intrinsics.checkNotNullParameter(travel, "travel");
        this.food = food;
        this.movie = movie;
        this.music = music;
        this.pastime = pastime;
        this.sport = sport;
        this.travel = travel;
    }

    // Each bit set in mask replaces the matching argument with an empty list
    public InterestTags(ArrayList food, ArrayList movie, ArrayList music, ArrayList pastime, ArrayList sport, ArrayList travel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : food, (mask & 2) != 0 ? new ArrayList() : movie, (mask & 4) != 0 ? new ArrayList() : music, (mask & 8) != 0 ? new ArrayList() : pastime, (mask & 16) != 0 ? new ArrayList() : sport, (mask & 32) != 0 ? new ArrayList() : travel);
    }
}
