/*
 * Keeps a list of string options, an optional current selection, a fallback index and a title.
 * getP resolves the current selection to an index.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.List;

public final class OptionPicker {
    private final List<String> options;
    private String currentStr;
    private int defaultP;
    private String title = "";

    public OptionPicker(List<String> options) {
        Intrinsics.checkNotNullParameter(options, "options");
        this.options = options;
    }

    public final String getCurrentStr() {
        return currentStr;
    }

    public final int getDefaultP() {
        return defaultP;
    }

    public final List<String> getOptions() {
        return options;
    }

    /**
     * A null or blank currentStr returns defaultP. Otherwise the method returns the first index of
     * the match, or defaultP when nothing matches. For example, with options ["a","b","c"] and
     * defaultP 0: "b" gives 1, "z" gives 0, and "  " gives 0. The method does not check the range
     * of defaultP.
     */
    public final int getP() {
        String current = currentStr;
        if (current == null || StringsKt.isBlank(current)) {
            return defaultP;
        }
        int indexOf = options.indexOf(currentStr);
        return indexOf >= 0 ? indexOf : defaultP;
    }

    public final String getTitle() {
        return title;
    }

    public final void setCurrentStr(String value) {
        currentStr = value;
    }

    public final void setDefaultP(int value) {
        defaultP = value;
    }

    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        title = value;
    }
}
