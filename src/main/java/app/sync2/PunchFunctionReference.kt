/*
 * Makes no network call and returns NetworkDataSource.emptySuccess() directly.
 */
package app.sync2

import app.datasource.NetworkDataSource

suspend fun PunchRepository.punchFunctionReference() = NetworkDataSource.emptySuccess()
