/*
 * Pairs an Industry with a mutable checked flag that starts false.
 */
package com.solrolio.entity.industry

import com.solrolio.enums.Industry

data class IndustryAdapterWrapper(val industry: Industry, var isChecked: Boolean = false)
