/*
 * Holds styling and a click handler for one text span, and every field has a default.
 */
package com.solrolio.entity.properties

/**
 * clickAction defaults to a lambda that does nothing.
 */
data class SpanProperties(
    val fontResId: Int? = null,
    val colorResId: Int? = null,
    val spanText: String? = null,
    val spanTextResId: Int? = null,
    val isUnderlined: Boolean = false,
    val isBold: Boolean = false,
    val underlineColorResId: Int? = null,
    val textSizeResId: Int? = null,
    val clickAction: () -> Unit = {}
)
