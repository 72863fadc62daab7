/*
 * Lets a DataSourceError be thrown, using its message as the Throwable's message.
 */
package com.solrolio.datasource.core

class PagingSourceError(
    val error: DataSourceError<*>
) : Throwable(error.message)
