package app.punch.room

import androidx.room.ProvidedTypeConverter
import kotlinx.serialization.json.Json

/**
 * Room type converter for user.progressCheckList, stored as a JSON array of UserProgress.
 */
@ProvidedTypeConverter
class UserProgressListConverter(val json: Json)
