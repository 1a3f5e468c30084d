/*
 * Once register hooks it into the application, the lifecycle callbacks keep two pieces of state: a
 * weak reference to the activity most recently created or resumed, and a count of started
 * activities. Each change of that count between 0 and 1 is reported to the listeners.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the activities of the process: the one most recently resumed is the current (top)
 * activity, and listeners hear when the app comes to the foreground or goes to the background
 * (the first activity started / the last one stopped).
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /** Foreground/background changes of the whole app. */
    interface Listener {
        fun onForeground()
        fun onBackground()
    }

    /**
     * Copy-on-write lets a listener add or remove itself while a change is being dispatched.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()
    /**
     * The reference is weak, so tracking never keeps an activity alive once it is gone.
     */
    private var current: WeakReference<Activity>? = null
    private var startedCount = 0

    /** The application passed to [register], or null before that. */
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    fun register(app: Application) {
        // Registering the same application twice would deliver every callback twice, so a repeat
        // call returns here.
        if (application === app) return
        application = app
        app.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** The activity on top, or null when none is alive. */
    @JvmStatic
    fun currentActivity(): Activity? = current?.get()?.takeUnless { it.isFinishing }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) listeners.forEach { it.onForeground() }
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count at zero when a stop arrives without a counted start, such as
        // for an activity started before register; such a stop still notifies onBackground.
        if (startedCount > 0) startedCount--
        if (startedCount == 0) listeners.forEach { it.onBackground() }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }
}
