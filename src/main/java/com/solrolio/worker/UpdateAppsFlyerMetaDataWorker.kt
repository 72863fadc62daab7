/*
 * Sends stored AppsFlyer metadata through SendAppsFlyerDataLambda as a one-off job. The JSON saved
 * under "apps_flyer_meta_data", in the shared preferences reached through
 * ClockInOutRequestBuilder, is decoded and converted to a request. That request is sent inside
 * CompanyRepository.apiCall, and the worker succeeds only when the call returns Success.
 */
package com.solrolio.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.appsflyer.AppsFlyerMetaData
import com.solrolio.entity.request.AppsFlyerMetaDataRequest
import kotlinx.serialization.builtins.nullable
import logging.Logger
import app.sync2.CompanyRepository
import app.sync2.SendAppsFlyerDataLambda
import app.clockin.ClockInOutRequestBuilder

class UpdateAppsFlyerMetaDataWorker(
    context: Context, workerParams: WorkerParameters,
    private val companyRepository: CompanyRepository,
    private val requestBuilder: ClockInOutRequestBuilder,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val appPreferences = requestBuilder.appPreferences
        val appsFlyerMetaDataJsonString =
            appPreferences.sharedPreferences.getString("apps_flyer_meta_data", null)
        var appsFlyerMetaData: AppsFlyerMetaData? = null
        if (appsFlyerMetaDataJsonString != null) {
            // The nullable serializer lets a stored JSON null decode to null. Malformed JSON makes
            // decodeFromString throw instead of returning null.
            appsFlyerMetaData = appPreferences.json.decodeFromString(
                AppsFlyerMetaData.serializer().nullable,
                appsFlyerMetaDataJsonString
            )
        }
        val request: AppsFlyerMetaDataRequest? = appsFlyerMetaData?.toRequest()
        return if (request != null) {
            return when (val report =
                companyRepository.apiCall { SendAppsFlyerDataLambda(companyRepository, request)() }) {
                is DataSourceResult.Success -> {
                    Result.success()
                }

                is DataSourceResult.Error -> {

                    // An API error is reported as failure, not retry, so WorkManager does not
                    // resend the metadata from this request.
                    Result.failure()

                }
            }
        } else {
            // A missing key, a stored null or a null result from toRequest all end here, with
            // nothing sent.
            Logger.e("UpdateAppsFlyerMetaDataWorker - failed")
            Result.failure()
        }

    }
}
