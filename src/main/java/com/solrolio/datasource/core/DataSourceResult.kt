/*
 * Models a data-source outcome as either Success or Error, each tagged with its DataSourceType.
 */
package com.solrolio.datasource.core

import app.errors.ErrorPayload
import com.solrolio.enums.DataSourceType

sealed class DataSourceResult<out T>(open val source: DataSourceType) {

    data class Success<T>(val data: T, override val source: DataSourceType) : DataSourceResult<T>(source)

    /**
     * Error is typed as Nothing, so out-variance lets it stand in for any result type.
     */
    data class Error(
        val dataSourceError: DataSourceError<ErrorPayload>,
        override val source: DataSourceType
    ) : DataSourceResult<Nothing>(source)
}
