package app.media.capture

/**
 * The map style handed to MapController with the tile provider. The maps keep Google's default
 * style, so there is nothing to provide yet.
 */
class MapStyleProvider
