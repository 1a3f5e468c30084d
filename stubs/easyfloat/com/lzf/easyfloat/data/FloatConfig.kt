// Stand-in for EasyFloat 2.x FloatConfig: the settings of one float.
package com.lzf.easyfloat.data

import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView

data class FloatConfig(
    var layoutId: Int? = null,
    var invokeView: OnInvokeView? = null,
    var floatTag: String? = null,
    var dragEnable: Boolean = true,
    var sidePattern: SidePattern = SidePattern.DEFAULT,
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY,
    var callbacks: OnFloatCallbacks? = null,
    var floatCallbacks: FloatCallbacks? = null,
    var needShow: Boolean = true
)
