/*
 * Runtime-retained property annotation carrying an integer number that reflection can read.
 */
package app.wrapper

@Retention(AnnotationRetention.RUNTIME)
@Target(
	AnnotationTarget.PROPERTY
)
annotation class Order(val number: Int)
