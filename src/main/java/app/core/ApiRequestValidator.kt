package app.core

/**
 * Handed to the screens that build API requests (projects, geofences). They call nothing on it
 * yet, so it holds no checks.
 */
class ApiRequestValidator
