/*
 * Property annotation kept at runtime so that reflection can detect it.
 */
package app.wrapper

@Retention(AnnotationRetention.RUNTIME)
@Target(
	AnnotationTarget.PROPERTY
)
annotation class Marker2
