/*
 * Runtime-retained property annotation carrying an AnnotationType value that reflection can read.
 */
package app.wrapper

@Retention(AnnotationRetention.RUNTIME)
@Target(
	AnnotationTarget.PROPERTY
)
annotation class Tag(val type: AnnotationType)
