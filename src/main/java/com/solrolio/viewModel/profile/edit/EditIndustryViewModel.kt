/*
 * Builds the industry checklist for the edit screen and collects the user's picks. At creation it
 * reads the company's stored industry server values and wraps every Industry except OTHER as a
 * checkable row. It reports OTHER separately when that value was stored. saveIndustries gathers
 * the checked rows and any free-text entry into selectedIndustryValues, then sets canSave from
 * whether anything was picked.
 */
package com.solrolio.viewModel.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.entity.industry.IndustryAdapterWrapper
import com.solrolio.enums.Industry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ke.NavigateArgs
import n5.StringUtils
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository

@HiltViewModel
class EditIndustryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val companyRepository: CompanyRepository
) : BaseViewModel() {

    /**
     * Free text for the other industry; it joins the selection only when it is not null or empty.
     */
    var otherIndustryText : String? = null            // für Otherfield Industry

    val industries = MutableLiveData<List<IndustryAdapterWrapper>>()
    val otherSelectedEvents = SingleLiveEvent<Boolean>()
    val saveEvents = SingleLiveEvent<Unit>()
    val otherIndustryValue = MutableLiveData<String>()
    val canSave = MutableLiveData(false)
    /**
     * A single list whose contents are replaced on each saveIndustries call.
     */
    val selectedIndustryValues = ArrayList<String>()


    init {
        // An argument that is present but null throws; an absent one falls back to
        // "companyInfoScreen".
        val navigateFrom = if (savedStateHandle.contains("navigateFrom")) {
            savedStateHandle.get<String>("navigateFrom")
                ?: throw IllegalArgumentException("Argument \"navigateFrom\" is marked as non-null but was passed a null value")

        } else {
            "companyInfoScreen"
        }

        NavigateArgs(navigateFrom)

        val company = appPreferences.getCompany()
        val industryList = company?.industries

        // If the company or its industry list is missing, industries stays unset and no rows are
        // shown.
        industryList?.let {
            val industryWrappers = Industry.values().map { industry ->
                IndustryAdapterWrapper(
                    industry = industry
                ).apply {
                    isChecked = industryList.contains(industry.serverValue)
                }
            }
            val filteredIndustry = ArrayList<IndustryAdapterWrapper>()

            for (industryWrapper in industryWrappers) {
                // OTHER never becomes a row; a stored OTHER is reported through
                // otherSelectedEvents and otherIndustryValue instead.
                if (industryWrapper.industry == Industry.OTHER) {

                    if (industryList.contains(industryWrapper.industry.serverValue)) {

                        otherSelectedEvents.value = true
                        otherIndustryValue.value = industryWrapper.industry.serverValue

                    }


                } else filteredIndustry.add(industryWrapper)

            }


            industries.value = filteredIndustry
        }
    }

    fun saveIndustries() {

        val industry = industries.value.orEmpty()

        val selectedIndustries = industry.filter { it.isChecked }.map { it.industry.serverValue }.toMutableList()


        if(StringUtils.isNotNullOrEmpty(otherIndustryText)) {

            selectedIndustries.add(otherIndustryText.toString())

        }

        // Two checked rows with empty other text give size 2, so canSave is true; no checked rows
        // and no text give false.
        canSave.value = selectedIndustries.size > 0


        StringUtils.replaceContents(selectedIndustryValues, selectedIndustries)

    }



}
