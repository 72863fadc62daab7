/*
 * Declares a view model that adds nothing to BaseViewModel's own behaviour.
 */
package viewmodel

import app.onboarding3.BaseViewModel

class SimpleViewModel : BaseViewModel()
