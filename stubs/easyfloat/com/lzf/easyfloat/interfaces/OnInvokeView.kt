// Stand-in for EasyFloat 2.x OnInvokeView: called with the float's inflated layout.
package com.lzf.easyfloat.interfaces

import android.view.View

fun interface OnInvokeView {
    fun invoke(view: View)
}
