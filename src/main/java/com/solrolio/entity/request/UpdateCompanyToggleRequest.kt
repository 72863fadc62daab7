/*
 * Serializable request naming a toggle by string, with its required enabled flag.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateCompanyToggleRequest(val isEnabled:Boolean, val toggle : String)
