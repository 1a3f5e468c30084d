/*
 * Enumerates placement choices: fixed sides, AUTO_ modes and RESULT_ variants, in declaration
 * order.
 */
package app.ui;

public enum Placement {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, AUTO_HORIZONTAL, AUTO_VERTICAL, AUTO_SIDE,
    RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL, RESULT_SIDE
}
