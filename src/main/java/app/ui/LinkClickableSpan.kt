/*
 * A clickable span that forwards taps to a lambda and styles its text, with underline on or off as
 * given and a color from a resource.
 */
package app.ui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkClickableSpan(
    val onClickAction: () -> Unit,
    val underlined: Boolean,
    val colorRes: Int?,
    val context: Context
) : ClickableSpan() {

  override fun onClick(widget: View) {
    onClickAction()
  }

  override fun updateDrawState(ds: TextPaint) {
    ds.isUnderlineText = underlined
    // When colorRes is null the paint color is left unchanged.
    colorRes?.let {
      ds.color = context.resources.getColor(colorRes, null)
    }
  }
}
