/*
 * Abstract proxy that hands an IBinder and the IFlagProvider descriptor string to its superclass
 * constructor.
 */
package app.flags;

import android.os.IBinder;

/**
 * IFlagProvider 的 Binder 代理
 */
abstract class FlagProviderProxy extends com.google.android.gms.internal.common.zza implements IFlagProvider {
    FlagProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.flags.IFlagProvider");
    }
}
