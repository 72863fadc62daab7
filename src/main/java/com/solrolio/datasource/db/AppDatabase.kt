package com.solrolio.datasource.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.punch.dao.ClockInOutRequestDao
import app.punch.dao.UserDao
import app.punch.dao.GeoDayInfoDao
import app.punch.dao.InstantlyPunchRequestDao
import app.punch.dao.BaseProjectDao
import app.punch.dao.PunchDao
import app.punch.dao.ProjectDao
import app.punch.room.ClockInOutUserListConverter
import app.punch.room.GeoJsonObjectConverter
import app.punch.room.ProjectConverter
import app.punch.room.PunchIdListConverter
import app.punch.room.ProjectStatusConverter
import app.punch.room.PunchConverter
import app.punch.room.PunchSyncTypeConverter
import app.punch.room.SyncConverter
import app.punch.room.UserCrewListConverter
import app.punch.room.UserProgressListConverter
import app.punch.room.UserStatusConverter
import app.punch.room.WorkingDaysConverter
import kotlinx.serialization.json.Json

/**
 * Gives one DAO per table group: geo day tracks, the instantly-add punch queue, punches, users,
 * projects, base projects and the clock in/out request queue.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun geoDayInfoDao(): GeoDayInfoDao

    abstract fun instantlyPunchRequestDao(): InstantlyPunchRequestDao

    abstract fun punchDao(): PunchDao

    abstract fun userDao(): UserDao

    abstract fun projectDao(): ProjectDao

    abstract fun baseProjectDao(): BaseProjectDao

    abstract fun clockInOutRequestDao(): ClockInOutRequestDao

    companion object {
        const val NAME = "solrolio.db"

        /**
         * Opens the app's database file. Every type converter of the schema is a provided one
         * (AppDatabase_Impl.getRequiredTypeConverters), so each is handed in here; the JSON ones
         * use the app's [json].
         */
        @JvmStatic
        fun create(context: Context, json: Json): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, NAME)
                .addTypeConverter(PunchIdListConverter(json))
                .addTypeConverter(app.punch.room.InstantlyUserListConverter(json))
                .addTypeConverter(ClockInOutUserListConverter(json))
                .addTypeConverter(GeoJsonObjectConverter(json))
                .addTypeConverter(ProjectConverter(json))
                .addTypeConverter(SyncConverter(json))
                .addTypeConverter(UserProgressListConverter(json))
                .addTypeConverter(UserCrewListConverter(json))
                .addTypeConverter(PunchConverter(json))
                .addTypeConverter(WorkingDaysConverter(json))
                .addTypeConverter(ProjectStatusConverter())
                .addTypeConverter(PunchSyncTypeConverter())
                .addTypeConverter(UserStatusConverter())
                .build()
    }
}
