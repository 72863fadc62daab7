/*
 * Holds the onboarding clock-in choice as LiveData that the screen observes: a three-item option
 * list, the chosen type and a proceed flag. The title, greeting and screen values are fixed when
 * the model is built. Only selectType changes any state; the mutable holders stay private and the
 * screen sees them read-only.
 */
package zenmebex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import com.solrolio.R
import com.solrolio.entity.onboarding.OnboardingScreen
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem
import com.solrolio.enums.PunchInType

/**
 * The clock-in type screen of onboarding: the three ways of clocking in, automatic first and
 * recommended. Choosing one marks it, publishes the type and lets the flow go on.
 */
class ZenmeBexViewModel(appPreferences: AppPreferences) : BaseViewModel() {

    /**
     * Starts from options(null), so no item is marked until the first choice.
     */
    private val mutableOptions = MutableLiveData(options(null))
    val optionsList: LiveData<List<ZenmeBexItem>> = mutableOptions

    private val mutableSelectedType = MutableLiveData<PunchInType?>()
    val selectedType: LiveData<PunchInType?> = mutableSelectedType

    val titleRes: LiveData<Int?> = MutableLiveData(R.string.choose_clock_in_type_title)

    /** The greeting under the title: the user's first name and the text it goes into. */
    val subtitleArgs: LiveData<Pair<String, Int>> = MutableLiveData(
        appPreferences.user?.name.orEmpty().substringBefore(" ") to R.string.welcome_to_construction_clock_you
    )

    /**
     * False until the first selectType call; nothing here sets it back to false.
     */
    private val mutableProceedEnabled = MutableLiveData(false)
    val proceedEnabled: LiveData<Boolean?> = mutableProceedEnabled

    val screenDisplayed: LiveData<OnboardingScreen> = MutableLiveData(OnboardingScreen.ClockInType)

    /**
     * Rebuilds the whole list rather than toggling one item, so observers get a new list each
     * time, even when the same type is picked again. The list is updated before the type and the
     * proceed flag.
     */
    fun selectType(type: PunchInType) {
        mutableOptions.value = options(type)
        mutableSelectedType.value = type
        mutableProceedEnabled.value = true
    }

    /**
     * A non-null selection marks exactly one item and null marks none; only the AUTO item shows
     * the highlight.
     */
    private fun options(selected: PunchInType?): List<ZenmeBexItem> = listOf(
        ZenmeBexItem(
            type = PunchInType.AUTO,
            isSelected = selected == PunchInType.AUTO,
            icon = R.drawable.ic_option_auto,
            title = R.string.option_auto_title,
            subTitle = R.string.option_auto_sub_title,
            isHighlightVisible = true
        ),
        ZenmeBexItem(
            type = PunchInType.MANUAL,
            isSelected = selected == PunchInType.MANUAL,
            icon = R.drawable.ic_option_manual,
            title = R.string.option_manual_title,
            subTitle = R.string.option_manual_sub_title
        ),
        ZenmeBexItem(
            type = PunchInType.NO_GPS,
            isSelected = selected == PunchInType.NO_GPS,
            icon = R.drawable.ic_option_no_gps,
            title = R.string.option_no_gps_title,
            subTitle = R.string.option_no_gps_sub_title
        ),
    )
}
