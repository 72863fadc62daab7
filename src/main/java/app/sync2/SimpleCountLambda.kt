/*
 * Fetches pay periods from companyApi and wraps the response with toDataSourceResult().
 */
package app.sync2

import app.api.toDataSourceResult

suspend fun CompanyRepository.simpleCountLambda() = companyApi.getPayPeriods().toDataSourceResult()
