@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.content.Context
import lifecycle.ActivityTracker
import com.renvelix.tm.entity.BalanceChange
import com.renvelix.tm.entity.User
import com.renvelix.tm.ui.mine.coin.BuyCoinActivity
import com.renvelix.tm.view.dialog.EvaluatePopup
import com.renvelix.tm.view.dialog.PersonCertificationPopup
import com.renvelix.tm.view.dialog.customdialog.CommonTipDialog
import com.renvelix.tm.view.dialog.customdialog.SayHiDialog
import com.renvelix.tm.view.dialog.luck.WinLuckGiftPopup

fun showPersonCertPopup() = showPopup(null) { PersonCertificationPopup(it) }

fun showEvaluatePopup(user: User) = showPopup(null) { EvaluatePopup(it, user) }

fun showSayHiDialog(context: Context?, users: List<User>, onSuccess: (String) -> Unit) =
    showPopup(context) { SayHiDialog(it, users, onSuccess) }

fun showWinLuckPopup(context: Context?, balance: BalanceChange) = showPopup(context) { WinLuckGiftPopup(it, balance) }

/** The "not enough coins" tip with its recharge button. */
fun showBuyCoinTip() {
    val activity = ActivityTracker.currentActivity() ?: return
    activity.showCustomDialog(CommonTipDialog(activity, 4).apply {
        onSuccess = { BuyCoinActivity.start(activity) }
    })
}
