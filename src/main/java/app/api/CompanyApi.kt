/*
 * Declares the Retrofit calls that read, update and delete the current company and fetch its pay
 * periods, feature toggles and progress checklist. No call takes a company id; every request
 * targets the single "/api/company" resource. Some replies are wrapped in BaseDataResponse and
 * others are not, so callers unwrap according to each declared type.
 */
package app.api

import okhttp3.ResponseBody
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.progress.CompanyProgress
import com.solrolio.entity.request.AppsFlyerMetaDataRequest
import com.solrolio.entity.request.CompanyProgressChecklistRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.request.UpdateCompanyToggleRequest
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.entity.response.PayPeriodsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface CompanyApi {
    
    @GET("/api/company")
    suspend fun getCompany(): Response<CompanyResponse>
    
    /**
     * The reply is wrapped in BaseDataResponse, unlike getCompany, so the updated company is read
     * from the wrapper's data.
     */
    @PATCH("/api/company")
    suspend fun updateCompany(@Body request: UpdateCompanyRequest): Response<BaseDataResponse<CompanyResponse>>
    
    @DELETE("/api/company")
    suspend fun deleteCompany(): Response<ResponseBody>
    
    @GET("/api/company/pay-periods")
    suspend fun getPayPeriods(): Response<BaseDataResponse<PayPeriodsResponse>>
    
    /**
     * The toggle reply is a plain CompanyResponse, so the whole company comes back after a change.
     */
    @PATCH("/api/company/feature/toggle")
    suspend fun updateFeatureToggle(@Body request: UpdateCompanyToggleRequest): Response<CompanyResponse>
    
    /**
     * Sends its request body with PATCH and reads the checklist as a list inside BaseDataResponse;
     * an empty list is a valid reply.
     */
    @PATCH("/api/company/progressCheckList")
    suspend fun getProgressChecklist(@Body request: CompanyProgressChecklistRequest): Response<BaseDataResponse<List<CompanyProgress>>>
    
    /**
     * Declared with Response<Unit>, so only the status matters and any reply body is thrown away.
     */
    @POST("/api/company/appsFlyer/campaign")
    suspend fun sendAppsFlyerCampaign(@Body request: AppsFlyerMetaDataRequest): Response<Unit>
}
