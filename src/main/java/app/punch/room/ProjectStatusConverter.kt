package app.punch.room

import androidx.room.ProvidedTypeConverter
import com.solrolio.enums.ProjectStatus

/**
 * Room type converter for the project status columns, stored as the constant's name.
 */
@ProvidedTypeConverter
class ProjectStatusConverter {

    fun fromProjectStatus(status: ProjectStatus?): String? = status?.name

    fun toProjectStatus(value: String?): ProjectStatus? = value?.let { ProjectStatus.valueOf(it) }
}
