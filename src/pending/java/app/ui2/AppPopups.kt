@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.content.Context
import com.renvelix.tm.entity.BalanceChange
import com.renvelix.tm.entity.User
import com.renvelix.tm.view.dialog.EvaluatePopup
import com.renvelix.tm.view.dialog.PersonCertificationPopup
import com.renvelix.tm.view.dialog.PrivicyPopup
import com.renvelix.tm.view.dialog.customdialog.SayHiDialog
import com.renvelix.tm.view.dialog.luck.WinLuckGiftPopup

fun showPersonCertPopup() = showPopup(null) { PersonCertificationPopup(it) }

fun showEvaluatePopup(user: User) = showPopup(null) { EvaluatePopup(it, user) }

fun showSayHiDialog(context: Context?, users: List<User>, onSuccess: (String) -> Unit) =
    showPopup(context) { SayHiDialog(it, users, onSuccess) }

fun showWinLuckPopup(context: Context?, balance: BalanceChange) = showPopup(context) { WinLuckGiftPopup(it, balance) }

/** The user agreement / privacy popup; [action] runs once the user agrees. */
@JvmOverloads
fun showAgreementDialog(
    context: Context?,
    phonePrivacy: Boolean = false,
    text: String? = null,
    protocolUrl: String? = null,
    action: () -> Unit,
) = showPopup(context) { PrivicyPopup(it, phonePrivacy, text, protocolUrl, action) }
