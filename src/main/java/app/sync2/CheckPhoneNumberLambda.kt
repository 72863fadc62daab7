/*
 * Deletes a punch through the API, using the given value as its id, and deletes the local row only
 * if the response succeeds with data.
 */
package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult

suspend fun checkPhoneNumberLambda(repository: PunchRepository, phoneNumber: String) = repository.apiCall {
    repository.apiService.deletePunch(phoneNumber).also {
        if(it.isSuccessWithData()) {
            repository.localQuery {
                repository.punchDao.deletePunchById(phoneNumber)
            }
        }
    }.toDataSourceResult()
}
