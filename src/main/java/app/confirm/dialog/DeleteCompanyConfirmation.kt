package app.confirm.dialog

import android.content.res.Resources
import app.clockin.SpanPropertiesFactory
import app.onboarding3.SpanPropertiesFormViewModel
import com.solrolio.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteCompanyConfirmation @Inject constructor(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources
) : SpanPropertiesFormViewModel(spanPropertiesBuilder) {
    override fun getSpanKey(): String = message
    /**
     * Loaded on the first getSpanKey call and cached for the ViewModel's lifetime. The Resources
     * lookup does not run at construction.
     */
    private val message: String by lazy { resources.getString(R.string.delete_company_message) }
    override fun getSpanTitle(): String = "delete.company.confirmation"
}
