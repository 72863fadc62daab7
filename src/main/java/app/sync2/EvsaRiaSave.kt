package app.sync2

import com.solrolio.entity.punch.Punch

/**
 * Inserts or replaces the given punches in the local punch table through the DAO.
 */
internal class EvsaRiaSave(private val repository: PunchRepository, private val punches: List<Punch>) {
    suspend operator fun invoke() {
        repository.punchDao.insertPunches(punches)
    }
}
