/*
 * Implements the SupportSQLiteOpenHelper and ClockInSettingsCheckListener contracts with members
 * that each throw NullPointerException. The init block throws as well, so constructing an instance
 * fails before any other member can be reached.
 */
package app.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class OpenHelperWrapper : SupportSQLiteOpenHelper, ClockInSettingsCheckListener {
    override val delegate: SupportSQLiteOpenHelper
        get() = throw NullPointerException()

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override val writableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    override val readableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    override val databaseName: String?
        get() = throw NullPointerException()

    @Synchronized
    override fun close() {
        throw NullPointerException()
    }

    init {
        throw NullPointerException()
    }
}
