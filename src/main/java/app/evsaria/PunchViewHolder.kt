/*
 * Row holder for one punch record with four callbacks, which the clock-in and clock-out actions
 * and the address and edit-time click listeners call with their stored values. The preferences and
 * date helpers are both supplied by delegates built from the root view's context.
 */
package app.evsaria

import androidx.recyclerview.widget.RecyclerView
import app.binding.PunchRecordBinding
import app.soldatra.ClockInLocationLambda
import app.soldatra.ClockOutLocationLambda
import app.soldatra.ProjectSelectLambda
import app.soldatra.PunchSelectLambda
import app.util.AppPreferencesDelegate
import app.util.DateTimeUtilsDelegate
import app.preferences.flow.AppPreferences
import app.core.DateTimeHelper

class PunchViewHolder(
  val binding: PunchRecordBinding,
  val onProjectAddressClicked: ProjectSelectLambda,
  val onEditTimeClicked: PunchSelectLambda,
  val onClockInClicked: ClockInLocationLambda,
  val onClockOutClicked: ClockOutLocationLambda)
    : RecyclerView.ViewHolder(binding.root) {

  val appPreferences: AppPreferences by AppPreferencesDelegate(binding.root.context)

  val dateTimeUtils: DateTimeHelper by DateTimeUtilsDelegate(binding.root.context)
}
