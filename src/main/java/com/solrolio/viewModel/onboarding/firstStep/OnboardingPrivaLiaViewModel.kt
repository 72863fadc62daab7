/*
 * Builds the three clock-in options (automatic, manual and no-GPS), each unselected, and posts
 * them once from init. The selection holder starts empty, and each public field is the same
 * LiveData object as its private-looking counterpart, so observing either name gives the same
 * values.
 */
package com.solrolio.viewModel.onboarding.firstStep

import androidx.lifecycle.MutableLiveData

import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem
import com.solrolio.enums.PunchInType

import analytics.AnalyticsTracker

import app.onboarding3.BaseViewModel

class OnboardingPrivaLiaViewModel(
    analyticsTracker: AnalyticsTracker
) : BaseViewModel() {


    val privaLia = MutableLiveData<List<ZenmeBexItem>>()

    /**
     * Same object as privaLia, not a copy; both names refer to one holder.
     */
    val publicPrivaLia = privaLia

    /**
     * Has no value until something sets it, and null is an allowed value.
     */
    val selectedPunchInType = MutableLiveData<PunchInType?>()

    /**
     * Alias of selectedPunchInType: the same MutableLiveData object, not a copy.
     */
    val publicSelectedPunchInType = selectedPunchInType

    init {
        // The list order follows the adds: AUTO, then MANUAL, then NO_GPS.
        val options = buildList {
            add(
                ZenmeBexItem(
                    type = PunchInType.AUTO,
                    isSelected = false,
                    icon = R.drawable.ic_option_auto,
                    title = R.string.option_auto_title,
                    subTitle = R.string.option_auto_sub_title
                )
            )
            add(
                ZenmeBexItem(
                    type = PunchInType.MANUAL,
                    isSelected = false,
                    icon = R.drawable.ic_option_manual,
                    title = R.string.option_manual_title,
                    subTitle = R.string.option_manual_sub_title
                )
            )
            add(
                ZenmeBexItem(
                    type = PunchInType.NO_GPS,
                    isSelected = false,
                    icon = R.drawable.ic_option_no_gps,
                    title = R.string.option_no_gps_title,
                    subTitle = R.string.option_no_gps_sub_title
                )
            )
        }
        // postValue delivers the list to observers on the main thread after construction, not
        // during init.
        publicPrivaLia.postValue(options)
    }
}
