/*
 * Wraps a list under the data key; absent data decodes as empty.
 */
package com.solrolio.entity.base

import kotlinx.serialization.Serializable

@Serializable
data class DataList<E>(val data: List<E> = arrayListOf())
