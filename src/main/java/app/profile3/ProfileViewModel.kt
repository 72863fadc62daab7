/*
 * Backs the profile screen by building its personal-info rows, publishing an initials avatar
 * paired with the photo URL, and uploading a new photo. uploadPhoto sends the file as base64,
 * stores the returned user, and emits (id, photoURL) on the app event bus. The collector started
 * in onStart turns that event into a new avatar. onCleared drops the launchers and callback set on
 * mediaProvider.
 */
package app.profile3

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.drawable.TextDrawable
import app.core.FontUtils
import app.clockin.ServiceDependencies
import app.media.capture.FontContext
import app.media.capture.ImagePickerController
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.UpdateUserPhotoLambda
import app.sync2.UserRepository
import app.ui.base64
import app.drawable.TextDrawable.Config
import android.graphics.drawable.shapes.OvalShape
import app.ui.initials
import app.ui.isNonEmpty
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.profile.ProfileMenuItem
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.entity.request.UpdateUserPhotoRequest
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.UserRole
import com.solrolio.enums.profile.ProfileMenuType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class ProfileViewModel(
    private val userRepository: UserRepository,
    private val profileItemsBuilder: ServiceDependencies,
    val appPreferences: AppPreferences,
    private val initialsDrawableProvider: FontContext,
    val mediaProvider: ImagePickerController,
    val resources: Resources
): BaseViewModel() {

    val items: MutableLiveData<List<ProfileRecyclerItem>> = MutableLiveData()
    val avatar: MutableLiveData<Pair<String, Drawable>> = MutableLiveData()
    /**
     * This value is read once at construction, so uploadPhoto sends this id even if the stored
     * user changes later.
     */
    val userId = appPreferences.user?.id
    private var eventCollectJob: Job? = null

    init {
        // At creation, an avatar is posted only when a user with a non-null photoURL is stored.
        appPreferences.user?.photoURL?.let {
            loadInitialsAvatar(it)
        }
    }

    override fun onStart() {
        val eventFlow = appEventBus.defaultEventFlow

        // Cancelling the earlier job keeps a single collector across repeated onStart calls;
        // without it, each event would be handled once per start.
        eventCollectJob?.cancel()
        eventCollectJob = viewModelScope.launch {
            try {
                eventFlow.collect {
                    ((it as? Pair<*, *>)?.second as? String)?.let { url -> loadInitialsAvatar(url) }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        // Rows go in this order: header, name, phone, owner email when it applies, then role.
        val list = ArrayList<ProfileRecyclerItem>()
        list.add(
            ProfileRecyclerItem.ProfileScreenInfoHeaderItem(
                ProfileMenuItem(ProfileMenuType.PERSONAL_INFO, 2132018423, 2131231595)
            )
        )
        val preferences = profileItemsBuilder.appPreferences
        // The name and phone rows are added even without a stored user, with a null value.
        list.add(ProfileRecyclerItem.ProfileEditableItem(ProfileItemType.YOUR_NAME, true, 2132018509, preferences.user?.name))
        list.add(ProfileRecyclerItem.ProfileEditableItem(ProfileItemType.PHONE_NUMBER, true, 2132018475, preferences.user?.phone))
        if (preferences.user?.role == UserRole.OWNER) {
            preferences.company?.let { company ->
                // Fall back to a placeholder text when the company has no email
                val email = if (company.email.isNonEmpty()) company.email else profileItemsBuilder.resources.getString(2132017431)
                list.add(ProfileRecyclerItem.ProfileEditableItem(ProfileItemType.OWNER_EMAIL, true, 2132018452, email))
            }
        }
        preferences.user?.let {
            list.add(ProfileRecyclerItem.ProfileUserRoleItem(it.role))
        }
        items.value = list
    }

    private fun loadInitialsAvatar(photoUrl: String) {
        appPreferences.user?.let { user ->
            val name = user.name
            val fontType = FontUtils.FontType.POPPINS_LIGHT
            val context = initialsDrawableProvider.context
            // Round drawable with the user's initials, shown while the photo loads or when it is missing
            val builder = Config()
            builder.textColor = ContextCompat.getColor(context, 2131099759)
            initialsDrawableProvider.fontUtils.getTypeface(fontType)?.let {
                builder.typeface = it
            }
            builder.borderWidth = app.ui.dpToPx(2)
            builder.textSize = app.ui.dpToPx(24)
            // Locale.ROOT keeps the upper-casing independent of the device language.
            val initials = name.initials().uppercase(Locale.ROOT)
            val color = ContextCompat.getColor(context, 2131101145)
            builder.text = initials
            builder.shape = OvalShape()
            builder.fillColor = color
            avatar.value = photoUrl to TextDrawable(builder)
        }
    }

    suspend fun uploadPhoto(file: File) {
        val base64 = file.base64
        val uploadRequest = UpdateUserPhotoRequest(userId, base64)
        when (val res = userRepository.apiCall { UpdateUserPhotoLambda(userRepository, uploadRequest)() }) {
            is DataSourceResult.Error -> handleError(res.dataSourceError)
            is DataSourceResult.Success -> {
                // With a null body nothing is stored or emitted, but hideLoading still runs.
                res.data?.let { photoResponse ->
                    appPreferences.setUser(photoResponse.user)
                    // An empty photo URL still updates the stored user but sends no event, so the
                    // avatar stays as it was.
                    if (photoResponse.user.photoURL.isNonEmpty()) {
                        appEventBus.defaultEventFlow.emit(photoResponse.user.id to photoResponse.user.photoURL)
                    }
                }
                hideLoading()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // After this, the controller holds no launcher for this model, and its callback is an
        // empty lambda rather than null.
        mediaProvider.cameraLauncher = null
        mediaProvider.galleryLauncher = null
        mediaProvider.permissionsLauncher = null
        mediaProvider.onImagesReady = {}
    }

}
