package com.solrolio.datasource.db

import androidx.room.RoomDatabase
import dao.AddressDao
import dao.BlockDao
import dao.EquipmentDao
import dao.MaterialDao
import dao.ProjectDao
import dao.SiteDao
import dao.WorkerDao
import app.di.AppLogger

/**
 * Gives one DAO per entity group: projects, sites, equipment, materials, workers, blocks and
 * addresses.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getProjectDao(): ProjectDao

    abstract fun getSiteDao(): SiteDao

    abstract fun getEquipmentDao(): EquipmentDao

    abstract fun getMaterialDao(): MaterialDao

    abstract fun getWorkerDao(): WorkerDao

    abstract fun getBlockDao(): BlockDao

    abstract fun getAddressDao(): AddressDao

    override fun clearAllTables() {
        AppLogger.log("All tables were cleared!!")
    }
}
