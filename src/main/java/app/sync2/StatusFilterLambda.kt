package app.sync2

// An empty filter or "current" stands for the active statuses.
suspend fun ProjectRepository.statusFilterLambda(
    input: Array<String>,
) = projectDao.getProjectsByStatuses(if (input.isEmpty() || input.contains("current")) arrayOf("STARTED", "ADDED") else input)
