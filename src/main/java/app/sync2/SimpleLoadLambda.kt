/*
 * Fetches the company from companyApi and wraps the response with toDataSourceResult().
 */
package app.sync2

import app.api.toDataSourceResult

suspend fun CompanyRepository.simpleLoadLambda() = companyApi.getCompany().toDataSourceResult()
