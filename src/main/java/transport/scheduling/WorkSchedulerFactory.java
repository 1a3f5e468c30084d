/*
 * Dagger factory for a WorkScheduler. Each get pulls a Context, an event store, a scheduler config
 * and a clock from their providers and passes them to the work scheduler method of the
 * datatransport scheduling module. Every call therefore returns whatever that module builds from
 * the current provider values.
 */
package transport.scheduling;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.time.Clock;

import android.content.Context;

public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
    private final Provider<Context> contextProvider;

    private final Provider<EventStore> eventStoreProvider;

    private final Provider<SchedulerConfig> configProvider;

    private final Provider<Clock> clockProvider;

    public WorkSchedulerFactory(
            Provider<Context> contextProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<SchedulerConfig> configProvider,
            Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    public static WorkSchedulerFactory create(
            Provider<Context> contextProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<SchedulerConfig> configProvider,
            Provider<Clock> clockProvider) {
        return new WorkSchedulerFactory(contextProvider, eventStoreProvider, configProvider, clockProvider);
    }

    public static WorkScheduler provideWorkScheduler(Context context, EventStore eventStore, SchedulerConfig config, Clock clock) {
        // A null result from the module becomes a NullPointerException carrying this message, so
        // this method never returns null.
        return Preconditions.checkNotNull(com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory.workScheduler(context, eventStore, config, clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkScheduler get() {
        // Providers are resolved left to right on every call; nothing is cached between calls.
        return provideWorkScheduler(contextProvider.get(), eventStoreProvider.get(), configProvider.get(), clockProvider.get());
    }
}
