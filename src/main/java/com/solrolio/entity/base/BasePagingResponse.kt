/*
 * Extends BaseResponse with serialized paging metadata; the class is abstract, so subclasses add
 * the page content, and private setters stop outside writes.
 */
package com.solrolio.entity.base

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
abstract class BasePagingResponse : BaseResponse() {
    @SerialName("totalCount")
    var totalCount: Int = 0
        private set

    @SerialName("totalPage")
    var totalPage: Int = 0
        private set

    @SerialName("page")
    var page: Int = 0
        private set

    /**
     * Read-only; stays 1 when the payload omits this key.
     */
    @SerialName("pageSize")
    val pageSize: Int = 1

    @SerialName("order")
    val order: String = "desc"

    @SerialName("hasNext")
    var hasNext: Boolean = false
        private set
}
