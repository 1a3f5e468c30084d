/*
 * Bottom sheet showing a fixed notice about face and identity verification, with text chosen by
 * isFaceVerified; its only control is a close button.
 */
package com.renvelix.tm.view.dialog

import app.ui2.applyInsets
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.NoticeDialogBinding
import app.ui2.onClick
import com.google.android.material.bottomsheet.BottomSheetDialog

class NoticeBottomSheetDialog (
    context: Context,
    private val isFaceVerified: Boolean
) : BottomSheetDialog(context) {
    private var binding: NoticeDialogBinding? = null
    
    init {
        binding = NoticeDialogBinding.inflate(LayoutInflater.from(context)).also { setContentView(it.root) }
        setupViews()
        // Clearing the window background leaves only the inflated layout's own background visible.
        window?.setBackgroundDrawable(null)
        try {
            (binding?.root as ViewGroup).applyInsets(0)
        } catch(e: Exception) {

        }
    }
    
    private fun setupViews() {
        // Picks one of two bulleted texts: four lines when isFaceVerified is true, three
        // otherwise; trimIndent strips the shared leading indentation.
        val message = if (isFaceVerified) {
            """
            ·请确保你的头像照片与真人认证为同一人；
            ·需要先通过真人认证才能进行女神认证；
            ·摄像头采集人脸信息仅用于认证，平台将为您保密，绝不公开；
            ·通过实名认证与真人认证后即可解锁文字聊天、语音与视频通话；
            """.trimIndent()
        } else {
            """
            ·摄像头采集人脸信息仅用于认证，平台将为您保密绝不公开；
            ·通过实名认证，可以发起首页语音匹配和视频匹配；
            ·请确保你的头像照片与真人认证为同一个人；
            """.trimIndent()
        }
        
        binding?.messageText?.text = message
        
        (binding?.closeButton).onClick {
            dismiss()
        }
    }
}
