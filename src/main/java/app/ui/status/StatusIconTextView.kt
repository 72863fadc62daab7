/*
 * ConstraintLayout that inflates ImageTextBinding attached to itself during construction, and
 * exposes the binding so callers can reach the inflated child views.
 */
package app.ui.status

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.ImageTextBinding

class StatusIconTextView @JvmOverloads constructor(
  context: Context,
) : ConstraintLayout(context) {

  val binding: ImageTextBinding =
    ImageTextBinding.inflate(LayoutInflater.from(getContext()), this, true)
}
