package app.di

/**
 * One step of a navigation action's hashCode: the field's hash is added to the running result,
 * which is then multiplied, as generated Args/Directions classes combine their fields.
 */
object HashCodeCombiner {
    fun combine(value: Any?, result: Int, multiplier: Int): Int = (result + (value?.hashCode() ?: 0)) * multiplier
}
