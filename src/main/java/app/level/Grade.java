/*
 * Defines a fixed, ordered set of twelve grades, each a numeric level paired with a low or high
 * flag, listed in rising order in VALUES. covers compares two grades, and next moves a low grade
 * up to its high partner. Both tier-5 grades carry level 10, so level alone does not tell them
 * apart.
 */
package app.level;

public class Grade {

    public static final Grade LEVEL_0_LOW = new Grade(0, false);
    public static final Grade LEVEL_0_HIGH = new Grade(1, true);
    public static final Grade LEVEL_1_LOW = new Grade(2, false);
    public static final Grade LEVEL_1_HIGH = new Grade(3, true);
    public static final Grade LEVEL_2_LOW = new Grade(4, false);
    public static final Grade LEVEL_2_HIGH = new Grade(5, true);
    public static final Grade LEVEL_3_LOW = new Grade(6, false);
    public static final Grade LEVEL_3_HIGH = new Grade(7, true);
    public static final Grade LEVEL_4_LOW = new Grade(8, false);
    public static final Grade LEVEL_4_HIGH = new Grade(9, true);
    public static final Grade LEVEL_5_LOW = new Grade(10, false);
    public static final Grade LEVEL_5_HIGH = new Grade(10, true);
    public static final Grade[] VALUES = { LEVEL_0_LOW, LEVEL_0_HIGH, LEVEL_1_LOW, LEVEL_1_HIGH, LEVEL_2_LOW,
            LEVEL_2_HIGH, LEVEL_3_LOW, LEVEL_3_HIGH, LEVEL_4_LOW, LEVEL_4_HIGH, LEVEL_5_LOW, LEVEL_5_HIGH };

    public final int level;
    public final boolean second;

    /**
     * @param level 0~10
     */
    private Grade(int level, boolean second) {
        this.level = level;
        this.second = second;
    }

    /**
     * True when this level is strictly lower, or equal while this grade is low or is LEVEL_4_HIGH.
     * For example, LEVEL_2_LOW (4) covers itself, but LEVEL_2_HIGH (5) does not cover itself.
     */
    public boolean covers(Grade other) {
        return level < other.level ||
                ((!second || LEVEL_4_HIGH == this) && level == other.level);
    }

    /**
     * A low grade at level n maps to VALUES[n + 1], its high partner: LEVEL_5_LOW (10) gives
     * VALUES[11], LEVEL_5_HIGH. High grades return themselves.
     */
    public Grade next() {
        if (second) {
            return this;
        }
        return VALUES[level + 1];
    }

}
