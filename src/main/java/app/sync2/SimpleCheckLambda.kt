/*
 * Fetches time zones from timeZonesApi and wraps the response with toDataSourceResult().
 */
package app.sync2

import app.api.toDataSourceResult

suspend fun CompanyRepository.simpleCheckLambda() = timeZonesApi.getTimeZones().toDataSourceResult()
