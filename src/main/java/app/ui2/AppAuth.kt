@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import app.chat.AuthStore
import toast.ToastUtils2

/** Runs [block] for a logged-in user; otherwise asks for a login. */
fun Any?.withLoginCheck(block: () -> Unit) {
    if (AuthStore.getToken().isNullOrEmpty()) ToastUtils2.showToast(this, "请先登录") else block()
}

/** The token the IM login takes, from the stored login answer ("" before a login). */
fun getDecodedToken(): String = AuthStore.getToken().orEmpty()
