/*
 * Runs one search for a query and hands the outcome to the service's callbacks. Autocomplete
 * predictions become PlaceAddress items, and a coordinate pair becomes a single PlaceGeoAddress.
 * Each path calls onResults at most once. A failed lookup goes to reportError and sends no result
 * list. The service calls this inside withContext(Dispatchers.Default), so the callbacks fire on
 * that dispatcher.
 */
package app.places

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.kotlin.awaitFindAutocompletePredictions
import java.util.concurrent.CancellationException

// Coordinate input is reverse-geocoded; any other text goes to Places autocomplete
internal suspend fun PlaceSearchService.placeSearchCoroutine(query: String){
        if (!coordinateRegex.matches(query)) {
            // Cancellation is rethrown before the generic handler, so collectLatest abandoning a
            // stale query never reaches reportError. Every other failure becomes null.
            val response: FindAutocompletePredictionsResponse? = try {
                placesClient.awaitFindAutocompletePredictions {
                    setSessionToken(sessionToken).setQuery(query)
                }
            } catch (e: CancellationException) {
                throw e // Propagate cancellation
            } catch (e: Exception) {
                reportError(e)
                null
            }

            if (response != null) {
                // An empty prediction list still calls onResults with an empty list. A null style
                // returns the text without spans, and toString makes it plain.
                val results = response.autocompletePredictions.map { prediction: AutocompletePrediction ->
                    PlaceAddressBase.PlaceAddress(
                        placeId = prediction.placeId,
                        primaryText = prediction.getPrimaryText(null).toString(),
                        secondaryText = prediction.getSecondaryText(null).toString(),
                        fullAddress = prediction.getFullText(null).toString(),
                    )
                }
                onResults(results)
            }
        } else {
            val match = coordinateRegex.matchEntire(query) ?: return
            // Group 1 holds the latitude and group 3 the longitude. Groups 2 and 4 only capture
            // the fractions, so "40.5, -3.25" gives "40.5" and "-3.25".
            val lat = match.groupValues[1]
            val lng = match.groupValues[3]

            val address = try {
                geocodingConverter.reverseGeocode(lat.toDouble(), lng.toDouble())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                reportError(e)
                null
            }

            if (address != null) {
                val cityLine = geoAddressUtils.formatLocalityLine(address)
                // When the locality line is null or empty, the name comes from
                // GeocoderAddressResolver. It passes the service as context and uses the geocoded
                // address's coordinates, not the typed ones.
                val primary = if (cityLine.isNullOrEmpty()) {
                    GeocoderAddressResolver.lookup(
                        context = this@placeSearchCoroutine,
                        lat = address.latitude,
                        lng = address.longitude,
                    )
                } else {
                    cityLine
                }
                val secondary = geoAddressUtils.formatStreetLine(address)
                val full = geoAddressUtils.formatCityLine(address)
                onResults(
                    listOf(
                        PlaceAddressBase.PlaceGeoAddress(
                            longitude = address.longitude,
                            latitude = address.latitude,
                            geoAddress = address,
                            primaryText = primary,
                            secondaryText = secondary,
                            fullAddress = full,
                        )
                    )
                )
            }
        }
}
