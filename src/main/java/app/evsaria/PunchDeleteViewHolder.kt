/*
 * Row holder for a punch in/out entry that holds the delete callback PunchDeleteClick calls, plus
 * a date helper built from the row's context.
 */
package app.evsaria

import androidx.recyclerview.widget.RecyclerView
import app.binding.PunchInOutBinding
import app.util.DateTimeUtilsDelegate
import app.core.DateTimeHelper

class PunchDeleteViewHolder(
  val binding: PunchInOutBinding,
  val onDeleteClicked: DeleteClickCallback)
    : RecyclerView.ViewHolder(binding.root) {

  val dateTimeUtils: DateTimeHelper by DateTimeUtilsDelegate(binding.root.context)

}
