/*
 * Wraps one value under the data key; absent data decodes as null.
 */
package com.solrolio.entity.base

import kotlinx.serialization.Serializable

@Serializable
data class DataObject<E>(val data: E? = null)
