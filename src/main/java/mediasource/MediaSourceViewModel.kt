package mediasource

import app.onboarding3.EventViewModel

/** The media-source sheet's view model: the sheet posts the chosen source and signals its event to close. */
class MediaSourceViewModel : EventViewModel()
