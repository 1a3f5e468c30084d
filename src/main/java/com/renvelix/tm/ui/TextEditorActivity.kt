/*
 * Provides a full-screen text editor that returns the edited text to its caller. Launcher.start
 * sends a title, the initial content, minimum and maximum lengths and an optional hint for
 * startActivityForResult. initView2 reads these extras, fills the header and the field, caps input
 * at max and keeps a "length/max" counter up to date on each change. Tapping the label runs
 * submit, which enforces the minimum and then sends the text back under "content" with RESULT_OK;
 * the header icon finishes without setting a result.
 */
package com.renvelix.tm.ui

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.Toast
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseActivity
import app.ui.binding.InputBarBinding
import app.ui2.hideKeyboard
import app.ui2.onClick
import app.ui2.showKeyboardDelayed
import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import org.jetbrains.anko.startActivityForResult

class TextEditorActivity : BaseActivity<Nothing, Nothing, InputBarBinding>() {
    private lateinit var mTitle: String
    private lateinit var mContent: String
    private var hint: String? = null
    private var minLength = 0
    private var maxLength = 0

    override fun shouldSkipPaddedViews(): Boolean {
        return true
    }

    override fun initView2() {
        mTitle = intent.getStringExtra("title") ?: ""
        mContent = intent.getStringExtra("content") ?: ""
        hint = intent.getStringExtra("hint")
        minLength = intent.getIntExtra("min", 0)
        maxLength = intent.getIntExtra("max", 0)
        binding?.inputHeader?.iconImage.onClick {
            finish()
        }
        binding?.labelText?.run {
            onClick {
                submit()
            }
        }
        binding?.inputHeader?.labelText?.text = mTitle
        // The counter shows the starting length before any edit: 12 characters of content with max
        // 50 pass 12 and 50 to text_counter.
        binding?.actionText?.text = getString(R.string.text_counter, mContent.length, maxLength)
        binding?.inputField?.hint = hint
        binding?.inputField?.setText(mContent)
        showKeyboardDelayed(binding?.inputField)
        // The filter is set after setText, so it limits only later edits and not the content that
        // was filled in.
        binding?.inputField?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding?.inputField?.run {
            this.textChangedListener {
                onTextChanged { t, start, before, count ->
                    binding?.actionText?.text = getString(R.string.text_counter, t?.length ?: 0, maxLength)
                }
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater): InputBarBinding {
        return InputBarBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    private fun submit() {
        val length = binding?.inputField?.text?.length ?: 0
        // With min 5 and 3 characters typed, a toast naming 5 appears and the screen stays open
        // with no result.
        if (length < minLength) {
            Toast.makeText(this, getString(R.string.text_input_length_out, minLength), Toast.LENGTH_SHORT).show()
            return
        }
        binding?.inputField?.hideKeyboard()
        val intent = Intent()
        // The result uses the same "content" key that carried the initial text in.
        intent.putExtra("content", binding?.inputField?.text?.toString() ?: "")
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object Launcher {
        /**
         * The hint defaults to null, so the field shows no hint unless one is passed.
         */
        fun start(context: Activity, requestCode: Int, title: String, content: String, min: Int, max: Int, hint: String? = null) {
            context.startActivityForResult<TextEditorActivity>(
                requestCode,
                "title" to title,
                "content" to content,
                "min" to min,
                "max" to max,
                "hint" to hint
            )
        }
    }
}
