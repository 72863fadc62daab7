/*
 * Serializable feature flags; project overlap stays disallowed unless the input sets it true.
 */
package com.solrolio.entity.features

import kotlinx.serialization.Serializable

@Serializable
data class FeaturesSettings(
    val isProjectsOverlapAllowed: Boolean = false
)
