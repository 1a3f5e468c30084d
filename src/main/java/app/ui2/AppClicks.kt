@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.view.View

/** Kotlin form of [ClickUtils.setOnViewClick]: every tap runs [action]. */
fun View?.onClick(action: () -> Unit) = ClickUtils.setOnViewClick(this, action)

/** Kotlin form of [ClickUtils.setOnClickAction]: taps are debounced, so a double tap runs [action] once. */
fun View?.setClickAction(action: () -> Unit) = ClickUtils.setOnClickAction(this, action)
