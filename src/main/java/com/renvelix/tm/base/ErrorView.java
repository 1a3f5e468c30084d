/*
 * Callback contract through which a view receives a Throwable to report.
 */
package com.renvelix.tm.base;

public interface ErrorView {
    void onError(Throwable tr);
}
