/*
 * Shows a four-character code typed into a hidden input field as four separate text slots, each
 * with its own cursor view. Every text change flows from the input field's watcher into
 * refreshDigits, which fills the slots and moves the cursor to the first empty slot, and then on
 * to the listener set by setListener. One shared ValueAnimator blinks whichever cursor is held in
 * activeCursor. resetCursors hides all cursors and cancels the animator, and showCursor picks a
 * new cursor and restarts it.
 */
package com.renvelix.tm.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.EditFormBinding
import app.ui2.hideKeyboard
import app.ui2.showKeyboard
import app.ui2.onClick as click
import app.ui2.hideView
import app.ui2.showView

class TeenModeCodeInputView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Slot i of these two arrays holds the text view and cursor for the code's i-th character.
     * Both are filled in init before refreshDigits first reads them.
     */
    private val mInputTextArray by lazy { arrayOfNulls<TextView>(4) }
    private val mInputCursorArray by lazy { arrayOfNulls<View>(4) }
    /**
     * This is the one cursor the animator toggles, and null means no cursor blinks.
     */
    private var activeCursor: View? = null
    private var cursorAnimator: ValueAnimator? = null
    private var codeListener: ((code: String) -> Unit)? = null

    private var binding: EditFormBinding? = null

    init {
        // 初始化视图
        binding = EditFormBinding.inflate(LayoutInflater.from(context), this, true)
        mInputTextArray[0] = binding?.labelText
        mInputTextArray[1] = binding?.valueText
        mInputTextArray[2] = binding?.titleText
        mInputTextArray[3] = binding?.textLabel
        mInputCursorArray[0] = binding?.divider1
        mInputCursorArray[1] = binding?.divider3
        mInputCursorArray[2] = binding?.divider5
        mInputCursorArray[3] = binding?.divider7
        initCursorAnimator() // 初始化光标动画
        // Running with an empty code starts the cursor on the first slot.
        refreshDigits("") // 重置状态
        // 设置输入变化监听
        binding?.inputField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val str = editable?.toString() ?: ""
                refreshDigits(str)
                // The listener gets the full text after the slots are redrawn, including an empty
                // string.
                codeListener?.invoke(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Tapping anywhere on the view opens the keyboard and redraws the slots from the current
        // text.
        click {
            showKeyboard()
            val s = binding?.inputField?.text?.toString() ?: ""
            refreshDigits(s, true)
        }

    }

    private fun resetCursors() {
        // 隐藏所有光标
        mInputCursorArray.forEach { cursor ->
            cursor?.hideView()
        }
        activeCursor = null
        cursorAnimator?.cancel()
    }

    // 初始化光标动画
    private fun initCursorAnimator() {
        // The value runs from 0 to 2 over one second, repeated forever. The update listener shows
        // the cursor while the value is 0 and hides it otherwise, so the cursor blinks once a
        // second.
        cursorAnimator = ValueAnimator.ofInt(0, 2).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            // 更新动画状态
            addUpdateListener(::onCursorAnimationUpdate)
        }
    }

    private fun onCursorAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        activeCursor?.let {
            when (value) {
                // 显示光标
                0 -> {
                    it.showView()
                }
                // 隐藏光标
                else -> {
                    it.hideView()
                }
            }
        }
    }

    // 重置数字显示
    private fun refreshDigits(digitString: String, isClick:Boolean=false) {
        val length = digitString.length
        for (i in 0 until 4) {
            val textView = mInputTextArray[i]
            val cursor = mInputCursorArray[i]
            textView?.apply {
                text = if (length > i) {
                    digitString[i].toString()
                } else {
                    ""
                }
                when {
                    // Only the first empty slot gets the cursor. For text of length 2, slots 0 and
                    // 1 show digits, slot 2 blinks, and slot 3 hides its cursor.
                    length == i -> showCursor(i)
                    // Once all four slots are filled, both branches hide every cursor and stop the
                    // blink.
                    i == 3 && length == 4 && isClick -> {
                        resetCursors()
                    }
                    i == 3 && length == 4 && !isClick -> { // 所有位置填满后重置光标
                        resetCursors()
                    }
                    else -> {
                        cursor?.hideView()
                    }
                }
            }
        }
    }

    // 光标显示到指定位置
    private fun showCursor(index: Int) {
        // Resetting first hides a cursor left on another slot before the new one starts blinking.
        resetCursors()
        activeCursor = mInputCursorArray[index]
        cursorAnimator?.start()
    }

    // 清空验证码
    fun clearText() {
        binding?.run {
            // This triggers the text watcher, so the slots are redrawn and the listener receives
            // an empty code.
            inputField?.setText("")
        }
    }

    fun stopAnimation() {
        resetCursors()
        // With the animator dropped, later showCursor calls still set activeCursor, but no cursor
        // blinks again.
        cursorAnimator = null
    }

    fun getCode(): String {
        return binding?.inputField?.text?.toString() ?: ""
    }

    fun hideKeyboard() {
        binding?.inputField?.hideKeyboard()
    }

    fun showKeyboard() {
        binding?.inputField?.showKeyboard()
    }

    // 设置验证码改变监听器
    fun setListener(onCodeChanged: (code: String) -> Unit) {
        codeListener = onCodeChanged
    }

    override fun onDetachedFromWindow() {
        // The repeating cursor blink would otherwise run on, holding the view.
        cursorAnimator?.cancel()
        super.onDetachedFromWindow()
    }

}
