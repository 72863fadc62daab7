/*
 * Builds the clock-in method picker for a dialog by reading the current method and dialog mode
 * from the saved state, then filling the option list and title once in init. Each of the three
 * options (auto geofence, manual, no GPS) is marked selected when its name matches the current
 * method. The mode decides the title and which option carries a highlight label.
 */
package clockin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clockin.PreferencesHolder
import app.onboarding3.EventViewModel
import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem
import com.solrolio.enums.ClockInMethod
import com.solrolio.enums.ClockInMethodDialogMode
import com.solrolio.enums.PunchInType

class ClockInMethodViewModel(savedStateHandle: SavedStateHandle,clockInMethodBuilder: PreferencesHolder) : EventViewModel() {
    /**
     * String resource id for the dialog title, chosen from the dialog mode.
     */
    val titleResId = MutableLiveData<Int>()
    /**
     * Three option rows, in the order auto, manual, no GPS in both branches below.
     */
    val options = MutableLiveData<List<ZenmeBexItem>>()

    init {

        // An absent key falls back to NOT_SET, but a key that is present with a null value throws
        // IllegalArgumentException instead of falling back.
        val currentClockInMethod = if(savedStateHandle.contains("currentClockInMethod")){
            savedStateHandle.get<ClockInMethod>("currentClockInMethod")?: throw IllegalArgumentException("Argument \"currentClockInMethod\" is marked as non-null but was passed a null value")
        }else{
            ClockInMethod.NOT_SET
        }
        // Same rule as above: an absent key means DEFAULT, and a key present with a null value
        // throws.
        val clockInMethodDialogMode = if(savedStateHandle.contains("clockInMethodDialogMode")){
            savedStateHandle.get<ClockInMethodDialogMode>("clockInMethodDialogMode")?: throw IllegalArgumentException("Argument \"clockInMethodDialogMode\" is marked as non-null but was passed a null value")
        }else{
            ClockInMethodDialogMode.DEFAULT
        }


        // With no else branch this when must cover every mode, so a new ClockInMethodDialogMode
        // value needs a branch here and in the title mapping.
        options.value = when(clockInMethodDialogMode){
            ClockInMethodDialogMode.DEFAULT,ClockInMethodDialogMode.COMPANY_CLOCK_IN_SETTINGS -> {
                buildList {
                // Selection compares enum names as strings, so with NOT_SET no option matches and
                // none starts selected. In these modes the auto row always shows the
                // default_company highlight.
                add(ZenmeBexItem(
                    type = PunchInType.AUTO,
                    isSelected = currentClockInMethod.name == "AUTO",
                    icon = R.drawable.ic_pin_drop,
                    title = R.string.auto_geofence_title,
                    subTitle = R.string.auto_geofence_description,
                    highLightLabel = R.string.default_company,
                    isHighlightVisible = true
                ))
                // The manual and no-GPS rows set no highlight label or visibility here, leaving
                // ZenmeBexItem's defaults.
                add(ZenmeBexItem(
                    type = PunchInType.MANUAL,
                    isSelected = currentClockInMethod.name == "MANUAL",
                    icon = R.drawable.ic_touch,
                    title = R.string.manual_check_title,
                    subTitle = R.string.manual_check_description
                ))
                add(ZenmeBexItem(
                    type = PunchInType.NO_GPS,
                    isSelected = currentClockInMethod.name == "NO_GPS",
                    icon = R.drawable.ic_location_off,
                    title = R.string.no_gps_title,
                    subTitle = R.string.no_gps_description
                ))
            }
            }
            ClockInMethodDialogMode.EMPLOYEE_CLOCK_IN_SETTINGS -> {
                // If company is null, every isHighlightVisible below is false and no row shows the
                // company_default label.
                val appPreferences = clockInMethodBuilder.appPreferences

                // Each option is marked as default when it matches the company's clock-in method
                buildList {
                    // For example, a company set to MANUAL shows the label only on the manual row,
                    // while selection still follows currentClockInMethod.
                    add(ZenmeBexItem(
                        type = PunchInType.AUTO,
                        isSelected = currentClockInMethod.name == "AUTO",
                        icon = R.drawable.ic_pin_drop,
                        title = R.string.auto_geofence_title,
                        subTitle = R.string.auto_geofence_description,
                        highLightLabel = R.string.company_default,
                        isHighlightVisible = appPreferences.company?.clockInMethod == PunchInType.AUTO
                    ))
                    add(ZenmeBexItem(
                        type = PunchInType.MANUAL,
                        isSelected = currentClockInMethod.name == "MANUAL",
                        icon = R.drawable.ic_touch,
                        title = R.string.manual_check_title,
                        subTitle = R.string.manual_check_description,
                        highLightLabel = R.string.company_default,
                        isHighlightVisible = appPreferences.company?.clockInMethod == PunchInType.MANUAL
                    ))
                    add(ZenmeBexItem(
                        type = PunchInType.NO_GPS,
                        isSelected = currentClockInMethod.name == "NO_GPS",
                        icon = R.drawable.ic_location_off,
                        title = R.string.no_gps_title,
                        subTitle = R.string.no_gps_description,
                        highLightLabel = R.string.company_default,
                        isHighlightVisible = appPreferences.company?.clockInMethod == PunchInType.NO_GPS
                    ))
                }
            }
        }

        // DEFAULT shares the company title, and only the employee mode uses
        // select_clock_in_method.
        titleResId.value = when(clockInMethodDialogMode){
            ClockInMethodDialogMode.DEFAULT,ClockInMethodDialogMode.COMPANY_CLOCK_IN_SETTINGS -> {
                R.string.company_clock_in_method
            }
            ClockInMethodDialogMode.EMPLOYEE_CLOCK_IN_SETTINGS -> {
                R.string.select_clock_in_method
            }
        }


    }
}
