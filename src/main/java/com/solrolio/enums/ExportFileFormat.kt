/*
 * Formats a file can be exported in: PDF, XLSX, or QUICK_BOOK.
 */
package com.solrolio.enums

enum class ExportFileFormat {
    PDF, XLSX, QUICK_BOOK
}
