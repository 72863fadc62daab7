/*
 * A base for plain, non-bottom-sheet dialogs that builds its own Dialog with a transparent window
 * background, outside taps ignored and cancelability taken from getCancelable().
 */
package com.solrolio.view.dialog.base

import androidx.viewbinding.ViewBinding
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BaseCustomDialogFragment<VB : ViewBinding>(
    bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseDialogFragment<VB>(bindingFactory) {

    open fun getCancelable(): Boolean = true

    open fun isCenteredDialog(): Boolean {
        return javaClass.simpleName == "ConfirmDeleteCompanyCamPhotoDialog"
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with the fragment's theme instead of calling super.
        return Dialog(requireContext(), theme).apply {
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                if (isCenteredDialog()) {
                    attributes.gravity = Gravity.FILL_HORIZONTAL
                }
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // The dialog-level flags above are overridden by this fragment flag, which
            // DialogFragment applies to its dialog.
            this@BaseCustomDialogFragment.isCancelable = getCancelable()
        }
    }

}
