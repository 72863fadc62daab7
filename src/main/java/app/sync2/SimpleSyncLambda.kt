/*
 * Calls companyApi.deleteCompany() and wraps the response with toDataSourceResult().
 */
package app.sync2

import app.api.toDataSourceResult

suspend fun CompanyRepository.simpleSyncLambda() = companyApi.deleteCompany().toDataSourceResult()
