package app.sync2

suspend fun PunchRepository.saveListCoroutine(punchesId: ArrayList<String>): List<PunchEntity> {
    // Only reads stored punches by id from the local database; nothing is written.
    return punchDao.getPunchesByIds(punchesId)
}
