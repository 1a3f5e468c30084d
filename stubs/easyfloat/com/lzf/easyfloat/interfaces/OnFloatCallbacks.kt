// Stand-in for EasyFloat 2.x OnFloatCallbacks: the interface form of the float's callbacks.
package com.lzf.easyfloat.interfaces

import android.view.View

interface OnFloatCallbacks {
    fun createdResult(isCreated: Boolean, msg: String?, view: View?)
}
