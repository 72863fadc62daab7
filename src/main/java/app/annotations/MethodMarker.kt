package app.annotations

/**
 * Marker for functions, visible at runtime.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MethodMarker
