package com.solrolio.datasource.db

import app.di.AppContext
import com.solrolio.entity.geo.GeoDayInfo
import com.solrolio.entity.geo.GeoJsonObject
import com.solrolio.entity.location.Location
import com.solrolio.entity.permission.Permission
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchMetaData
import com.solrolio.entity.punch.PunchProject
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.user.BaseUser
import com.solrolio.entity.user.MinimalUser
import com.solrolio.entity.user.User
import com.solrolio.enums.ClockInOutType
import com.solrolio.enums.ProjectStatus
import com.solrolio.enums.PunchSyncType
import com.solrolio.enums.UserRole
import com.solrolio.enums.UserStatus
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The offline store: what the app keeps while offline (the clock in/out queue, punches, projects,
 * users, the day's GeoJSON track) is written through the DAOs of the database the app opens
 * (AppDatabase.create, as the app component builds it), survives closing and reopening the file
 * (which checks the schema), and is gone after the log-out wipe (clearAllTables).
 */
@RunWith(RobolectricTestRunner::class)
// The plain application base: the database is opened here as the app component opens it.
@Config(application = AppContext::class)
class AppDatabaseTest {

    @Test
    fun offlineDataSurvivesReopenAndIsWipedOnLogOut() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The app's JSON setup (JsonAndConfigProviders.createJsonConfiguration).
        val json = Json(Json.Default) {
            encodeDefaults = false
            classDiscriminator = "kind"
        }
        val location = Location(43.65, -79.38, "ON", "Toronto", "1 Main St", true, "America/Toronto", 150f)
        val request = ClockInOutRequest(
            ClockInOutPunch("company-1", location, "project-1", listOf(ClockInOutUser("user-1", ClockInOutType.MANUAL)),
                "note", clockedInAt = "2024-05-01T08:00:00Z"),
            dbPunchIdList = mutableListOf("punch-1"),
            punchSyncType = PunchSyncType.OFFLINE_CLOCKED_IN,
        )
        val punch = Punch(
            id = "punch-1", companyId = "company-1", userId = "user-1", projectId = "project-1",
            project = PunchProject("project-1", "company-1", location = location, name = "Site", status = ProjectStatus.STARTED),
            clockedInAt = "2024-05-01T08:00:00Z", clockedInLocation = location, clockInType = ClockInOutType.MANUAL,
            clockedInBy = MinimalUser("user-1", "Ann"), punchSyncType = PunchSyncType.OFFLINE_CLOCKED_IN,
        )
        val ann = BaseUser("user-1", "Ann", role = UserRole.OWNER, status = UserStatus.ACTIVE)
        val project = Project(
            "project-1", "Site", location, ProjectStatus.STARTED, createdAt = "2024-04-01", updatedAt = "2024-04-02",
            punchMetaData = PunchMetaData(listOf(ann), emptyList()), projectFirstPunchDate = null, projectLastPunchDate = null,
        )
        val user = User(
            id = "user-1", name = "Ann", phone = "+15550100", companyId = "company-1", role = UserRole.OWNER,
            status = UserStatus.ACTIVE, permissions = Permission.mockPermission, hourlyPrice = 30,
            createdAt = "2024-04-01", updatedAt = "2024-04-02", appVersion = null,
        )
        val day = GeoDayInfo("day-1", "2024-05-01", GeoJsonObject(featureList = mutableListOf()), "2024-05-01T09:00:00Z")

        var db = AppDatabase.create(app, json)
        db.clockInOutRequestDao().insertClockInOutRequest(request)
        db.punchDao().insertPunches(listOf(punch))
        db.projectDao().insertProjects(listOf(project))
        db.userDao().insertUsers(listOf(user))
        db.geoDayInfoDao().insertGeoDayInfo(day)
        db.close()

        // Reopening the file validates every table against the schema.
        db = AppDatabase.create(app, json)
        val queued = db.clockInOutRequestDao().getAllRequests()
        assertEquals(listOf(request.copy(dbId = 1)), queued)
        assertEquals(queued, db.clockInOutRequestDao().getRequestsByProjectId("project-1"))
        assertEquals(listOf(punch), db.punchDao().getActivePunchesByUser("user-1"))
        assertEquals(listOf(punch), db.punchDao().getPunchesByIds(listOf("punch-1")))
        assertEquals(listOf(project), db.projectDao().getProjectsByStatuses(arrayOf("STARTED", "ADDED")))
        assertEquals(listOf(user), db.userDao().getAllUsers())
        assertEquals(day, db.geoDayInfoDao().getGeoDayInfoByDate("2024-05-01"))

        // The synced request and the finished day leave the store.
        db.clockInOutRequestDao().deleteRequestById(1)
        db.geoDayInfoDao().deleteGeoDayInfoByDate("2024-05-01")
        assertTrue(db.clockInOutRequestDao().getAllRequests().isEmpty())
        assertNull(db.geoDayInfoDao().getGeoDayInfoByDate("2024-05-01"))

        // Log-out wipes every table (MainActivityViewModel runs it off the main thread).
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { db.clearAllTables() }
        assertTrue(db.punchDao().getPunchesForProject("project-1").isEmpty())
        assertTrue(db.projectDao().getAll().isEmpty())
        assertTrue(db.userDao().getAllUsers().isEmpty())
        db.close()
    }
}
