package com.solrolio.datasource.db

import androidx.room.RoomDatabase
import app.punch.dao.ClockInOutRequestDao
import app.punch.dao.ClockInOutRequestDao2
import app.punch.dao.GeoDayInfoDao
import app.punch.dao.InstantlyPunchApi
import app.punch.dao.ListConverter
import app.punch.dao.PunchDao
import app.punch.dao.SyncDao

/**
 * Gives one DAO per table group: geo day tracks, the instantly-add punch queue, punches, users,
 * projects, base projects and the clock in/out request queue.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun geoDayInfoDao(): GeoDayInfoDao

    abstract fun instantlyPunchRequestDao(): InstantlyPunchApi

    abstract fun punchDao(): PunchDao

    abstract fun userDao(): ClockInOutRequestDao2

    abstract fun projectDao(): SyncDao

    abstract fun baseProjectDao(): ListConverter

    abstract fun clockInOutRequestDao(): ClockInOutRequestDao
}
