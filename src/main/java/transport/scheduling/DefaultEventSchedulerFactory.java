/*
 * Dagger factory that builds a DefaultEventScheduler from five providers. Each get call asks every
 * provider for its current value and passes the values to newInstance, so each call creates a new
 * scheduler. Whether the dependencies are shared is up to the providers. The static create method
 * wraps providers, and newInstance constructs directly from values that are already resolved.
 */
package transport.scheduling;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public final class DefaultEventSchedulerFactory implements Factory<DefaultEventScheduler> {
    /**
     * Providers are stored instead of their values, so nothing is resolved until get runs.
     */
    private final Provider<Executor> executorProvider;

    private final Provider<BackendRegistry> backendsProvider;

    private final Provider<WorkScheduler> workSchedulerProvider;

    private final Provider<EventStore> storeProvider;

    private final Provider<SynchronizationGuard> synchronizerProvider;

    public DefaultEventSchedulerFactory(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> backendsProvider,
            Provider<WorkScheduler> workSchedulerProvider,
            Provider<EventStore> storeProvider,
            Provider<SynchronizationGuard> synchronizerProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.storeProvider = storeProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    public static DefaultEventSchedulerFactory create(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> backendsProvider,
            Provider<WorkScheduler> workSchedulerProvider,
            Provider<EventStore> storeProvider,
            Provider<SynchronizationGuard> synchronizerProvider)
    {
        // Providers are stored as given; a null provider fails only when get calls it.
        return new DefaultEventSchedulerFactory(executorProvider, backendsProvider, workSchedulerProvider, storeProvider, synchronizerProvider);
    }

    public static DefaultEventScheduler newInstance(
            Executor executor,
            BackendRegistry backends,
            WorkScheduler workScheduler,
            EventStore store,
            SynchronizationGuard synchronizer)
    {
        return new DefaultEventScheduler(executor, backends, workScheduler, store, synchronizer);
    }

    @Override
    public DefaultEventScheduler get() {
        // Providers are queried left to right in constructor order: executor, backends, work
        // scheduler, store, synchronizer.
        return newInstance(
                executorProvider.get(),
                backendsProvider.get(),
                workSchedulerProvider.get(),
                storeProvider.get(),
                synchronizerProvider.get());
    }
}
