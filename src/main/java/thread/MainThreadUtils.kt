/*
 * Wraps the caller's TaskCallback in a ThreadUtils.SimpleTask, so the work runs on its IO pool and
 * the result or failure is delivered through the callback on the main thread.
 */
package thread

import com.blankj.utilcode.util.ThreadUtils

/** A piece of work for a background thread whose outcome comes back on the main thread. */
object MainThreadUtils {

    interface TaskCallback<T> {
        fun doInBackground(): T

        fun onSuccess(result: T)

        /**
         * Receives whatever doInBackground threw; the value may be null.
         */
        fun onError(e: Throwable?)
    }

    /** Runs [callback]'s work on an IO thread and hands the result or failure to the main thread. */
    @JvmStatic
    fun <T> runTask(callback: TaskCallback<T>) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<T>() {
            override fun doInBackground(): T = callback.doInBackground()

            override fun onSuccess(result: T) = callback.onSuccess(result)

            override fun onFail(t: Throwable?) = callback.onError(t)
        })
    }
}
