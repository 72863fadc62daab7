/*
 * Declares an open subclass of LazyKt__LazyJVMKt that adds no members.
 */
package obdezo

import kotlin.LazyKt__LazyJVMKt

open class LazyJvmFacade : LazyKt__LazyJVMKt()
