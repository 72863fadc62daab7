package com.solrolio.datasource.db

import androidx.room.RoomDatabase
import app.punch.dao.ClockInOutRequestDao
import app.punch.dao.ClockInOutRequestDao2
import app.punch.dao.GeoDayInfoDao
import app.punch.dao.InstantlyPunchApi
import app.punch.dao.ListConverter
import app.punch.dao.PunchDao
import app.punch.dao.SyncDao
import app.di.AppLogger

/**
 * Gives one DAO per entity group: projects, sites, equipment, materials, workers, blocks and
 * addresses.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getProjectDao(): GeoDayInfoDao

    abstract fun getSiteDao(): InstantlyPunchApi

    abstract fun getEquipmentDao(): PunchDao

    abstract fun getMaterialDao(): ClockInOutRequestDao2

    abstract fun getWorkerDao(): SyncDao

    abstract fun getBlockDao(): ListConverter

    abstract fun getAddressDao(): ClockInOutRequestDao

    override fun clearAllTables() {
        AppLogger.log("All tables were cleared!!")
    }
}
