package app.media.capture

/**
 * Builds the map markers of projects for the screens that show projects on a map. The add-project
 * screen takes it but calls nothing on it yet.
 */
class ProjectMarkerProvider
