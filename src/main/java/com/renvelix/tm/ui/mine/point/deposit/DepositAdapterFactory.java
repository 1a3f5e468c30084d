/*
 * Supplies the adapter for DepositActivity's lazy holder: one shared Function0 instance whose
 * invoke builds a new DepositAdapter on every call.
 */
package com.renvelix.tm.ui.mine.point.deposit;

import adapter.DepositAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DepositAdapterFactory extends Lambda<DepositAdapter> implements Function0<DepositAdapter> {
    public static final DepositAdapterFactory INSTANCE = new DepositAdapterFactory();

    DepositAdapterFactory() {
        super(0);
    }

    @Override
    public final DepositAdapter invoke() {
        return new DepositAdapter();
    }
}
