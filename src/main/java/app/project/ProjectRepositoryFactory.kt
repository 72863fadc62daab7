package app.project

import analytics.AnalyticsSource
import app.api.ProjectApi
import app.camera.LastFetchTimestampStore
import app.media.capture.NetworkStateMonitor
import app.punch.dao.ListConverter as BaseProjectDao
import app.punch.dao.ClockInOutRequestDao2
import app.punch.dao.SyncDao
import app.sync2.ProjectSyncer

object ProjectRepositoryFactory : AnalyticsSource {
    // Creates a new instance of ProjectSyncer with the given dependencies
    fun createProjectRepository(
        deltaFetchHelper: LastFetchTimestampStore,
        networkStateProvider: NetworkStateMonitor,
        api: ProjectApi,
        baseProjectDao: BaseProjectDao,
        projectDao: SyncDao,
        userDao: ClockInOutRequestDao2
    ): ProjectSyncer {
        // Each call builds a new ProjectSyncer and caches nothing, so callers that need one shared
        // syncer must keep this instance themselves.
        return ProjectSyncer(
            deltaFetchHelper,
            networkStateProvider,
            api,
            baseProjectDao,
            projectDao,
            userDao
        )
    }
}
