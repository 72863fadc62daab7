/*
 * A material button that routes single clicks to a CopyButtonClickHandler built from the button
 * itself and its context; it always uses a default style attribute of 0.
 */
package com.solrolio.view.customView.copyToClipboard

import android.content.Context
import android.util.AttributeSet
import app.clipboard.CopyButtonClickHandler
import app.clipboard.EmptyAction
import app.ui.setOnSingleClick
import com.google.android.material.button.MaterialButton

class CopyToClipboardButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs, 0) {

    var onClick: () -> Unit = EmptyAction

    init {
        setOnSingleClick(CopyButtonClickHandler(button = this, context = context))
    }
}
