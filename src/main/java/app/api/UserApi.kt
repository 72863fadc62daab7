/*
 * Declares the Retrofit calls for user registration, invitation, lookup, profile and setting
 * updates, merging, deletion and leaderboard data. Response wrapping differs by call. Some wrap
 * the payload in BaseDataResponse, others return the response type directly, and invite and delete
 * calls return Unit. Callers must unwrap each call as its own signature shows.
 */
package app.api

import app.annotations.MethodMarker
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.InviteUserManuallyRequest
import com.solrolio.entity.request.MergeUserRequest
import com.solrolio.entity.request.ProgressChecklistRequest
import com.solrolio.entity.request.RegisterInviteUserRequest
import com.solrolio.entity.request.RegisterMultipleUsersRequest
import com.solrolio.entity.request.UpdatePhoneNumberRequest
import com.solrolio.entity.request.UpdateUserPhotoRequest
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.request.UpdateWorkSettingsRequest
import com.solrolio.entity.response.LeaderboardResponse
import com.solrolio.entity.response.ProgressChecklistResponse
import com.solrolio.entity.response.RegisterInviteUserResponse
import com.solrolio.entity.response.RegisterMultipleUsersResponse
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.entity.response.UserImageResponse
import com.solrolio.entity.response.UserProfileResponse
import com.solrolio.entity.response.UserResponse
import com.solrolio.entity.response.UsersResponseDataObject
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {

    @PATCH("/api/user/progressChecklist")
    suspend fun submitProgressChecklist(@Body checklistRequest: ProgressChecklistRequest) : Response<BaseDataResponse<ProgressChecklistResponse>>

    /**
     * Invites an existing user chosen by id; inviteUserManually instead sends the invitee's
     * details in a body.
     */
    @POST("/api/user/invite")
    suspend fun inviteUser(@Query("id") userId: String) : Response<Unit>

    @POST("/api/user/invite/manually")
    suspend fun inviteUserManually(@Body inviteUserRequest: InviteUserManuallyRequest): Response<Unit>



    /**
     * Sent as multipart form data, with each element of fields written as its own part, so the
     * caller must build every part with its own name and content.
     */
    @Multipart
    @POST("/api/register/user")
    suspend fun registerUser(@Part fields: Array<MultipartBody.Part>): Response<UserResponse>


    @POST("/api/register/multipleUsers")
    suspend fun registerMultipleUsers(@Body request: RegisterMultipleUsersRequest): Response<RegisterMultipleUsersResponse>

    @POST("/api/register/inviteUser")
    suspend fun registerInvitedUser(@Body request: RegisterInviteUserRequest): Response<RegisterInviteUserResponse>


    /**
     * Deletes by the "id" query parameter and returns no body.
     */
    @DELETE("/api/user")
    suspend fun deleteUser(@Query("id") userId: String): Response<Unit>

    @GET("/api/user")
    suspend fun getUser(@Query("id") userId: String): Response<UserResponse>

    /**
     * Both dates are required here, unlike getAllUsers, where a null date is left out of the
     * query.
     */
    @GET("/api/leaderboard")
    suspend fun getLeaderboard(@Query("dateFrom") dateFrom: String, @Query("dateTo") dateTo: String): Response<LeaderboardResponse>

    /**
     * includeDeleted is always sent, as "true" or "false".
     */
    @GET("/api/user/all")
    suspend fun getAllUsers(@Query("includeDeleted") includeDeleted: Boolean,
                            @Query("dateFrom") dateFrom: String?,
                            @Query("dateTo") dateTo: String?): Response<UsersResponseDataObject>

    @MethodMarker
    @GET("/api/user/profile")
    suspend fun getUserProfile(): Response<UserProfileResponse>

    /**
     * Returns UpdateUserResponse inside BaseDataResponse, while the work-setting calls below
     * return it unwrapped.
     */
    @PATCH("/api/user")
    suspend fun updateUser(@Body updateUserRequest: UpdateUserRequest): Response<BaseDataResponse<UpdateUserResponse>>

    @PATCH("/api/user/workingSetting")
    suspend fun updateWorkSettings(@Body updateWorkSettingsRequest: UpdateWorkSettingsRequest): Response<UpdateUserResponse>

    /**
     * Posts the same request type as updateWorkSettings, but to a separate reset route.
     */
    @POST("/api/user/workingSetting/reset")
    suspend fun resetWorkSettings(@Body updateWorkSettingsRequest: UpdateWorkSettingsRequest): Response<UpdateUserResponse>

    @PUT("/api/user/phone")
    suspend fun updatePhoneNumber(@Body updateUserPhoneNumber: UpdatePhoneNumberRequest): Response<UserResponse>

    @POST("/api/user/merge")
    suspend fun mergeUser(@Body mergeUserRequest: MergeUserRequest): Response<UserResponse>

    /**
     * Sends the photo inside a request body object, not as multipart parts like registerUser.
     */
    @POST("/api/user/profile/image")
    suspend fun updateUserPhoto(@Body body: UpdateUserPhotoRequest): Response<UserImageResponse>
}
