/*
 * Writes geo-day info through the GeoDayInfoRepository's DAO, calling insertGeoDayInfo with no
 * arguments.
 */
package app.sync2

public class PunchSyncLambda(private val repository: GeoDayInfoRepository) {
    public suspend operator fun invoke() {
        repository.geoDayDao.insertGeoDayInfo()
    }
}
