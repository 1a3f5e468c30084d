/*
 * Both steps cast the application context to PickSugerApplication, which supplies the channel for
 * preInit and owns the full initialisation.
 */
package analytics

import android.content.Context
import com.renvelix.tm.internal.PickSugerApplication
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng analytics in two steps, as its privacy rules ask: start pre-initialises it on every launch
 * (no data is collected before consent), init runs the full setup once the user has agreed.
 */
object AnalyticsInitializer {
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"

    fun start(context: Context) {
        // Any application class other than PickSugerApplication makes this cast throw
        // ClassCastException.
        val app = context.applicationContext as PickSugerApplication
        UMConfigure.preInit(app, APP_KEY, app.channelOrDefault)
    }

    /** PickSugerApplication.initUmeng keeps its own flag, so this runs the setup at most once. */
    fun init(context: Context) {
        (context.applicationContext as PickSugerApplication).initUmeng()
    }
}
