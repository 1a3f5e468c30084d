// Stand-in for EasyFloat 2.x FloatCallbacks: the Kotlin DSL form of the float's callbacks (createResult).
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {
    lateinit var builder: Builder

    fun registerListener(builder: Builder.() -> Unit) {
        this.builder = Builder().also(builder)
    }

    inner class Builder {
        var createdResult: ((Boolean, String?, View?) -> Unit)? = null
            private set

        /** Whether the float was created, why not, and its view. */
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createdResult = action
        }
    }
}
