/*
 * Runs as a background job that fetches app configuration through the repository's apiCall wrapper
 * and, when the response has a body, stores it and warms related caches. doWork turns the
 * DataSourceResult into a WorkManager result. On success it hands the response to
 * cacheAndPreloadConfigs, which writes the configs as JSON into shared preferences and signals the
 * event bus. It then asks Glide to preload two GIFs and restarts the network speed check. The
 * preference write comes before the event, so subscribers reacting to it can read the new value.
 */
package com.solrolio.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.configs.Configs
import com.solrolio.entity.response.AppConfigsResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.core.EventBus
import kotlinx.serialization.builtins.nullable
import app.media.capture.NetworkStateMonitor
import app.preferences.flow.AppPreferences
import app.sync2.AppRepository
import app.sync2.FetchCurrentUserAction

@HiltWorker
class FetchAppConfigsWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val appConfigsRepository: AppRepository,
    private val appEventBus: EventBus,
    private val appPreferences: AppPreferences,
    private val networkStateProvider: NetworkStateMonitor
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {

        // Only Success and Error are handled. Any error ends the job with failure, leaving
        // previously cached configs untouched.
        when (val result = appConfigsRepository.apiCall { FetchCurrentUserAction(appConfigsRepository)() }) {
            is DataSourceResult.Success -> {
                // A successful response without a body still counts as a failure
                val data = result.data as AppConfigsResponse? ?: return Result.failure()
                cacheAndPreloadConfigs(data)
                return Result.success()
            }

            is DataSourceResult.Error -> {
                return Result.failure()
            }
        }
    }

    /**
     * Steps run in a fixed order: store, notify, preload images, then restart monitoring.
     */
    private suspend fun cacheAndPreloadConfigs(data: AppConfigsResponse?) {
        if (data == null) return
        val configs = data.configs
        val editor = appPreferences.preferences.edit()
        val json = appPreferences.json.encodeToString(Configs.serializer().nullable, configs)
        editor.putString("app_configs", json)
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // readers triggered by the emit below already see the new JSON.
        editor.apply()
        appEventBus.eventFlowC.emit(Unit)

        // Glide preloads are queued into Glide's cache without waiting, so the worker can return
        // success before the GIFs finish downloading.
        val requestManager = Glide.with(context)
        requestManager.load(configs.androidHandsFreeGifUrl)
            .preload(
                Target.SIZE_ORIGINAL,
                Target.SIZE_ORIGINAL
            ) // Preload original size of GIF

        // Preload PrivacyPolicyGif
        requestManager.load(configs.androidPrivacyPolicyGifUrl)
            .preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        // Reached only after configs are stored, so the speed check is restarted on each
        // successful fetch.
        networkStateProvider.timerStarted = false
        networkStateProvider.startPeriodicSpeedCheck()
    }


}
