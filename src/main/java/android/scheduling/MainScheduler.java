/*
 * Provides one process-wide RxJava 1 scheduler for the Android main thread. It prefers the
 * scheduler supplied by the RxAndroid schedulers hook and otherwise builds a HandlerScheduler on
 * the main Looper.
 */
package android.scheduling;

import rx.Scheduler;

import rx.android.plugins.RxAndroidPlugins;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Android主线程调度器
 * 提供主线程RxScheduler。
 */
public final class MainScheduler {
    // 单例实例
    private static final AtomicReference<MainScheduler> instance = new AtomicReference<>();

    // 主线程调度器
    private final Scheduler scheduler;

    // 私有构造函数，初始化主线程调度器
    private MainScheduler() {
        Scheduler original = RxAndroidPlugins.getInstance().getSchedulersHook().getMainThreadScheduler();
        // A null from the hook means no override is registered, so the Handler-based default is
        // used.
        scheduler = original != null ? original : new HandlerScheduler(Looper.getMainLooper());
    }

    // 获取单例实例
    private static MainScheduler getInstance() {
        // Lazy setup without locks: racing threads may each build an instance, but compareAndSet
        // publishes only the first, and the losers loop back to return it.
        for (; ; ) {
            MainScheduler current = instance.get();
            if (current != null) {
                return current;
            }
            current = new MainScheduler();
            if (instance.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    /**
     * 获取主线程调度器
     *
     * @return 主线程Scheduler
     */
    public static Scheduler getScheduler() {
        return getInstance().scheduler;
    }
}
