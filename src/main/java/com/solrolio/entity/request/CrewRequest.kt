package com.solrolio.entity.request

import com.solrolio.entity.crew.NewCrew
import kotlinx.serialization.Serializable

/**
 * Request object carrying a crew
 * @property crew Represents a crew
 */
@Serializable
data class CrewRequest(
    val crew: NewCrew = NewCrew()
)
