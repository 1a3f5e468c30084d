/*
 * Runs RxJava 1 actions on the thread of a given Looper by posting them to one shared Handler.
 * Each createWorker call returns a new HandlerWorker, and every worker posts through the same
 * Handler. Each worker tags its messages with itself, so unsubscribing a worker clears only the
 * work it queued. Each action is wrapped in a ScheduledAction, which is both the Runnable the
 * Handler runs and the Subscription the caller gets back to cancel that one action.
 */
package android.scheduling;

import rx.Scheduler;
import rx.Subscription;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;

import rx.exceptions.OnErrorNotImplementedException;

import rx.functions.Action0;

import rx.plugins.RxJavaPlugins;

import rx.subscriptions.Subscriptions;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * 基于Handler的调度器
 * 使用Android Handler实现RxScheduler。
 */
class HandlerScheduler extends Scheduler {
    /**
     * Created once per scheduler and shared by every worker it creates.
     */
    private final Handler handler;

    HandlerScheduler(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }


    // 已调度任务
    static final class ScheduledAction implements Runnable, Subscription {
        private final Action0 action;
        private final Handler handler;
        /**
         * Volatile so that a flag set on one thread is seen by isUnsubscribed on another.
         */
        private volatile boolean disposed;

        ScheduledAction(Action0 action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        // 返回是否已取消调度
        @Override
        public boolean isUnsubscribed() {
            return disposed;
        }

        // 取消定时调度
        @Override
        public void unsubscribe() {
            disposed = true;
            // Removes this runnable from the Handler queue if it has not run yet; an action that
            // is already running is not interrupted.
            handler.removeCallbacks(this);
        }

        // 执行调度的任务
        @Override
        public void run() {
            try {
                action.call();
            } catch (Throwable e) {
                // The failure is wrapped with a message that says whether the subscriber had no
                // onError handler. It then goes to the RxJava plugin error handler and finally to
                // the current thread's uncaught-exception handler.
                IllegalStateException ie;
                if (e instanceof OnErrorNotImplementedException) {
                    ie = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
                } else {
                    ie = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
                }
                RxJavaPlugins.getInstance().getErrorHandler().handleError(ie);
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ie);
            }
        }
    }

    /**
     * 基于Handler的Worker实现
     */
    static class HandlerWorker extends Scheduler.Worker {
        private final RxAndroidSchedulersHook hook;
        private final Handler handler;
        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
            // The hook is read once per worker, so a hook registered later does not affect workers
            // that already exist.
            this.hook = RxAndroidPlugins.getInstance().getSchedulersHook();
        }

        @Override
        public Subscription schedule(Action0 action) {
            return schedule(action, 0L, TimeUnit.MILLISECONDS);
        }

        @Override
        public boolean isUnsubscribed() {
            return disposed;
        }

        @Override
        public void unsubscribe() {
            disposed = true;
            // With the worker as the token, this removes every pending message whose obj is this
            // worker, which schedule sets on each message it sends.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {

            // A disposed worker queues nothing and returns a subscription that is already
            // unsubscribed.
            if (disposed) {
                return Subscriptions.unsubscribed();
            }

            action = hook.onSchedule(action);

            ScheduledAction scheduled = new ScheduledAction(action, handler);
            // When Message.obtain is given a Runnable, that Runnable becomes the message callback,
            // so the Handler runs scheduled directly instead of calling handleMessage.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this;

            // 发送任务到Handler队列
            handler.sendMessageDelayed(message, unit.toMillis(delayTime));

            // A second check covers an unsubscribe that lands between the first check and the
            // send. That unsubscribe may have cleared the queue before this message was added, so
            // the new message is removed here.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Subscriptions.unsubscribed();
            }
            return scheduled;
        }
    }
}
