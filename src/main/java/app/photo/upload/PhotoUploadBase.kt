/*
 * Declares a concrete EventViewModel subclass that adds no members of its own.
 */
package app.photo.upload

import app.onboarding3.EventViewModel

class PhotoUploadBase: EventViewModel()
