package app.image

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * The transformation of the map images on the project cards and the time entry screen: the map is
 * cropped to fill the image view.
 */
class ImageLoadOptions : CenterCrop()
