/*
 * Shows and hides one floating window through EasyFloat and reports what happens to the caller's
 * callback as Event values. show first checks the overlay permission. Without it, show only
 * requests the permission and reports OPEN or NO_OPEN, so the caller must call show again to get a
 * window. Both layouts use the same tag, which is what hide dismisses. Clicks are reported as
 * CLICK, and a successful creation is reported as SUCCESS.
 */
package app.floatwindow2

import android.app.Activity
import android.graphics.Outline
import android.graphics.Rect
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import resid.ItemResIds
import resid.LayoutResIds

object AppFloatManager {

    enum class Event {
        CLICK,
        SUCCESS,
        CLOSE,
        NO_OPEN,
        OPEN
    }


    class RoundCornerOutline(private val radius: Float) : ViewOutlineProvider() {
        /**
         * The outline takes the width and height of the view's globally visible rect and places it
         * at 0,0. For example, a visible rect of 100..300 by 50..150 gives a 200x100 rounded rect,
         * so a partly hidden view gets an outline covering only its visible part. A null outline
         * throws.
         */
        override fun getOutline(view: View?, outline: Outline?) {
            Rect().apply {
                view?.getGlobalVisibleRect(this)
                outline!!.setRoundRect(
                    0, 0, this.right - this.left,
                    this.bottom - this.top, radius
                )
            }
        }
    }
    private fun bindClick(onAction: (type: Event, view: View?) -> Unit, view: View){
        view.setOnClickListener {
            notifyClick(onAction, it)
        }
    }
    /**
     * The clicked view is dropped and null is passed instead, so callers cannot tell which view
     * was clicked.
     */
    private fun notifyClick(onAction: (type: Event, view: View?) -> Unit, view: View){
        onAction(Event.CLICK,null)
    }

    private fun bindTextureClick(onAction: (type: Event, view: View?) -> Unit, view: View) {
        view.setOnClickListener {
            notifyTextureClick(onAction, it)
        }
        // The TextureView with ItemResIds.iconId is clipped to rounded corners with a radius of 20
        // pixels.
        view.findViewById<TextureView>(ItemResIds.iconId).apply {
            outlineProvider = RoundCornerOutline(20F)
            clipToOutline = true
        }
    }
    private fun notifyTextureClick(onAction: (type: Event, view: View?) -> Unit, view: View){
        onAction(Event.CLICK,null)
    }

    fun hide() {
        // This runs on the main dispatcher in GlobalScope, so it is not tied to any screen's
        // lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            com.lzf.easyfloat.EasyFloat.dismiss("PiDanChatFloat")
        }
    }
    /**
     * 显示悬浮窗
     */
    fun show(context: Activity, type: Int, onAction: (type: Event, view: View?) -> Unit){
        if(com.lzf.easyfloat.permission.PermissionUtils.checkPermission(context)){
            // A type of 1 shows the main layout, which can be dragged. Any other value shows the
            // item layout with dragging disabled.
            if(type == 1) {
                com.lzf.easyfloat.EasyFloat.with(context).setLayout(LayoutResIds.mainLayout) {
                    bindClick(onAction,it)
                }.setShowPattern(com.lzf.easyfloat.enums.ShowPattern.ALL_TIME)
                    .setSidePattern(com.lzf.easyfloat.enums.SidePattern.RESULT_HORIZONTAL)
                    .setTag("PiDanChatFloat")
                    .registerCallback {
                        createResult { success, msg , view ->
                            if (success) {
                                // The view passed here is the child found by ItemResIds.actionId,
                                // which may be null. The item layout branch passes the whole float
                                // view instead.
                                onAction.invoke(Event.SUCCESS , view?.findViewById(ItemResIds.actionId) )
                            } else {
                                // When creation fails, the library's message is shown as a long
                                // toast and no event is sent.
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    .show()
            } else {

                com.lzf.easyfloat.EasyFloat.with(context).setLayout(LayoutResIds.itemLayout) {
                    bindTextureClick(onAction,it)
                }.setShowPattern(com.lzf.easyfloat.enums.ShowPattern.ALL_TIME)
                    .setSidePattern(com.lzf.easyfloat.enums.SidePattern.RESULT_HORIZONTAL)
                    .setTag("PiDanChatFloat")
                    .setDragEnable(false)
                    .registerCallback {
                        createResult { success, msg, view ->
                            if (success) {
                                onAction.invoke(Event.SUCCESS , view )
                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    .show()
            }

        } else {
            // 动态申请悬浮窗权限
            com.lzf.easyfloat.permission.PermissionUtils.requestPermission(context, object : com.lzf.easyfloat.interfaces.OnPermissionResult {
                // This only reports the permission outcome and never shows the window itself.
                override fun permissionResult(result: Boolean) {
                    if (result) {
                        onAction.invoke(Event.OPEN , null)
                    } else {
                        onAction.invoke(Event.NO_OPEN , null)
                    }
                }
            })

        }
    }

}
