/*
 * Keeps a local project table in step with the server, and answers other project requests straight
 * from the server. fetchProjectsIfNeeded picks one of two fetches. A full fetch clears the table
 * and stores every project returned. A delta fetch asks only for projects changed since the stored
 * delta timestamp, then upserts or removes them. On success, both fetches put the users not
 * punched in onto every project before saving, store the server's requestTime, and answer by
 * reading the table through getProjectsFromDb. The remaining methods each wrap one API call in
 * apiCall and never touch the table.
 */
package app.sync2

import android.util.Log
import app.api.ProjectApi
import app.api.isSuccessWithData
import app.api.toDataSourceResult
import app.camera.LastFetchTimestampStore
import app.datasource.NetworkDataSource
import app.media.capture.NetworkStateMonitor
import app.punch.dao.UserDao
import app.punch.dao.BaseProjectDao
import app.punch.dao.ProjectDao
import app.projects.SupplierProjectFilter
import app.ui.replaceAll
import app.ui.unboxOrZero
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NearByProject
import com.solrolio.entity.project.Project
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.ProjectLogXSLXRequest
import com.solrolio.entity.request.UpdateProjectRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.entity.response.ProjectsResponse
import com.solrolio.entity.user.User
import com.solrolio.enums.ProjectStatus
import kotlinx.coroutines.Dispatchers
import java.time.Duration
import java.time.Instant

/**
 * The DAOs, the API and the timestamp store are public vals, so helper objects built with this
 * repository can reach them; the superclass receives Dispatchers.IO and the network monitor.
 */
class ProjectRepository(
    val deltaFetchHelper: LastFetchTimestampStore,
    networkStateProvider: NetworkStateMonitor,
    val api: ProjectApi,
    val baseProjectDao: BaseProjectDao,
    val projectDao: ProjectDao,
    val userDao: UserDao
) : NetworkDataSource(Dispatchers.IO, networkStateProvider) {

    /**
     * Performs a delta fetch, updating the local database with changes.
     */
    internal suspend fun performDeltaFetch(): DataSourceResult<ProjectsResponse> {
        // Both fetch paths save the server's requestTime here, so the delta window is measured on
        // the server's clock.
        val last = deltaFetchHelper.getLastDeltaFetchTimestamp()
        Log.i(TAG, "performDeltaFetch() START with updatedAfter = $last")
        Log.d(TAG, "Making API call to getAllProjectsDelta()")

        val response = api.getProjectsUpdatedAfter(last)
        // On failure nothing local changes and the timestamp is not advanced, so the next delta
        // asks for the same window again.
        if (!response.isSuccessWithData()) {
            Log.w(TAG, "performDeltaFetch() FAILED with code=${response.raw().code}, message=${response.raw().message}")
            return response.toDataSourceResult()
        }

        val projects = response.body()?.projects.orEmpty()
        Log.i(TAG, "Delta fetch successful! Received ${projects.size} changed projects")

        // Partition deleted/completed vs upsert
        val deleted = mutableListOf<Project>()
        val toUpsert = mutableListOf<Project>()
        for (p in projects) {
            // A completed project is removed even if it is not deleted. For example, three changed
            // projects, one deleted, one COMPLETED and one STARTED, give one upsert and two
            // removals.
            if (p.deleted || p.status == ProjectStatus.COMPLETED) deleted.add(p) else toUpsert.add(p)
        }
        Log.d(TAG, "Processing delta: ${toUpsert.size} projects to upsert, ${deleted.size} to remove")

        // Each project lands in exactly one list, so running the upserts before the deletes does
        // not change the outcome.
        if (toUpsert.isNotEmpty()) {
            // Update local DB with changes

            Log.d(TAG, "Upserting ${toUpsert.size} projects to database")
            localQuery { projectDao.insertProjects(toUpsert) }
            Log.d(TAG, "DB upsert completed")
        }

        if (deleted.isNotEmpty()) {
            val ids = deleted.map { it._id }
            Log.d(TAG, "Deleting ${ids.size} projects from database: $ids")
            val deleteResult = localQuery { projectDao.deleteProjectsByIds(ArrayList(ids)) }
            Log.d(TAG, "DB delete completed, result: $deleteResult")
        }

        // Every stored project is read back and rewritten, not only the changed ones. The
        // available-user list depends on who is punched in across all projects, so a change in one
        // project alters the list stored on every other.
        val dbResult = localQuery { projectDao.getAll() }
        if (dbResult is DataSourceResult.Success) {
            val allProjects = (dbResult.data as List<Project>?).orEmpty()
            Log.d(TAG, "Updating projects with available users")
            assignAvailableUsers(allProjects)
            Log.d(TAG, "Saving ${allProjects.size} projects to database")
            localQuery { projectDao.insertProjects(allProjects) }
            Log.d(TAG, "DB save result")
        } else {
            Log.d(TAG, "Failed to fetch Project from DB")
        }
        Log.i(TAG, "serverUtcRequestTime:${response.body()?.requestTime}")

        val oldTimestamp = deltaFetchHelper.getLastDeltaFetchTimestamp()
        val requestTime = response.body()?.requestTime
        // The new timestamp is the requestTime from this response rather than the device time.
        deltaFetchHelper.saveLastDeltaFetchTimestamp(requestTime)
        Log.d(TAG, "Updated lastDeltaFetchTimestampUtc from '$oldTimestamp' to '${deltaFetchHelper.getLastDeltaFetchTimestamp()}'")
        Log.i(TAG, "performDeltaFetch() fetching fresh data from DB")
        // An empty array makes getProjectsFromDb return STARTED and ADDED projects without
        // suppliers, whatever statuses were passed to fetchProjectsIfNeeded.
        return getProjectsFromDb(emptyArray())
    }


    /**
     * Performs a full fetch from the network, replacing the local projects.
     */
    internal suspend fun performFullFetch(statuses: Array<String>): DataSourceResult<ProjectsResponse> {
        Log.d(TAG, "Making API call to getAllProjects(${statuses.joinToString()})")

        // The two nulls leave the date range open at both ends.
        val response = api.getProjects(statuses, null, null)
        if (!response.isSuccessWithData()) {
            Log.w(TAG, "performFullFetch() FAILED code=${response.raw().code}, message=${response.raw().message}")
            return response.toDataSourceResult()
        }
        Log.i(TAG, "Full fetch successful! Received ${(response.body()?.projects?.size).unboxOrZero()} projects")

        // Clear DB
        Log.d(TAG, "Clearing projects table")

        // The table is cleared first so that projects missing from the response disappear locally.
        // The delete's result is not checked, so the insert below runs either way.
        localQuery { projectDao.deleteAllProjects() }

        // Apply enrichment
        val enriched = response.body()?.projects.orEmpty()
        Log.d(TAG, "Updating projects with available users")
        // The available users are worked out from this response only, so a user punched into a
        // project outside the requested statuses still counts as available.
        assignAvailableUsers(enriched)

        // Save to DB
        Log.d(TAG, "Saving ${enriched.size} projects to database")
        localQuery { projectDao.insertProjects(enriched) }
        Log.d(TAG, "DB save result")

        val serverUtcRequestVal = response.body()?.requestTime
        Log.d(TAG, "serverUtcRequestTime:$serverUtcRequestVal")

// BEFORE
        val oldVal = deltaFetchHelper.appPreferences.sharedPreferences.getString(LAST_FULL_FETCH_UTC_ISO_KEY, null)
        Log.d(TAG, "Setting lastFullFetchMillis to: $serverUtcRequestVal")
        val appPreferences = deltaFetchHelper.appPreferences
        val editor = appPreferences.sharedPreferences.edit()
        editor.putString(LAST_FULL_FETCH_UTC_ISO_KEY, serverUtcRequestVal)
        // apply() updates the in-memory preferences at once and writes to disk later, so the read
        // just below already sees the new value.
        editor.apply()
// AFTER
        val newVal = appPreferences.sharedPreferences.getString(LAST_FULL_FETCH_UTC_ISO_KEY, null)
        Log.d(TAG, "Updated lastFullFetchUtcIso from '$oldVal' to '$newVal'")


// BEFORE
        val oldTimestampVal = deltaFetchHelper.getLastDeltaFetchTimestamp()
        // A full fetch also resets the delta timestamp, so the next delta only asks for changes
        // made after this snapshot.
        deltaFetchHelper.saveLastDeltaFetchTimestamp(serverUtcRequestVal)
// AFTER
        val newTimestampVal = deltaFetchHelper.getLastDeltaFetchTimestamp()
        Log.d(TAG, "Updated lastDeltaFetchTimestampUtc from '$oldTimestampVal' to '$newTimestampVal'")

        Log.i(TAG, "performFullFetch() fetching fresh data from DB")

        return getProjectsFromDb(statuses)
    }

    suspend fun getProjectsFromDb(statuses: Array<String>): DataSourceResult<ProjectsResponse> {
        // An empty array, or any entry equal to "current", means STARTED and ADDED only. For
        // example, ["current", "COMPLETED"] becomes STARTED and ADDED, and COMPLETED is dropped.
        val effectiveStatuses = if (statuses.isEmpty() || "current" in statuses) {
            arrayOf("STARTED", "ADDED")
        } else {
            // Any other statuses are copied unchanged, case included, and the supplier filter
            // below is then skipped.
            statuses.toList().toTypedArray()
        }

        // Fetch data from local DB
        @Suppress("UNCHECKED_CAST")
        val projects = projectDao.getProjectsByStatuses(effectiveStatuses) as List<Project>?
        // Like the server's "current", the stored one holds no suppliers (the delta path stores them too).
        return success(ProjectsResponse(if (statuses.isEmpty() || "current" in statuses) projects?.filterNot(SupplierProjectFilter) else projects))
    }

    /**
     * The upper-cased status list is only used for logging; the statuses themselves reach the
     * fetch methods unchanged.
     */
    suspend fun fetchProjectsIfNeeded(statuses: Array<String>): DataSourceResult<ProjectsResponse> {
        val joinedVals = statuses.joinToString().uppercase()
        Log.d(TAG, "\n\ngetProjectsFullOrDelta($joinedVals)")

        // A full fetch is due when none was done yet, the clock went back, or the refresh period has passed
        val appPreferences = deltaFetchHelper.appPreferences
        // The refresh period is in hours and defaults to 24 when there are no configs or the value
        // is null.
        val refreshFrequency = appPreferences.getConfigs()?.projectsDBRefreshFrequency ?: 24
        val lastFullFetch = appPreferences.sharedPreferences.getString(LAST_FULL_FETCH_UTC_ISO_KEY, null)
        // A stored value that Instant.parse rejects is treated like a missing one and forces a
        // full fetch.
        val lastFullFetchInstant = lastFullFetch?.let { runCatching { Instant.parse(it) }.getOrNull() }
        val shouldFullFetch: Boolean
        if (lastFullFetchInstant == null) {
            Log.d(TAG, "No previous fetch time found. Doing first full fetch.")
            shouldFullFetch = true
        } else {
            val duration = Duration.between(lastFullFetchInstant, Instant.now())
            // A negative duration means the stored server time lies after the device's now.
            if (!duration.isNegative) {
                // With a period of 24, a last full fetch at 10:00 gives 23 hours at 09:00 the next
                // day, so a delta runs; at 10:00 the difference reaches 24 and a full fetch runs.
                // A period of 0 makes every call a full fetch.
                shouldFullFetch = duration >= Duration.ofHours(refreshFrequency.toLong())
                Log.d(TAG, """
        shouldPerformFullFetch():
          diffHours=${duration.toHours()},
          freq=$refreshFrequency,
          doFullFetch=$shouldFullFetch
        """.trimIndent())
            } else {
                Log.w(TAG, "Clock skew detected ($duration). Forcing full fetch.")
                shouldFullFetch = true
            }
        }

        var result: DataSourceResult<ProjectsResponse>
        if (!shouldFullFetch) {
            Log.i(TAG, "Performing DELTA fetch (same day update)")
            // fetch receives the network call and a local query; the delta path's local query is
            // FallbackDeltaFetch with the caller's statuses.
            result = fetch<ProjectsResponse>(
                networkCall = { performDeltaFetch() },
                localQuery = { FallbackDeltaFetch(this, statuses).invoke() }
            )
        } else {
            Log.i(TAG, "Performing FULL fetch (new day detected)")
            // The full path's local query reads the table with the same statuses the network call
            // was given.
            result = fetch<ProjectsResponse>(
                networkCall = { performFullFetch(statuses) },
                localQuery = { getProjectsFromDb(statuses) }
            )
        }

        // This when is used as an expression, so it must be exhaustive; Success and Error
        // therefore cover every DataSourceResult.
        val outcomeDesc = when (result) {
            is DataSourceResult.Success -> "SUCCESS from ${result.source}"
            is DataSourceResult.Error   -> "ERROR from ${result.source}: ${result.dataSourceError}"
        }
        Log.d(TAG, "fetchProjectsIfNeeded() result: $outcomeDesc")
        return result
    }

    /**
     * The request is handed to UpdateProjectLambda along with this repository and run inside
     * apiCall.
     */
    suspend fun updateProject(request: UpdateProjectRequest) =
        apiCall(UpdateProjectLambda(this, request))


    /**
     * Sends the status already set on [project] to the server; the local list follows at the next
     * fetch.
     */
    suspend fun updateProjectStatus(project: Project) =
        updateProject(UpdateProjectRequest(id = project._id, status = project.status))

    /**
     * The projects with the given statuses, straight from the server and not stored locally. Null
     * dates leave that end of the range open.
     */
    suspend fun getProjects(
        vararg statuses: String,
        dateFrom: String? = null,
        dateTo: String? = null
    ): DataSourceResult<ProjectsResponse> =
        apiCall { api.getProjects(arrayOf(*statuses), dateFrom, dateTo).toDataSourceResult() }

    /**
     * One project with its current data, straight from the server.
     */
    suspend fun getProject(projectId: String): DataSourceResult<ProjectResponse> =
        apiCall { ProjectByIdLambda(this, projectId).invoke() }

    /**
     * Deletes a project on the server; the local list follows at the next fetch.
     */
    suspend fun deleteProject(projectId: String) =
        apiCall { api.deleteProject(projectId).toDataSourceResult() }

    /** Asks the server for the project's punch log as an Excel file; the result holds its link. */
    suspend fun export(projectId: String, request: ProjectLogXSLXRequest) =
        apiCall { api.exportProjectLog(projectId, request).toDataSourceResult() }

    /**
     * Creates a project on the server.
     */
    suspend fun createProject(request: CreateProjectRequest) =
        apiCall { api.createProject(request).toDataSourceResult() }

    /**
     * The projects whose geofences lie near the point, straight from the server; a failed call
     * gives an empty list.
     */
    suspend fun getNearByProjects(latitude: Double, longitude: Double): List<NearByProject> {
        // The API takes longitude before latitude, and its third argument is left null.
        val result = apiCall { api.getNearbyProjects(longitude, latitude, null).toDataSourceResult() }
        // A Success whose data is null also yields an empty list, the same as an Error.
        return (result as? DataSourceResult.Success)?.data?.data.orEmpty()
    }

    private suspend fun assignAvailableUsers(projects: List<Project>) {
        // This is the set of ids of users active in any project in the list, with duplicates
        // across projects merged.
        val punchedUsers = projects.flatMap { project ->
            project.punchMetaData.activeUsers.map { it.id }
        }.toSet()

        // Fetch users from local DB

        val allUsers = (localQuery {
            // The users come from FetchStepAction run as a local query. A failed query, or a
            // Success with null data, leaves the list empty.
            FetchStepAction(this@ProjectRepository).invoke()
        } as? DataSourceResult.Success<*>)
            ?.data as List<User>? ?: emptyList()

        // With users A, B and C, and A active in one project, B and C become available on every
        // project, including that one.
        val notPunched = allUsers.filter { it.id !in punchedUsers }
        val availableUsers = notPunched.map { it.toBaseUser() }

        // The same list is set on every project, and the projects passed in are changed in place;
        // callers save them afterwards.
        projects.forEach { project ->
            project.punchMetaData.availableUsers = availableUsers
        }
    }

    companion object {
        private const val TAG = "xtgs"
        private const val LAST_FULL_FETCH_UTC_ISO_KEY = "last.full.fetch.utc.iso"
    }

}
