/*
 * Declares a view model with no state or behaviour beyond BaseViewModel's.
 */
package app.profile

import app.onboarding3.BaseViewModel

class ProfilePlaceholderViewModel : BaseViewModel()
