/*
 * Shows a list of punches in a RecyclerView, each row with the employee name, the clock-in date,
 * the punch times and a delete icon. ListAdapter compares each new list with the old one through
 * PunchDiffCallback. onCreateViewHolder inflates a row binding and hands deleteListener to the
 * view holder, and onBindViewHolder fills that row from the punch at its position.
 */
package app.punch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.PunchInOutBinding
import app.evsaria.PunchDeleteViewHolder
import app.ui.setOnSingleClick
import com.solrolio.entity.punch.Punch
import punch.diff.PunchDiffCallback

class EvsaRiaAdapter(
    val deleteListener: (Punch) -> Unit
) : ListAdapter<Punch, PunchDeleteViewHolder>(
    PunchDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PunchDeleteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PunchInOutBinding.inflate(inflater, parent, false)
        return PunchDeleteViewHolder(binding, deleteListener)
    }

    override fun onBindViewHolder(holder: PunchDeleteViewHolder, position: Int) {
        val punch = getItem(position)
        val binding = holder.binding

        binding.tvText.text = punch.employeeName
        val dateTimeUtils = holder.dateTimeUtils
        // A null clock-in time becomes an empty string, so the parse below always receives a
        // string rather than null.
        val serverDate = punch.clockedInAt ?: ""
        // An unparsable server date leaves the text empty
        binding.tvData.text = try {
            val date = dateTimeUtils.serverFormat.parse(serverDate)
            if (date != null) dateTimeUtils.displayPatternFormat.format(date) else ""
        } catch (e: Exception) {
            ""
        }
        binding.punchTimeText.bindPunch(punch, false, false)
        // The click goes through the holder, which received deleteListener when it was created,
        // and passes along the punch bound to this row.
        binding.icon.setOnSingleClick {
            holder.onDeleteClicked(punch)
        }
    }
}
