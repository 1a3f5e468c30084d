// Stand-in for EasyFloat 2.x OnPermissionResult: whether the overlay permission is granted after asking.
package com.lzf.easyfloat.interfaces

fun interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
