/*
 * Declares a view model subclass of BaseViewModel with no members of its own.
 */
package app.manual.entry

import app.onboarding3.BaseViewModel

class ManualTimeEntryScreen : BaseViewModel()
