package pdfmodel

import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.travelTime.TravelTime
import com.solrolio.entity.workLog.PayPeriodRange

/** What the project timesheet PDF is made of: the period, the project, its punches and travel. */
data class ProjectPdfReport(
    val dateRange: PayPeriodRange,
    val project: Project?,
    val punchIns: List<Punch>,
    val travelTimes: List<TravelTime>,
)
