/*
 * Writes a Project into the project table as one flat row of 37 columns. Room calls createQuery
 * for the SQL and then bind for each entity. bind fills placeholders in the same order as the
 * column list: booleans become 1 or 0 and status becomes its name text. The nested location fills
 * eight columns, and the three user lists become blobs through the list converter obtained from
 * the ProjectDaoImpl passed in.
 */
package app.punch.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.project.Project

class ProjectInsertAdapter(
    val __ProjectConverters: ProjectDaoImpl,
    database: AppDatabase_Impl
) : EntityInsertionAdapter<Project>(database) {
    /**
     * OR REPLACE makes an insert with an existing key overwrite that row. There is no nullif here,
     * so _id is stored exactly as given, NULL included.
     */
    public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `project` (`_id`,`name`,`status`,`startedDate`,`completedDate`,`archivedDate`,`createdAt`,`updatedAt`,`isExpired`,`deleted`,`jobCode`,`assignedEmployees`,`budgetedHours`,`budgetedCost`,`totalPunchDuration`,`actualCost`,`projectFirstPunchDate`,`projectLastPunchDate`,`hasActivePunch`,`unpaidBreakDuration`,`refId`,`isHeadOffice`,`isSupplier`,`isHeadOfficeStartDayClockInEnabled`,`isHeadOfficeEndDayClockOutEnabled`,`isOnlyAssignedEmployeesClockIn`,`isAutoClockInDisabled`,`latitude`,`longitude`,`stateProvince`,`city`,`address`,`isOutside`,`timeZone`,`radius`,`activeUsers`,`availableUsers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes 1 to 37 must stay in step with createQuery: a column added to the query needs its
     * bind at the same position here, and every later index moves by one.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Project) {
        if (entity._id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity._id!!)
        }
        if (entity.name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.name!!)
        }
        // status is stored as the text of its name; for example, a status named ACTIVE is written
        // as "ACTIVE".
        val _tmp: String? = entity.status.name
        if (_tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmp)
        }
        if (entity.startedDate == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.startedDate!!)
        }
        if (entity.completedDate == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.completedDate!!)
        }
        if (entity.archivedDate == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.archivedDate!!)
        }
        if (entity.createdAt == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.createdAt!!)
        }
        if (entity.updatedAt == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.updatedAt!!)
        }
        // isExpired is nullable and so has three stored states: 1, 0 or NULL. The other flags
        // below are non-null and are always stored as 1 or 0.
        val _tmp_1: Int? = entity.isExpired?.let {
                if (it) 1 else 0
            }
        if (_tmp_1 == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmp_1.toLong())
        }
        val _tmp_2: Int = if (entity.deleted) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        if (entity.jobCode == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.jobCode!!)
        }
        // assignedEmployees is stored as whatever blob fromUserList produces for the list.
        statement.bindBlob(
            12,
            __ProjectConverters.getListConverter().fromUserList(entity.assignedEmployees)
        )
        // budgetedHours, budgetedCost, totalPunchDuration and unpaidBreakDuration are bound as
        // 64-bit integers, while actualCost is bound as a double.
        statement.bindLong(
            13,
            entity.budgetedHours
        )
        statement.bindLong(
            14,
            entity.budgetedCost
        )
        statement.bindLong(
            15,
            entity.totalPunchDuration
        )
        statement.bindDouble(16, entity.actualCost)
        if (entity.projectFirstPunchDate == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, entity.projectFirstPunchDate!!)
        }
        if (entity.projectLastPunchDate == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, entity.projectLastPunchDate!!)
        }
        val _tmp_4: Int = if (entity.hasActivePunch) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        statement.bindLong(
            20,
            entity.unpaidBreakDuration
        )
        if (entity.refId == null) {
            statement.bindNull(21)
        } else {
            statement.bindString(21, entity.refId!!)
        }
        val _tmp_5: Int = if (entity.isHeadOffice) 1 else 0
        statement.bindLong(22, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isSupplier) 1 else 0
        statement.bindLong(23, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isHeadOfficeStartDayClockInEnabled) 1 else 0
        statement.bindLong(24, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isHeadOfficeEndDayClockOutEnabled) 1 else 0
        statement.bindLong(25, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.isOnlyAssignedEmployeesClockIn) 1 else 0
        statement.bindLong(26, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isAutoClockInDisabled) 1 else 0
        statement.bindLong(27, _tmp_10.toLong())
        statement.bindDouble(28, entity.location.latitude)
        statement.bindDouble(29, entity.location.longitude)
        if (entity.location.stateProvince == null) {
            statement.bindNull(30)
        } else {
            statement.bindString(30, entity.location.stateProvince!!)
        }
        if (entity.location.city == null) {
            statement.bindNull(31)
        } else {
            statement.bindString(31, entity.location.city!!)
        }
        if (entity.location.address == null) {
            statement.bindNull(32)
        } else {
            statement.bindString(32, entity.location.address!!)
        }
        val _tmp_11: Int? = entity.location.isOutside?.let {
                if (it) 1 else 0
            }
        if (_tmp_11 == null) {
            statement.bindNull(33)
        } else {
            statement.bindLong(33, _tmp_11.toLong())
        }
        if (entity.location.timeZone == null) {
            statement.bindNull(34)
        } else {
            statement.bindString(34, entity.location.timeZone!!)
        }
        if (entity.location.radius == null) {
            statement.bindNull(35)
        } else {
            statement.bindDouble(35, entity.location.radius!!.toDouble())
        }
        // The two punch metadata lists go last, each through the same fromUserList converter as
        // assignedEmployees.
        statement.bindBlob(
            36,
            __ProjectConverters.getListConverter().fromUserList(entity.punchMetaData.activeUsers)
        )
        statement.bindBlob(
            37,
            __ProjectConverters.getListConverter().fromUserList(entity.punchMetaData.availableUsers)
        )
    }
}
