package app.db

import database.SupportDatabase
import database.SupportOpenHelper

class OpenHelperWrapper : SupportOpenHelper, ClockInSettingsCheckListener {
    override val delegate: SupportOpenHelper
        get() = throw NullPointerException()

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override val writableDatabase: SupportDatabase
        get() = throw NullPointerException()

    @Synchronized
    override fun close() {
        throw NullPointerException()
    }

    init {
        throw NullPointerException()
    }
}
