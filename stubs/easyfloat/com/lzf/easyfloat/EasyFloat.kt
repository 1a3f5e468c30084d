// Stand-in for EasyFloat 2.x (com.lzf.easyfloat, JitPack only, not served here): with(context) builds a float
// (a layout in a window of its own that can be dragged), show() puts it up under its tag, dismiss(tag) takes it
// down. The createResult callback hears whether it was created.
package com.lzf.easyfloat

import android.content.Context
import android.view.View
import com.lzf.easyfloat.core.FloatWindow
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.lzf.easyfloat.permission.PermissionUtils

class EasyFloat {
    companion object {
        private const val DEFAULT_TAG = "default"
        private val floats = mutableMapOf<String, FloatWindow>()

        @JvmStatic
        fun with(activity: Context): Builder = Builder(activity)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            // The force flag is ignored here, so the float is always removed at once, while
            // EasyFloat plays its exit animation unless force is set.
            floats.remove(tag ?: DEFAULT_TAG)?.remove()
        }

        internal fun show(context: Context, config: FloatConfig) {
            val tag = config.floatTag ?: DEFAULT_TAG
            config.floatTag = tag
            val fail = { msg: String ->
                config.callbacks?.createdResult(false, msg, null)
                config.floatCallbacks?.builder?.createdResult?.invoke(false, msg, null)
            }
            when {
                config.layoutId == null -> fail("No layout exception. You need to set up the layout file.")
                floats.containsKey(tag) -> fail("Tag exception. You need to set different EasyFloat tag.")
                // Without overlay permission this stub fails at once, while EasyFloat asks the
                // user for the permission and shows the float if it is granted.
                config.showPattern != ShowPattern.CURRENT_ACTIVITY && !PermissionUtils.checkPermission(context) ->
                    fail("No permission exception. You need to turn on overlay permissions.")
                else -> {
                    val window = FloatWindow(context, config)
                    val view = try {
                        window.create()
                    } catch (e: Exception) {
                        fail("Window exception. ${e.message}")
                        return
                    }
                    floats[tag] = window
                    config.callbacks?.createdResult(true, null, view)
                    config.floatCallbacks?.builder?.createdResult?.invoke(true, null, view)
                }
            }
        }
    }

    class Builder(private val activity: Context) {
        private val config = FloatConfig()

        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null): Builder = apply {
            config.layoutId = layoutId
            config.invokeView = invokeView
        }

        fun setShowPattern(showPattern: ShowPattern): Builder = apply { config.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern): Builder = apply { config.sidePattern = sidePattern }

        fun setTag(floatTag: String?): Builder = apply { config.floatTag = floatTag }

        fun setDragEnable(dragEnable: Boolean): Builder = apply { config.dragEnable = dragEnable }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit): Builder = apply {
            config.floatCallbacks = FloatCallbacks().apply { registerListener(builder) }
        }

        fun show() = show(activity, config)
    }
}
