@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.content.Context
import com.renvelix.tm.view.dialog.PrivicyPopup

/** The user agreement / privacy popup; [action] runs once the user agrees. */
@JvmOverloads
fun showAgreementDialog(
    context: Context?,
    phonePrivacy: Boolean = false,
    text: String? = null,
    protocolUrl: String? = null,
    action: () -> Unit,
) = showPopup(context) { PrivicyPopup(it, phonePrivacy, text, protocolUrl, action) }
