package app.viewmodel2

import app.onboarding3.EventViewModel

/**
 * Plain EventViewModel with no behaviour of its own.
 */
class PlaceholderViewModel : EventViewModel()
