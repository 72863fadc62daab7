package pdfmodel

import model.PdfEmployeeRow

/** One day of the project timesheet PDF: its title, its total and a row per employee. */
data class PdfDateSection(
    val timestamp: Long,
    val dateTitle: String,
    val totalMillis: Long,
    val totalTimeTitle: String,
    val employeePDFReportList: ArrayList<PdfEmployeeRow>,
)
