/*
 * Shows a two-item popup menu directly above an anchor view and forwards each item tap to an
 * optional listener. Construction inflates the layout, builds the PopupWindow and wires both item
 * clicks, each of which calls the listener and then closes the popup. show stores the anchor and
 * calls updatePosition, which measures the menu and either opens the popup or moves the one
 * already visible. show must run before positioning because the anchor is force-unwrapped there.
 */
package chat.menu

import org.jetbrains.anko.sdk27.coroutines.onClick
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.renvelix.tm.R
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil

class ChatPopMenus(private val context: Context) {
    interface OnOperateListener {
        fun onFirstAction()
        fun onSecondAction()
    }

    private val menuView = LayoutInflater.from(context).inflate(R.layout.chat_pop_menus, null)
    private val firstItem = menuView.findViewById<TextView>(R.id.tv_edit)
    private val secondItem = menuView.findViewById<TextView>(R.id.tv_delete)

    private val popupWindow = PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
        // The background drawable is set so that, together with isOutsideTouchable, a touch
        // outside the popup can dismiss it.
        setBackgroundDrawable(ColorDrawable())
        isTouchable = true
        animationStyle = R.style.PopupWindowAnimation
        isOutsideTouchable = true
    }

    private var anchorView: View? = null
    private var anchorOffset: Int = 0
    private var operateListener: OnOperateListener? = null

    init {
        firstItem.onClick {
            operateListener?.onFirstAction()
            dismiss()
        }
        secondItem.onClick {
            operateListener?.onSecondAction()
            dismiss()
        }
    }

    /**
     * Measuring with UNSPECIFIED specs gives the menu's natural content size even before the popup
     * has been shown.
     */
    private fun updatePosition() {
        menuView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val menuWidth = menuView.measuredWidth
        val menuHeight = menuView.measuredHeight
        // The anchor width is a float, so its half keeps fractions, while menuWidth / 2 is integer
        // division; e.g. anchor at screen x 100 with width 201 and menu width 121 gives 100 +
        // 100.5 - 60 = 140.5, truncated to 140.
        val anchorWidth = anchorView!!.width.toFloat()
        val anchorHeight = anchorView!!.height

        val anchorLocation = IntArray(2)
        anchorView!!.getLocationOnScreen(anchorLocation)
        val screenWidth = ScreenUtil.getScreenWidth(context)

        // Centred horizontally on the anchor, placed directly above it
        val x = anchorLocation[0].toFloat() + anchorWidth / 2 - menuWidth / 2
        // With an anchor top at screen y 500 and a menu 80 high, y is 420, so the menu's bottom
        // edge touches the anchor's top.
        val y = anchorLocation[1] - menuHeight

        menuView.setPadding(menuView.paddingLeft, menuView.paddingTop, menuView.paddingRight, menuView.paddingBottom)
        // A visible popup is moved in place, with -1 keeping its current size; otherwise
        // NO_GRAVITY makes x and y plain screen coordinates.
        if (popupWindow.isShowing) {
            popupWindow.update(x.toInt(), y, -1, -1, true)
        } else {
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x.toInt(), y)
        }
    }

    /**
     * The guard makes repeated calls harmless, e.g. an item tap arriving after the popup has
     * already closed.
     */
    fun dismiss() {
        if (popupWindow.isShowing)
            popupWindow.dismiss()
    }

    fun setOnOperateListener(onOperateListener: OnOperateListener) {
        this.operateListener = onOperateListener
    }
    
    /**
     * Calling show again while the menu is open repositions it on the new anchor instead of
     * opening a second popup.
     */
    fun show(anchorView: View, messageBubble: Int) {
        this.anchorView = anchorView
        this.anchorOffset = messageBubble
        this.menuView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        updatePosition()
    }
}
