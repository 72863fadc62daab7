package app.onboarding3

import app.media.capture.ImagePickerController

/**
 * The MediaViewModel class is an abstract base class that extends BaseViewModel and holds
 * a media provider for subclasses.
 *
 * @property mediaProvider The media provider instance used by subclasses.
 */
abstract class MediaViewModel(val mediaProvider: ImagePickerController) : BaseViewModel()
