package com.renvelix.tm.ui.mine.setting.feedback

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.net.toUri
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.FragmentChatBinding
import com.renvelix.tm.R
import com.renvelix.tm.base.BasePictureSelectorActivity
import contract.FeedbackContract
import contract.FeedbackPresenter
import app.chat.LoadingDialogHolder
import app.ui2.onClick as click
import app.ui2.hideKeyboard
import app.ui2.runSafely
import app.ui2.showKeyboardDelayed
import toast.showToast

/**
 * 意见反馈
 */
class FeedbackActivity : BasePictureSelectorActivity<FeedbackContract.View, FeedbackPresenter, FragmentChatBinding>(), FeedbackContract.View, FeedbackImageAdapter.ImageActionListener {
    /**
     * Defaults to 0 when the "user" extra is absent and is passed to the presenter unchanged.
     */
    private var userId: Int = 0
    /**
     * Enforced only when no real image is attached.
     */
    private val minLength = 8
    private val maxLength = 200
    private val imageAdapter = FeedbackImageAdapter(R.layout.item_feedback_image)

    override fun createBinding(layoutInflater: LayoutInflater) = FragmentChatBinding.inflate(layoutInflater)

    override fun createPresenter() = FeedbackPresenter()
    override fun shouldConsumeBottomInset() = true
    override fun getPaddedViews() = listOf(binding?.frameLayout)

    override fun initView2() {
        userId = intent.getIntExtra("user", 0)
        // 标题
        binding?.toolbarInclude?.iconImage.click { finish() }

        // 提交按钮
        binding?.buttonAction.click {
            submitFeedback()
        }

        // 监听输入框
        binding?.textTitle?.text = getString(R.string.chat_Feedback_hint, 0, maxLength)
        // maxLength is used here only in the counter text; input length is not cut at it.
        showKeyboardDelayed(binding?.editTextInput)
        binding?.editTextInput?.textChangedListener {
            onTextChanged { s, _, _, _ ->
                binding?.textTitle?.text = getString(R.string.chat_Feedback_hint, s?.length ?: 0, maxLength)
            }
        }

        // 配置图片列表
        binding?.recyclerView?.layoutManager = GridLayoutManager(this, 3)
        binding?.recyclerView?.adapter = imageAdapter
        imageAdapter.setListener(this)

        // 添加占位图
        val addImageUri = "content://add_image".toUri()
        // The grid starts with a single cell, the placeholder.
        imageAdapter.setNewInstance(mutableListOf(addImageUri))
    }

    private fun submitFeedback() {
        val content = binding?.editTextInput?.text?.length ?: 0
        // Short text still submits when an image is attached. For example, 3 characters plus one
        // image passes, and so does empty text with one image.
        if (content < minLength) {
            val validImages = imageAdapter.data.filter { it.toString() != "content://add_image" }
            if (validImages.isEmpty()) {
                showToast(getString(R.string.chat_Feedback_length, minLength))
                return
            }
        }
        binding?.editTextInput?.hideKeyboard()
        LoadingDialogHolder.instance.showDialog(this, false)
        presenter?.submit(
            binding?.editTextInput?.text?.toString() ?: "",
            imageAdapter.data.filter { it.toString() != "content://add_image" },
            userId
        )
    }

    // region 图片操作
    override fun onAddClick() {
        val validImages = imageAdapter.data.filter { "content://add_image" != it.toString()}
        // Example: the placeholder plus two images leaves remainCount 1, so the picker allows one
        // more image.
        val remainCount = 3 - validImages.size
        if (remainCount <= 0) {
            showToast("最多上传3张图片")
            return
        }
        requestMultipleImages(
            remainCount,
            38465,
        )
    }

    override fun onRemoveClick(position: Int) {
        runSafely {
            // Ignores positions that no longer exist in the data.
            if (position in imageAdapter.data.indices) {
                imageAdapter.removeAt(position)
            }

            // 添加占位图
            if (imageAdapter.data.size < 3) {
                val hasAddImage = imageAdapter.data.any { it.toString() == "content://add_image" }
                if (!hasAddImage) {
                    val addImageUri = "content://add_image".toUri()
                    imageAdapter.addData(addImageUri)
                }
            }
        }
    }
    // endregion

    override fun onSubmitSuccess() {
        LoadingDialogHolder.instance.dismissDialog()
        showToast("意见反馈提交成功")
        finish()
    }

    override fun onUrisSelected(list: List<Uri>, requestCode: Int) {
        // Results for any other request code are ignored.
        if (requestCode == 38465) {
            imageAdapter.setImages(list)
        }
    }

    override fun onError(error: Throwable) {
        super.onError(error)
        // Closing the dialog on failure lets the user edit and submit again.
        LoadingDialogHolder.instance.dismissDialog()
    }

    companion object launcher {
        fun start(context: Context?, userId: Int = 0) {
            // A null context starts nothing. userId travels as the "user" extra that initView2
            // reads.
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, FeedbackActivity::class.java, arrayOf("user" to userId))
            }
        }
    }
}
