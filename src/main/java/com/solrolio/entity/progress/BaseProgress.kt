/*
 * Serializable, subclassable progress record whose fields default to empty strings, false, or a
 * null type.
 */
package com.solrolio.entity.progress

import com.solrolio.enums.ProgressType

import kotlinx.serialization.Serializable

@Serializable
open class BaseProgress {
    var _id: String = ""
    var isCompleted: Boolean = false
    var subtitle: String = ""
    var title: String = ""
    var type: ProgressType? = null
}
