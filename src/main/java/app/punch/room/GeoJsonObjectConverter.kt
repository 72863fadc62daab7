package app.punch.room

import androidx.room.ProvidedTypeConverter
import kotlinx.serialization.json.Json

/**
 * Room type converter for geoDayInfo.geoJsonObject, stored as GeoJSON text.
 */
@ProvidedTypeConverter
class GeoJsonObjectConverter(val json: Json)
