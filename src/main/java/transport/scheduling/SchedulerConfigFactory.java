/*
 * Dagger factory for the scheduler configuration. Each get reads a Clock from its provider and
 * builds the config through the datatransport scheduling config module, rejecting a null result.
 */
package transport.scheduling;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

public final class SchedulerConfigFactory implements Factory<SchedulerConfig> {
    private final Provider<Clock> provider;

    public SchedulerConfigFactory(Provider<Clock> provider) {
        this.provider = provider;
    }

    public static SchedulerConfig provideSchedulerConfig(Clock clock) {
        // A null config throws a NullPointerException with this message instead of reaching
        // callers that expect a value.
        return Preconditions.checkNotNull(com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory.config(clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SchedulerConfigFactory create(Provider<Clock> provider) {
        return new SchedulerConfigFactory(provider);
    }

    @Override
    public SchedulerConfig get() {
        return provideSchedulerConfig(provider.get());
    }
}
