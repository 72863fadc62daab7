/*
 * Builds the industry checklist from the stored company. Each Industry value becomes a wrapper
 * that is checked when the company's industry list contains its serverValue. OTHER is kept out of
 * that list and reported through hasOtherSelected and otherText instead. updateSelectedIndustries
 * copies the checked server values, plus a non-empty otherIndustry, into selectedIndustries, which
 * updateIndustries later sends. If no company or industry list is stored, industryItems stays
 * unset.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.ui.isNonEmpty
import app.ui.replaceAll
import com.solrolio.entity.industry.IndustryAdapterWrapper
import com.solrolio.enums.Industry

class IndustrySelectionViewModel(
    savedStateHandle: SavedStateHandle,
    val appPreferences: AppPreferences,
    val companyRepository: CompanyRepository
) : BaseViewModel() {

    val industryItems = MutableLiveData<MutableList<IndustryAdapterWrapper>>()
    var otherIndustry: String? = null
    val hasOtherSelected = SingleLiveEvent<Boolean>()
    val closeEvent = SingleLiveEvent<Unit>()
    val otherText = MutableLiveData<String>()
    val canSave = MutableLiveData<Boolean>(false)
    val selectedIndustries = mutableListOf<String>()

    init {
        // Validates the navigation argument; a present but null value is rejected
        val navigateFrom: String = if (savedStateHandle.contains("navigateFrom")) {
            savedStateHandle.get<String>("navigateFrom")
                ?: throw IllegalArgumentException("Argument \"navigateFrom\" is marked as non-null but was passed a null value")
        } else {
            "companyInfoScreen"
        }
        appPreferences.getCompany()?.industries?.let { industries ->
            val items = Industry.values().map { industry ->
                IndustryAdapterWrapper(industry).apply {
                    isChecked = industries.contains(industry.serverValue)
                }
            }

            val filteredItems = mutableListOf<IndustryAdapterWrapper>()
            items.forEach {
                val needsOther = it.industry == Industry.OTHER
                if (needsOther && industries.contains(it.industry.serverValue)) {
                    hasOtherSelected.value = true
                    // otherText receives OTHER's own serverValue, not free text taken from the
                    // company.
                    otherText.value = it.industry.serverValue
                }
                if (!needsOther) {
                    filteredItems.add(it)
                }
            }

            industryItems.value = filteredItems
        }
    }

    fun updateSelectedIndustries() {
        // If industryItems was never set, this starts from an empty list, so only otherIndustry
        // can make saving possible.
        val industries = industryItems.value?.filter { it.isChecked }?.map { it.industry.serverValue }?.toMutableList() ?: mutableListOf()
        otherIndustry?.takeIf { it.isNonEmpty() }?.let { industries.add(it) }
        // For example, two checked boxes plus a non-empty otherIndustry give three entries and
        // canSave becomes true; no checks and an empty other give false.
        canSave.value = industries.size > 0
        // selectedIndustries is the list that updateIndustries reads, so this must run before that
        // call.
        selectedIndustries.replaceAll(industries)
    }
}
