/*
 * Confirmation dialog view model for deleting a project. It supplies a constant title string and a
 * localized message that is fetched on first use, and it neither reads navigation state nor
 * overrides createArguments.
 */
package app.confirm.dialog

import android.content.res.Resources
import app.clockin.SpanPropertiesFactory
import app.onboarding3.SpanPropertiesFormViewModel
import com.solrolio.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteProjectConfirmation @Inject constructor(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources
) : SpanPropertiesFormViewModel(spanPropertiesBuilder) {
    override fun getSpanKey(): String = message
    private val message: String by lazy { resources.getString(R.string.list2_action_delete_company) }
    override fun getSpanTitle(): String = "delete.project.confirmation"
}
