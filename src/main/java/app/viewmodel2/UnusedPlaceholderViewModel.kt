/*
 * Adds nothing to EventViewModel; SupportDialogFactory creates it and adds its own setup.
 */
package app.viewmodel2

import app.onboarding3.EventViewModel

class UnusedPlaceholderViewModel : EventViewModel()
