/*
 * Wraps a PunchRepository so that invoking it returns its emptyDBDataSuccess result, making no API
 * call itself.
 */
package app.sync2

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.ClockResponse

class ClockRepositoryRef(private val receiver: PunchRepository) {
    suspend operator fun invoke(): DataSourceResult<ClockResponse> {
        return receiver.emptyDBDataSuccess()
    }
}
