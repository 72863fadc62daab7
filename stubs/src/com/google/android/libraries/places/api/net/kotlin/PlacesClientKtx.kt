// Stand-in for the Places KTX extensions (com.google.maps.android:places-ktx), which the registry
// does not serve: only the members the app calls.
package com.google.android.libraries.places.api.net.kotlin

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.tasks.await

/** Builds the request with [actions], sends it and suspends until the client answers. */
suspend fun PlacesClient.awaitFindAutocompletePredictions(
    actions: FindAutocompletePredictionsRequest.Builder.() -> Unit
): FindAutocompletePredictionsResponse {
    val request = FindAutocompletePredictionsRequest.builder().apply(actions).build()
    return findAutocompletePredictions(request).await()
}
