/*
 * Writes BaseProject rows into base_project through Room's insertion-adapter contract. createQuery
 * supplies an INSERT OR REPLACE with eleven placeholders, and bind fills them from one object, so
 * a row with a conflicting key is replaced rather than rejected. The project's id, name and status
 * go into the first three slots, and the fields of its nested location fill the other eight. The
 * status string comes from a converter reached through the BaseProjectDaoImpl passed to the
 * constructor.
 */
package app.punch.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.BaseProject
import com.solrolio.enums.ProjectStatus

@Suppress("UNCHECKED_CAST")
class BaseProjectUpsertAdapter(
    val projectConverter: BaseProjectDaoImpl,
    database: AppDatabase_Impl
) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String {
        // The placeholder order must match this column list: bind uses indices 1 to 11 in exactly
        // this order, so adding a column means changing both places.
        return ("INSERT OR REPLACE INTO `base_project` (`_id`,`name`,`status`,`latitude`,`longitude`,"
                + "`stateProvince`,`city`,`address`,`isOutside`,`timeZone`,`radius`) VALUES (?,?,?,?,?,?,?,?,?,?,?)")
    }

    override fun bind(stmt: SupportSQLiteStatement, o: Any) {
        // The adapter is typed to Any, so passing anything other than a BaseProject throws
        // ClassCastException here.
        val value = o as BaseProject
        if (value._id == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, value._id!!)
        }
        if (value.name == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, value.name!!)
        }
        // The status converter is loaded; the status is stored by its enum name
        val _tmpStatus = BaseProjectDaoImpl.getProjectStatusConverter(projectConverter)
        val _tmpStatusName: String? = _tmpStatus.fromProjectStatus(value.status)
        if (_tmpStatusName == null) {
            stmt.bindNull(3)
        } else {
            stmt.bindString(3, _tmpStatusName)
        }
        // A location is required: a null location throws NullPointerException before slots 4 to 11
        // are bound. Latitude and longitude are bound as plain doubles with no null check.
        val _tmpTimeZone: Location = value.location!!
        stmt.bindDouble(4, _tmpTimeZone.latitude)
        stmt.bindDouble(5, _tmpTimeZone.longitude)
        if (_tmpTimeZone.stateProvince == null) {
            stmt.bindNull(6)
        } else {
            stmt.bindString(6, _tmpTimeZone.stateProvince!!)
        }
        if (_tmpTimeZone.city == null) {
            stmt.bindNull(7)
        } else {
            stmt.bindString(7, _tmpTimeZone.city!!)
        }
        if (_tmpTimeZone.address == null) {
            stmt.bindNull(8)
        } else {
            stmt.bindString(8, _tmpTimeZone.address!!)
        }
        val _tmp: Int?
        val __tmpIsOutside: Boolean? = _tmpTimeZone.isOutside
        // This is a three-state flag: true is stored as 1, false as 0, and null as SQL NULL.
        _tmp = if (__tmpIsOutside == null) {
            null
        } else {
            if (__tmpIsOutside) 1 else 0
        }
        if (_tmp == null) {
            stmt.bindNull(9)
        } else {
            stmt.bindLong(9, _tmp.toLong())
        }
        if (_tmpTimeZone.timeZone == null) {
            stmt.bindNull(10)
        } else {
            stmt.bindString(10, _tmpTimeZone.timeZone!!)
        }
        if (_tmpTimeZone.radius == null) {
            stmt.bindNull(11)
        } else {
            stmt.bindDouble(11, _tmpTimeZone.radius!!.toDouble())
        }
    }
}
