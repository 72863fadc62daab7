/*
 * Handler that, when invoked, runs the button's own onClick, then restyles that same button into a
 * disabled copied state with new text, drawable, text color and background color; the view
 * argument is ignored.
 */
package app.clipboard

import android.content.Context
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.solrolio.R
import com.solrolio.view.customView.copyToClipboard.CopyToClipboardButton

internal class CopyButtonClickHandler(
  private val button: CopyToClipboardButton,
  private val context: Context
) : (View) -> Unit {

  override fun invoke(view: View) {
    button.onClick()
    // Styling follows onClick, and nothing here re-enables the button or restores its earlier
    // look.
    button.isEnabled = false
    button.text = context.getString(R.string.copied)
    button.icon = ResourcesCompat.getDrawable(
      button.resources, R.drawable.green_checkmark, null
    )
    button.setTextColor(context.getColor(R.color.green))
    button.setBackgroundColor(context.getColor(R.color.veryLightGrey))
  }
}
