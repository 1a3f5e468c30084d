/*
 * Each invocation posts a CountEvent with the user's id to the default EventBus. The user is fixed
 * when the row is bound, and invoke() returns Unit.
 */
package app.recommend;

import app.event.CountEvent;

import com.renvelix.tm.entity.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

// 打招呼按钮点击处理器
final class SayHiClickHandler extends Lambda implements Function0 {
    final User user;

    SayHiClickHandler(User user) {
        super(0);
        this.user = user;
    }

    public final void onClick() {
        EventBus.getDefault().post(new CountEvent(user.getId()));
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
