package app.util2

/**
 * What the punch map's view model is handed to turn punches into map markers; the view model builds
 * its markers itself, so it calls nothing here.
 */
class PunchToMapMarkerMapper
