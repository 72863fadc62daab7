/*
 * Keeps one GeoDayInfo record per calendar day, whose GeoJSON feature list grows as locations are
 * reported. Each adding method loads today's record or builds an empty one, then counts its
 * MULTI_POINT features to number the new point. It appends a feature from GeoFeatureBuilder,
 * stamps updatedAt and saves through GeoDayInfoRepository. addLocationWithLine also appends a
 * LINE_STRING from the previous position, and project recording tags the point with project
 * details. serializeDayInfo encodes today's feature list without changing or saving it.
 */
package app.geo

import android.location.Location
import app.core.DateTimeHelper
import app.sync2.GeoDayInfoRepository
import app.sync2.saveGeoDayInfo
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.geo.GeoDayInfo
import com.solrolio.entity.geo.GeoFeature
import com.solrolio.entity.geo.GeoGeometry
import com.solrolio.entity.geo.GeoJsonObject
import com.solrolio.entity.geo.GeoProperties
import com.solrolio.entity.project.Project
import com.solrolio.enums.GeometryType
import com.solrolio.enums.LocationStatus
import java.util.UUID
import javax.inject.Inject

class GeoTracker @Inject constructor(
    private val geoJsonBuilder: GeoFeatureBuilder,
    private val dateTimeUtils: DateTimeHelper,
    private val geoRepository: GeoDayInfoRepository
) {

    suspend fun addLocationFeature(location: Location, locationStatus: LocationStatus) {
        val dayInfo = loadOrCreateDayInfo()
        val geoJsonObject = dayInfo.geoJsonObject
        // Only MULTI_POINT features are counted, so connecting lines do not shift numbering. For
        // example, 3 points and 2 lines give index 3, stored as point 4.
        val multiPointsFeature = geoJsonObject.featureList.filter { it.geometry.type == GeometryType.MULTI_POINT }
        val pointIndex = multiPointsFeature.size
        val feature = geoJsonBuilder.createFeature(location, pointIndex, locationStatus)
        // The feature list is mutated in place on the loaded record, so the save below carries the
        // new feature.
        geoJsonObject.featureList.add(feature)
        dayInfo.updatedAt = dateTimeUtils.formatNowInDefaultZone()

        geoRepository.saveGeoDayInfo(dayInfo)
    }

    suspend fun recordProjectLocation(
        location: Location,
        project: Project
    ) {

        val dayInfo = loadOrCreateDayInfo()
        attachProjectFeature(dayInfo, location, project, saveToRepository = true)
    }

    /**
     * Shared by recordProjectLocation, which saves. Passing saveToRepository = false only mutates
     * the given record and leaves persisting it to the caller.
     */
    internal suspend fun attachProjectFeature(
        dayInfo: GeoDayInfo,
        location: Location,
        project: Project,
        saveToRepository: Boolean
    ) {
        val geoJsonObject = dayInfo.geoJsonObject
        val multiPointsFeature = geoJsonObject.featureList.filter { it.geometry.type == GeometryType.MULTI_POINT }
        val pointIndex = multiPointsFeature.size
        val feature = geoJsonBuilder.createFeature(
            newLocation = location,
            index = pointIndex,
            locationStatus = LocationStatus.PROJECT
        )

        // Properties are nullable on GeoFeature, so project fields are set only when present. The
        // radius is stored as its string form.
        feature.properties?.apply {
            projectId = project._id
            projectName = project.name
            projectRadius = project.location.radius.toString()
        }

        geoJsonObject.featureList.add(feature)
        dayInfo.updatedAt = dateTimeUtils.formatNowInDefaultZone()


        if (saveToRepository) {
            geoRepository.saveGeoDayInfo(dayInfo)
        }
    }


    suspend fun addLocationWithLine(
        newLocation: Location,
        newLocationStatus: LocationStatus
    ) {
        val dayInfo = loadOrCreateDayInfo()
        val geoJsonObject = dayInfo.geoJsonObject

        val featureList = geoJsonObject.featureList

        val multiPointsFeature = featureList.filter { it.geometry.type == GeometryType.MULTI_POINT }
        val pointIndex = multiPointsFeature.size

        // Read before the new marker is added, so the line runs from the previous location to the
        // new one. A null result, such as on an empty day, means no line is drawn.
        val lastMarkerLatLng = geoJsonObject.getLastFeatureLatLng()

        val markerFeature = geoJsonBuilder.createFeature(
            newLocation, pointIndex, newLocationStatus
        )

        val lineFeature = lastMarkerLatLng?.let { last ->
            val geometry = GeoGeometry(
                type = GeometryType.LINE_STRING,
                coordinates = listOf(
                    listOf(last.longitude, last.latitude), listOf(
                        newLocation.longitude, newLocation.latitude
                    )
                )
            )
            // Line features get default GeoProperties, with no point number or status.
            GeoFeature(
                geometry = geometry, properties = GeoProperties()
            )
        }

        // The marker is appended before its connecting line, so the list alternates point then
        // line after the first point.
        featureList.add(markerFeature)
        lineFeature?.run { featureList.add(this) }

        dayInfo.updatedAt = dateTimeUtils.formatNowInDefaultZone()
        geoRepository.saveGeoDayInfo(dayInfo)
    }

    /**
     * When no record exists for today, this encodes a new empty feature list and does not persist
     * it.
     */
    suspend fun serializeDayInfo(): String {
        val dayInfo = loadOrCreateDayInfo()
        val geoJsonObject = dayInfo.geoJsonObject
        return geoJsonBuilder.json.encodeToString(GeoJsonObject.serializer(), geoJsonObject)
    }

    /**
     * Records are keyed by today's date ("yyyy-MM-dd"); a failed or empty lookup yields a fresh,
     * unsaved record with a random id.
     */
    private suspend fun loadOrCreateDayInfo(): GeoDayInfo {
        val today = formatTime(
            System.currentTimeMillis(), dateTimeUtils.datePartFormat
        )
        val result = geoRepository.localQuery { geoRepository.geoDayInfoDao.getGeoDayInfoByDate(today) }
        // A failed query is treated the same as a missing record, so an error here yields a fresh
        // record. Saving that record may then write alongside an existing one for the same date.
        val dayInfo = if (result is DataSourceResult.Success) result.data else null

        return dayInfo ?: GeoDayInfo(
            id = UUID.randomUUID().toString(),
            date = formatTime(
                System.currentTimeMillis(), dateTimeUtils.datePartFormat
            ),
            geoJsonObject = GeoJsonObject(featureList = mutableListOf()),
            updatedAt = dateTimeUtils.formatNowInDefaultZone()
        )
    }
}
