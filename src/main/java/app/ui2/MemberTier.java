/*
 * Seven member tiers in declaration order; entries wraps values() for Kotlin's entries API.
 */
package app.ui2;

public enum MemberTier {
    VIP1,
    VIP2,
    VIP3,
    GODDESS,
    REAL,
    IDENTITY,
    NOTHING;

    private static final kotlin.enums.EnumEntries<MemberTier> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
