package app.company.settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The next button's job, launched in the view model's scope: sets the company up when it is not
 * set up yet, then signals the retry.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SetupCompanyCheckCoroutine(
    viewModel: CompanySettingsViewModel,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { viewModel.setupCompanyCheck() }
