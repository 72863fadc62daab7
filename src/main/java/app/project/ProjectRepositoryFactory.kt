package app.project

import analytics.AnalyticsSource
import app.api.ProjectApi
import app.camera.LastFetchTimestampStore
import app.media.capture.NetworkStateMonitor
import app.punch.dao.BaseProjectDao
import app.punch.dao.UserDao
import app.punch.dao.ProjectDao
import app.sync2.ProjectRepository

object ProjectRepositoryFactory : AnalyticsSource {
    // Creates a new instance of ProjectRepository with the given dependencies
    fun createProjectRepository(
        deltaFetchHelper: LastFetchTimestampStore,
        networkStateProvider: NetworkStateMonitor,
        api: ProjectApi,
        baseProjectDao: BaseProjectDao,
        projectDao: ProjectDao,
        userDao: UserDao
    ): ProjectRepository {
        // Each call builds a new ProjectRepository and caches nothing, so callers that need one shared
        // syncer must keep this instance themselves.
        return ProjectRepository(
            deltaFetchHelper,
            networkStateProvider,
            api,
            baseProjectDao,
            projectDao,
            userDao
        )
    }
}
