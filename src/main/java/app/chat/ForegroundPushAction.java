/*
 * Singleton no-argument Kotlin function that reports the app as foregrounded to the messaging
 * SDK's offline push manager; invoke makes that call and returns Unit.
 */
package app.chat;

import com.tencent.imsdk.v2.V2TIMManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ForegroundPushAction extends Lambda implements Function0 {
    public static final ForegroundPushAction INSTANCE = new ForegroundPushAction();

    ForegroundPushAction() {
        super(0);
    }

    public final void doForegroundPush() {
        V2TIMManager.getOfflinePushManager().doForeground(new ForegroundPushCallback());
    }

    @Override
    public Object invoke() {
        doForegroundPush();
        return Unit.INSTANCE;
    }
}
