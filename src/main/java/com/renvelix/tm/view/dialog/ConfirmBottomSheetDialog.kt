/*
 * Bottom sheet that asks for confirmation: the confirm button runs onSuccess and then closes the
 * sheet, while cancel only closes it.
 */
package com.renvelix.tm.view.dialog

import app.ui2.applyInsets
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TwoTextBinding
import app.ui2.onClick
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConfirmBottomSheetDialog(
    context: Context,
    val onSuccess: () -> Unit
) : BottomSheetDialog(context) {
    private var binding: TwoTextBinding? = null
    
    init {
        binding = TwoTextBinding.inflate(LayoutInflater.from(context)).also { setContentView(it.root) }
        setupButtons()
        window?.setBackgroundDrawable(null)
        // If the root is not a ViewGroup or applyInsets throws, the exception is swallowed and the
        // sheet is shown without applyInsets having run.
        try {
            (binding?.root as ViewGroup).applyInsets(0)
        } catch(e: Exception) {

        }
    }
    
    private fun setupButtons() {
        (binding?.confirmButton).onClick {
            onSuccess()
            dismiss()
        }
        
        (binding?.cancelButton).onClick {
            dismiss()
        }
    }
}
