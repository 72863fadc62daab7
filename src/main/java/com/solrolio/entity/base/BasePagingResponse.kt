package com.solrolio.entity.base

import kotlinx.serialization.Serializable
import og.b_2

/**
 * Private setters mean values come only from decoding; defaults apply when a field is absent.
 */
@Serializable
abstract class BasePagingResponse : BaseResponse() {
    @b_2("totalCount")
    var totalCount: Int = 0
        private set

    @b_2("totalPage")
    var totalPage: Int = 0
        private set

    @b_2("page")
    var page: Int = 0
        private set

    @b_2("pageSize")
    val pageSize: Int = 1

    @b_2("order")
    val order: String = "desc"

    @b_2("hasNext")
    var hasNext: Boolean = false
        private set
}
