/*
 * Holds a pattern string together with a single mask character, both read-only.
 */
package com.solrolio.entity.inputMask

data class InputMask(
    val pattern: String,
    val maskSymbol: Char
)
