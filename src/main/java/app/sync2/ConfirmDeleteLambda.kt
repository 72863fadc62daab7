/*
 * Removes the stored clock-in/out request whose id equals photoIndex.
 */
package app.sync2

class ConfirmDeleteLambda(
    private val service: PunchRepository,
    private val photoIndex: Int,
) {
    suspend operator fun invoke() {
        service.clockInOutRequestDao.deleteRequestById(photoIndex)
    }
}
