package app.di

import app.util.date.StackTraceUtils
import logconfig.LogConfig
import logging.LogRecord
import io.shipbook.shipbooksdk.Models.Severity
import androidx.media3.common.util.ParsableByteArray

/** Throws an [IllegalStateException] with the formatted message when [condition] is false. */
fun checkState(condition: Boolean, format: String, vararg args: Any?) {
    // The message is formatted only when the check fails, so a passing check costs no
    // String.format call.
    if (!condition) {
        throw IllegalStateException(String.format(format, *args))
    }
}

/**
 * 240 is 0xF0, which sets bits 0x10, 0x20 and 0x40. Category, details and code therefore always go
 * out as null, whatever is passed.
 */
fun logAppState(msg: String) {
    writeLog("AppStateProvider", msg, Severity.Debug, null, null, null, null, 240)
}

/**
 * Builds a log record and hands it to [LogConfig]. Set bits 0x10, 0x20 and 0x40 of
 * [defaultsMask] replace [category], [details] and [code] with null.
 */
fun writeLog(
    tag: String?,
    msg: String,
    severity: Severity,
    throwable: Throwable?,
    category: String?,
    details: String?,
    code: Int?,
    defaultsMask: Int,
) {
    // Example: defaultsMask 0x30 clears category and details but keeps code.
    val categoryOrNull = if ((defaultsMask and 0x10) != 0) null else category
    val detailsOrNull = if ((defaultsMask and 0x20) != 0) null else details
    val codeOrNull = if ((defaultsMask and 0x40) != 0) null else code
    val logRecord: LogRecord
    // Without a tag, the record is built first so its own tag can be read. If that tag is null,
    // nothing is logged.
    if (tag == null) {
        logRecord = LogRecord(severity, msg, null, null, throwable, categoryOrNull, detailsOrNull, codeOrNull, null)
        val resolvedTag = logRecord.tag
        // A record is logged only when the severity's ordinal is at most the threshold's ordinal
        // for the tag.
        if (resolvedTag == null || severity.ordinal > LogConfig.logThreshold(resolvedTag).ordinal) {
            return
        }
        logRecord.stackTrace = if (severity.ordinal <= LogConfig.stackTraceThreshold(resolvedTag).ordinal) {
            // The trace is taken at this point, so its frames include writeLog and whoever called
            // it.
            StackTraceUtils.toFrames(Throwable().stackTrace)
        } else {
            null
        }
    } else {
        // With a tag, the threshold check runs before the record is built, so filtered calls never
        // allocate a record.
        if (severity.ordinal > LogConfig.logThreshold(tag).ordinal) {
            return
        }
        val stackTrace = if (severity.ordinal <= LogConfig.stackTraceThreshold(tag).ordinal) {
            StackTraceUtils.toFrames(Throwable().stackTrace)
        } else {
            null
        }
        logRecord = LogRecord(severity, msg, tag, stackTrace, throwable, categoryOrNull, detailsOrNull, codeOrNull, null)
    }
    LogConfig.dispatch(logRecord)
}

/**
 * Reads the 33-bit timestamp from the adaptation field of the packet at [position] when its
 * id matches [pid]; returns -9223372036854775807 (unset) otherwise.
 */
fun readPacketTimestamp(buffer: ParsableByteArray, position: Int, pid: Int): Long {
    buffer.setPosition(position)
    // Fewer than 5 readable bytes cannot hold the header value checked below.
    if (buffer.bytesLeft() < 5) {
        return -9223372036854775807L
    }
    val header = buffer.readInt()
    // Bit 23 of the header being set rules out a timestamp.
    if ((0x800000 and header) != 0) {
        return -9223372036854775807L
    }
    // Bits 8 to 20 of the header must equal pid. Example: 0x012345 gives (0x012300 shr 8) = 0x123.
    if (((0x1fff00 and header) shr 8) != pid) {
        return -9223372036854775807L
    }
    // Bit 0x20 of the header must be set. The first readUnsignedByte() must be at least 7, the second must have bit 0x10 set,
    // and at least 7 bytes must remain.
    if ((header and 0x20) != 0 && buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7 && (buffer.readUnsignedByte() and 0x10) == 16) {
        val bytes = ByteArray(6)
        buffer.readBytes(bytes, 0, 6)
        // Bytes 0 to 3 give 32 bits and the top bit of byte 4 gives 1, for 33 in all. Example:
        // bytes 00 00 00 01 80 give 2 + 1 = 3.
        return ((bytes[0].toLong() and 0xffL) shl 25) or
            ((bytes[1].toLong() and 0xffL) shl 17) or
            ((bytes[2].toLong() and 0xffL) shl 9) or
            ((bytes[3].toLong() and 0xffL) shl 1) or
            ((bytes[4].toLong() and 0xffL) shr 7)
    }
    return -9223372036854775807L
}
