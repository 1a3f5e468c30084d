package transport.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * 事件调度与分发接口。
 */
public interface EventScheduler {
    /**
     * 调度事件发送请求。
     *
     * @param transportContext 传输上下文
     * @param eventInternal 内部事件数据
     * @param callback 调度完成后触发回调
     */
    void schedule(TransportContext transportContext, EventInternal eventInternal, TransportScheduleCallback callback);
}
