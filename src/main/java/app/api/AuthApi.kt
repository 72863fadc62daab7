/*
 * Declares the Retrofit calls for sign-in, company registration, phone and email checks, one-time
 * codes, device-token updates and logout. Each is a suspend function returning a Response, so
 * callers must check isSuccessful and read the typed body or errorBody themselves. Network
 * failures still surface as exceptions from the coroutine.
 */
package app.api

import okhttp3.ResponseBody
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.LoginRequest
import com.solrolio.entity.request.LogoutRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.request.UpdateTokenRequest
import com.solrolio.entity.request.email.CheckEmailAddressRequest
import com.solrolio.entity.request.phoneNumber.CheckPhoneNumberRequest
import com.solrolio.entity.response.CheckContactInfoResponse
import com.solrolio.entity.response.CreateCompanyResponse
import com.solrolio.entity.response.LoginResponse
import com.solrolio.entity.response.MessageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApi {
    
    @POST("/api/authenticate")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>
    
    @POST("/api/register/company")
    suspend fun createCompany(@Body request: CreateCompanyRequest): Response<CreateCompanyResponse>
    
    /**
     * The phone and email checks share one response type, so a caller can handle either contact
     * check the same way.
     */
    @POST("/api/check-phone")
    suspend fun checkPhone(@Body request: CheckPhoneNumberRequest): Response<CheckContactInfoResponse>
    
    @POST("/api/check-email")
    suspend fun checkEmail(@Body request: CheckEmailAddressRequest): Response<CheckContactInfoResponse>
    
    /**
     * Returns the raw ResponseBody instead of a mapped type, so any content of the reply is left
     * for the caller to read or ignore.
     */
    @POST("/api/otp")
    suspend fun requestOtp(@Body request: RequestOTPCodeRequest): Response<ResponseBody>
    
    /**
     * Uses PUT, so sending the same token twice replaces the stored value rather than adding a
     * second entry.
     */
    @PUT("/api/token/device")
    suspend fun updateDeviceToken(@Body request: UpdateTokenRequest): Response<MessageResponse>
    
    /**
     * Like requestOtp, the reply is left as an untyped body.
     */
    @POST("/api/logout")
    suspend fun logout(@Body request: LogoutRequest): Response<ResponseBody>
}
