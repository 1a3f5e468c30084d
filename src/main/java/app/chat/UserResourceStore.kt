/*
 * Keeps one UserLevelStats in memory. It is seeded from MMKV at init, and each refresh replaces it
 * whole and writes it back. applyResourceChange adds deltas in place without saving, so a restart
 * shows the last refreshed values. Both paths post UserResourceChangedEvent.
 */
package app.chat

import android.content.Context
import app.event.UserIdEvent
import app.event.UserResourceChangedEvent
import app.json.ApiClient
import com.google.gson.Gson
import com.renvelix.tm.entity.BalanceChange
import com.renvelix.tm.entity.UserLevelStats
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * The user's coins, points, wealth and charm. refresh() loads them from the server; a
 * BalanceChange (signed deltas) is applied locally. Every change posts UserResourceChangedEvent.
 */
object UserResourceStore {
    private const val KEY = "resources"
    private var kv: MMKV? = null
    /**
     * Guards against overlapping refreshes; it is cleared on success and on failure.
     */
    private var loading = false
    /**
     * Memory only, so it is false again after a restart even when stored values were loaded.
     */
    private var gained = false

    var resources = UserLevelStats()
        private set

    /** The coin balance. */
    val coin2: Int get() = resources.coin

    fun init(context: Context) {
        kv = MMKV.defaultMMKV()
        kv?.decodeString(KEY)?.let { resources = Gson().fromJson(it, UserLevelStats::class.java) }
    }

    /** True once a refresh has answered. */
    fun isResourceGained(): Boolean = gained

    /** Loads the own resources; without force a refresh already running is not repeated. onDone runs on the main thread. */
    @JvmOverloads
    fun refresh(force: Boolean = false, onDone: (() -> Unit)? = null) {
        // force starts a second request while one runs, and whichever answer arrives last replaces
        // resources.
        if (loading && !force) return
        loading = true
        ApiClient.messageApi.getUserResourcesDetail(null, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the success path gets here; a failed refresh changes nothing and never
                // calls onDone.
                loading = false
                resources = it.requireData()
                gained = true
                kv?.encode(KEY, Gson().toJson(resources))
                EventBus.getDefault().post(UserResourceChangedEvent())
                onDone?.invoke()
            }, { loading = false })
    }

    /** Applies the deltas of an answer; with a user id, a changed intimacy to that user is announced. */
    @JvmOverloads
    fun applyResourceChange(change: BalanceChange, userId: Int? = null) {
        // Deltas are signed, so 100 coins with a change of -30 leaves 70. integration is widened
        // to Double before adding.
        resources.coin += change.coin_change
        resources.integration += change.integration_change.toDouble()
        resources.richNum += change.wealth_change
        resources.charmNum += change.charm_change
        // The intimacy event goes out only for a nonzero user id and a nonzero change.
        if (userId != null && userId != 0 && change.intimacy_change != 0f) {
            EventBus.getDefault().post(UserIdEvent(userId))
        }
        EventBus.getDefault().post(UserResourceChangedEvent())
    }

    /** The share of a gift's value the user earns as points. */
    fun onRatioChanged(ratio: Float) {
        // Only the in-memory copy changes; no event is posted and nothing is saved.
        resources.proportion = ratio
    }
}
