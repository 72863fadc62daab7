package com.solrolio.entity.base

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Private setters mean values come only from decoding; defaults apply when a field is absent.
 */
@Serializable
abstract class BasePagingResponse : BaseResponse() {
    @SerializedName("totalCount")
    var totalCount: Int = 0
        private set

    @SerializedName("totalPage")
    var totalPage: Int = 0
        private set

    @SerializedName("page")
    var page: Int = 0
        private set

    @SerializedName("pageSize")
    val pageSize: Int = 1

    @SerializedName("order")
    val order: String = "desc"

    @SerializedName("hasNext")
    var hasNext: Boolean = false
        private set
}
