/*
 * Acts either as a window-insets listener or as a capture completer, casting task to Insets or to
 * TorchTask for whichever role is used. A mismatched task throws ClassCastException.
 */
package app.ui

import logging.Logger
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import android.view.ViewGroup
import concurrent.CompleterHost.CaptureCallbackContext
import concurrent.CompleterHost.CaptureCompleter
import androidx.core.graphics.Insets
import camera.PrecaptureController.TorchTask

class TorchCaptureCompleter(val task: Any) :
    CaptureCompleter, OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val baseMargins = task as Insets
        val systemInsets = insets.impl.getInsets(8)
        val margin = v.layoutParams as ViewGroup.MarginLayoutParams
        // Each margin is the stored base plus the matching inset, recomputed from the base on
        // every dispatch.
        margin.leftMargin = baseMargins.left + systemInsets.left
        margin.topMargin = baseMargins.top + systemInsets.top
        margin.rightMargin = baseMargins.right + systemInsets.right
        margin.bottomMargin = baseMargins.bottom + systemInsets.bottom
        v.layoutParams = margin
        return insets
    }

    override fun complete(completer: CaptureCallbackContext): String {
        val torchTask = task as TorchTask
        // Both branches finish the completer with null, so it completes whether or not torch is
        // supported. Only the supported branch changes the torch mode.
        if (!torchTask.availability.isSupported()) {
            completer.finish(null)
        } else {
            Logger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch")
            torchTask.cameraControl.setTorchMode(2)
            completer.finish(null)
        }
        return "EnableTorchInternal"
    }
}
