/*
 * Takes a transport event and, on the supplied executor, looks up its backend by name, lets the
 * backend decorate the event, then stores it and schedules work for its context. Storing and
 * scheduling run inside one critical section of the synchronization guard. The callback receives
 * null on success, or the exception that stopped the work.
 */
package transport.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * 默认事件调度器
 * 在线程池中处理事件持久化和任务调度。
 */
public class DefaultEventScheduler implements EventScheduler {
    /**
     * The logger is named after TransportRuntime, so these warnings appear under that runtime's
     * logger name.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    private final Executor executor;

    private final EventStore store;

    private final WorkScheduler workScheduler;

    private final BackendRegistry backends;

    private final SynchronizationGuard synchronizer;

    public DefaultEventScheduler(
            Executor executor,
            BackendRegistry backends,
            WorkScheduler workScheduler,
            EventStore store,
            SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.backends = backends;
        this.workScheduler = workScheduler;
        this.store = store;
        this.synchronizer = synchronizer;
    }

    /**
     * 实现EventScheduler接口方法，在线程池中处理事件调度。
     */
    @Override
    public void schedule(TransportContext transportContext, EventInternal eventInternal, TransportScheduleCallback callback) {
        // The lookup, storage and callback all run in the executor task; schedule returns as soon
        // as the task is handed over.
        executor.execute(
                () -> {
                    try {

                        TransportBackend backend = backends.get(transportContext.getBackendName());
                        // An unregistered backend name ends the task here: nothing is stored and
                        // the callback receives an IllegalArgumentException.
                        if (backend == null) {
                            String m =
                                    String.format(
                                            "Transport backend '%s' is not registered",
                                            transportContext.getBackendName());
                            logger.warning(m);
                            callback.onSchedule(new IllegalArgumentException(m));
                            return;
                        }

                        // The decorated event, not the original one, is what gets persisted.
                        EventInternal event = backend.decorate(eventInternal);

                        // Persisting and scheduling in one guarded section keeps them together
                        // with respect to other code that uses the same guard. The lambda returns
                        // null only because the critical section must produce a value.
                        synchronizer.runCriticalSection(
                                () -> {
                                    store.persist(transportContext, event);
                                    workScheduler.schedule(transportContext, 1);
                                    return null;
                                });
                        callback.onSchedule(null);
                    } catch (Exception e) {
                        // Any Exception from lookup, decoration, storage or scheduling is logged
                        // here and then passed to the callback.
                        logger.warning("Error scheduling event " + e.getMessage());
                        callback.onSchedule(e);
                    }
                });
    }
}
