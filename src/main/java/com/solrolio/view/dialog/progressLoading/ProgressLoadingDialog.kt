/*
 * Shows a content-sized loading indicator in a dialog fragment that the user cannot cancel.
 * onCreateDialog shapes the window, onCreateView inflates the layout, and onViewCreated sets the
 * dialog's key and cancel behaviour.
 */
package com.solrolio.view.dialog.progressLoading

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solrolio.databinding.DialogProgressLoadingLayoutBinding
import loading.DialogKeyListener
import app.ui.dpToPx

class ProgressLoadingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Wrapping both dimensions lets the window size itself to the inflated layout instead of
        // the platform's default dialog width.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // A transparent inset background removes the default frame and keeps a margin of
        // dpToPx(16) pixels around the content.
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), dpToPx(16)),
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogProgressLoadingLayoutBinding.inflate(
            inflater,
            container,
            false,
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe calls skip all three settings when the fragment has no dialog.
        dialog?.setOnKeyListener(DialogKeyListener())
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
