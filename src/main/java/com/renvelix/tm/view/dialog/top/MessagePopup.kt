/*
 * Displays a text passage in a themed bottom sheet, using either the content passed in or text
 * fetched from the server. When content is empty, loadContent requests copy for the given type and
 * limit and fills the subtitle on success. On error it shows a message and closes, so the sheet
 * never stays open blank after a failure. Tapping the icon closes it.
 */
package com.renvelix.tm.view.dialog.top

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui2.applyInsets as setTopPadding
import app.json.ApiClient
import app.ui.binding.ItemTitleBinding
import app.ui2.ClickUtils
import app.ui2.mapResponse
import app.ui2.showError as showErrorMessage
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvelix.tm.R

class MessagePopup(
    context: Context,
    private val content: String = "",
    private val type: Int = 0,
    private val limit: Int = 0
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    private var binding: ItemTitleBinding? = null

    init {
        // Inflate layout using View binding
        binding = ItemTitleBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)

        window?.setBackgroundDrawable(null)
        try {
            (binding?.root as ViewGroup).setTopPadding(0)
        } catch (e: Exception) {
        }


        ClickUtils.setOnViewClick(binding?.imageIcon) {
            dismiss()
        }

        // Load content if needed
        if (content.isNotEmpty()) {
            binding?.textSubtitle?.setText(content)
        } else {
            loadContent()
        }
    }

    private fun loadContent() {
        // The reply is cast to String in the success branch, so a different payload type would
        // throw there.
        mapResponse(
            ApiClient.messageApi.getHonorCopywriting(type, limit)
        ).subscribe(
            { content ->
                binding?.textSubtitle?.setText(content as String)
            },
            { error ->
                showErrorMessage(error, "未知错误，请重试")
                dismiss()
            }
        )
    }
}
