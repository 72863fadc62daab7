package app.project.editor

import app.punch.viewmodel.PunchUserFilter
import java.util.function.Predicate

// Adapter class to convert a Kotlin function to a Java Predicate
class PredicateAdapter(private val function: PunchUserFilter) : Predicate<Any> {
    override fun test(t: Any?): Boolean {
        // Every tested value must be a PunchUser and every result a Boolean, or the casts throw.
        return function(t as PunchUser) as Boolean
    }

}
