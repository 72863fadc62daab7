/*
 * Backs a disconnect confirmation dialog. It posts one pair of button colors at construction and
 * returns a message string resource. That string is looked up on the first buildMessage call and
 * then cached by the lazy.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.clockin.SpanPropertiesFactory
import com.solrolio.R
import dialog.SpanDialogViewModel

class ConfirmDisconnectCompanyCamViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources
) : SpanDialogViewModel(spanPropertiesBuilder = spanPropertiesBuilder) {
    val buttonColors = MutableLiveData<Pair<Int, Int>>()
    private val message: Lazy<String> = lazy {
        resources.getString(R.string.dialog_message_span_disconnect_your_company_camp)
    }

    init {
        // postValue sets the value later on the main thread, so buttonColors can still be empty
        // right after construction.
        buttonColors.postValue(
            Pair(
                resources.getColor(R.color.blue_button_selector, null),
                resources.getColor(R.color.red_button_selector, null)
            )
        )
    }

    override fun dialogKey(): String = "key.disconnect.company.cam"

    override fun buildMessage(): String = message.value
}
