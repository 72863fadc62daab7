/*
 * Wraps one mutable string in a data class that kotlinx.serialization can encode and decode.
 */
package com.solrolio.entity.link

import kotlinx.serialization.Serializable

@Serializable
data class Link(var link: String)
