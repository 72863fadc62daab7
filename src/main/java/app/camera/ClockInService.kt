package app.camera

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.response.ProjectsResponse
import com.solrolio.entity.user.User
import app.ui.replaceAll
import app.clockin.OfflinePunchDataBuilder
import app.sync2.ProjectRepository
import app.sync2.RemoveEntryLambda
import app.sync2.SaveListLambda
import app.sync2.saveProjectMembers
import app.sync2.UpdateEntryLambda
import app.core.DateTimeHelper

class ClockInService(
    val projectRepository: ProjectRepository,
    val offlinePunchDataBuilder: OfflinePunchDataBuilder,
    val dateTimeUtils: DateTimeHelper,
) {
    suspend fun clockIn(
        punchRequest: ClockInOutRequest,
        project: Project?,
        location: Location?,
        users: List<User>,
        shouldClockOut: Boolean,
    ): ClockResponse {
        // The cast throws if the builder returns anything but a ClockResponse.
        val data = offlinePunchDataBuilder.build(
            punchRequest,
            users,
            project,
            location,
        ) as ClockResponse
        // The offline response is built before syncing, so it is returned unchanged by what the
        // sync writes.
        syncProjectData(punchRequest, users, project, shouldClockOut)
        return data
    }

    /**
     * Sync project data by updating active users and available users
     *
     * @param clockInOutModel contains punch data
     * @param availableUsers list of available users
     * @param project the project to sync
     * @param usingDefaultLocation when true the punch users are removed from the active users, otherwise they are added
     */
    suspend fun syncProjectData(
        clockInOutModel: ClockInOutRequest,
        availableUsers: List<User>,
        project: Project?,
        usingDefaultLocation: Boolean,
    ) {
        val punchUserIds = clockInOutModel.punch.users.map { it.id }

        // 1. Fetch selected users
        val punchUsers = availableUsers.filter { it.id in punchUserIds }
        val punchBaseUsers = punchUsers.map { it.toBaseUser() }

        // 2. Update active users in MetaData
        project?.punchMetaData?.let { metaData ->
            if (usingDefaultLocation) {
                val isPunchUser = PunchLambda(punchUserIds, 0)
                metaData.activeUsers = metaData.activeUsers.filterNot { isPunchUser(it) as Boolean }
            } else {
                metaData.activeUsers = metaData.activeUsers + punchBaseUsers
            }
        }

        // 3. Save active users to database
        projectRepository.localQuery {
            projectRepository.saveProjectMembers(project?._id ?: "", project?.punchMetaData?.activeUsers ?: emptyList())
        }

        // 4. Calculate available users by removing active ones
        val projectResponse = projectRepository.fetchProjectsIfNeeded(emptyArray()) as? DataSourceResult.Success<*> ?: return
        val projects = (projectResponse.data as ProjectsResponse?)?.projects ?: emptyList()

        // Get ALL active users from ALL projects to ensure no active users leak into available list
        val globalActiveUserIds = projects.flatMap { it.punchMetaData.activeUsers.map { user -> user.id } }

        // Calculate strictly available users
        val strictlyAvailableUsers = availableUsers.filter { it.id !in globalActiveUserIds }
        val strictlyAvailableBaseUsers = strictlyAvailableUsers.map { it.toBaseUser() }

        // 5. Update MetaData available list
        project?.punchMetaData?.let {
            it.availableUsers = strictlyAvailableBaseUsers
        }

        // 6. Save available users
        projectRepository.localQuery { SaveListLambda(projectRepository, ArrayList(strictlyAvailableBaseUsers))() }

        // 7. Update first punch date if needed
        if(project?.projectFirstPunchDate == null){
            projectRepository.localQuery { RemoveEntryLambda(projectRepository, dateTimeUtils.formatServerMillis(System.currentTimeMillis()), project?._id ?: "")() }
        }

        // 8. Save the current punch time
        projectRepository.localQuery { UpdateEntryLambda(projectRepository, dateTimeUtils.formatServerMillis(System.currentTimeMillis()), project?._id ?: "")() }
    }
}
