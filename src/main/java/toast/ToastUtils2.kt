/*
 * Keeps as shared object state the optional top view, the callback that fills it, and the toast
 * currently holding it. showToast resolves a context through contextOf and switches to the main
 * thread. There it shows a plain toast or, when both view and callback are set, puts the filled
 * view at the top of the screen. The remaining functions are helpers that keep no state.
 */
package toast

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import app.toast.ToastCallback
import lifecycle.ActivityTracker

/**
 * Toasts and the few screen facts that go with them. The first argument of a toast is whatever the
 * caller has at hand (a Context, View, Fragment, Dialog or any other object); the toast is shown on
 * the main thread with the application context, duration 0 = short, 1 = long.
 */
object ToastUtils2 {

    /** The context behind [owner], or the tracked activity / application when it has none. */
    @JvmStatic
    fun contextOf(owner: Any?): Context? = when (owner) {
        is Context -> owner
        is View -> owner.context
        is Fragment -> owner.context
        is Dialog -> owner.context
        else -> null
    } ?: ActivityTracker.currentActivity() ?: ActivityTracker.application

    private var topView: View? = null
    private var callback: ToastCallback? = null
    /**
     * The toast that last received topView; it is cancelled before the view moves to a new toast.
     */
    private var lastTopToast: Toast? = null

    /** Called once by the application; toasts then fall back to it when the caller has no context. */
    @JvmStatic
    fun init(application: Application) {
        // Registers the tracker that contextOf falls back to for the current activity or the
        // application.
        ActivityTracker.register(application)
    }

    /** The view toasts show in, at the top of the screen; null for the plain system toast. */
    @JvmStatic
    fun setView(view: View?) {
        topView = view
    }

    /** Fills [setView]'s view with each message. */
    @JvmStatic
    fun setCallback(callback: ToastCallback?) {
        this.callback = callback
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(owner: Any?, msg: CharSequence?, duration: Int = 0) {
        // The application context is used so that a queued toast does not hold on to an activity.
        // With no context at all, nothing is shown.
        val context = contextOf(owner)?.applicationContext ?: return
        if (msg.isNullOrEmpty()) return
        // Any duration other than 1 gives a short toast, for example 0 or 2.
        val show = {
            val toast = Toast.makeText(context, msg, if (duration == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            val view = topView
            val cb = callback
            if (view != null && cb != null) {
                // One view serves every toast, so the toast holding it goes first.
                lastTopToast?.cancel()
                lastTopToast = toast
                (view.parent as? ViewGroup)?.removeView(view)
                // Runs after the view has been detached from its old parent, since a view may have
                // only one parent. The callback then writes msg into it.
                cb.onShow(view, msg)
                toast.view = view
                // Pins the custom toast to the top edge at full width, with no offset.
                toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
            }
            toast.show()
        }
        // Shown at once on the main thread and otherwise posted to it, since a toast needs a
        // Looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
    }

    /** A toast of a string resource. */
    @JvmStatic
    @JvmOverloads
    fun showToast(owner: Any?, msgRes: Int, duration: Int = 0) {
        // Resolves the string with the owner's own context, then goes through the CharSequence
        // overload.
        val context = contextOf(owner) ?: return
        showToast(context, context.getString(msgRes), duration)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = (context ?: return 0).resources
        // Looks up the platform dimension by name; an id of 0 means it was not found and gives 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Whether the device location service (GPS or network) is switched on. */
    @JvmStatic
    fun isLocationEnabled(context: Context?): Boolean {
        val lm = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Options of a shared-element start from [view] under [name]. */
    @JvmStatic
    fun createBundle(activity: Activity?, view: View?, name: String?): Bundle? {
        // Any null argument gives null options.
        if (activity == null || view == null || name == null) return null
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, name).toBundle()
    }
}

/** Kotlin form of [ToastUtils2.showToast] for the receiver at hand. */
@JvmOverloads
fun Any?.showToast(msg: CharSequence?, duration: Int = 0) = ToastUtils2.showToast(this, msg, duration)
