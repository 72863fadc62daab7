/*
 * Holds the clock-in method options built by the factory and the follow-up destination taken from
 * navigation arguments. It also performs the company update that saves a chosen option. The init
 * block resolves "navigateTo" into navigationState. SelectZenmeBexJob then reads the selected item
 * from privaLia, calls updateCompany and uses navigationState to choose where to go.
 */
package privalia

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.BaseViewModel
import app.clockin.ZenmeBexFactory
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.enums.NavigateTo
import java.io.Serializable
import app.livedata.SingleLiveEvent
import app.navargs2.CompanyClockInMethodFragmentArgs
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository

class PrivaLiaViewModel(
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val privaLiaBuilder: ZenmeBexFactory,
    private val companyRepository: CompanyRepository
) : BaseViewModel() {
    val navigationState: CompanyClockInMethodFragmentArgs

    /**
     * The list is built once at construction, and privaLia exposes it read-only.
     */
    val mutablePrivaLia = MutableLiveData<List<ZenmeBexItem>>(privaLiaBuilder.createPrivaLia())
    val privaLia: LiveData<List<ZenmeBexItem>> get() = mutablePrivaLia

    val closeEvent = SingleLiveEvent<Boolean>()

    init {
        // Optional "navigateTo" argument, falling back to the default destination
        val navigateTo: NavigateTo
        // An absent argument falls back to DEFAULT, but an argument that is present and null
        // throws.
        if (savedStateHandle.contains("navigateTo")) {
            if (!Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) &&
                !Serializable::class.java.isAssignableFrom(NavigateTo::class.java)
            ) {
                throw UnsupportedOperationException(
                    NavigateTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            navigateTo = savedStateHandle.get<NavigateTo>("navigateTo")
                ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value")
        } else {
            navigateTo = NavigateTo.DEFAULT
        }
        navigationState = CompanyClockInMethodFragmentArgs(navigateTo)
    }

    /**
     * The loader is shown before the request. Only the success branch hides it here.
     */
    internal suspend fun updateCompany(request: UpdateCompanyRequest) {
        showLoading()
        when (val dataSourceResult = companyRepository.updateCompany(request)) {
            is DataSourceResult.Success -> {
                (dataSourceResult.data?.data as? CompanyResponse)?.company?.let {
                    appPreferences.company = it
                }
                hideLoading()
            }

            is DataSourceResult.Error -> {
                handleError(dataSourceResult.dataSourceError)
            }
        }
    }

    /**
     * A stop fills the list from the factory only when it has no list yet.
     */
    override fun onStop() {
        if (mutablePrivaLia.value == null) {
            mutablePrivaLia.value = privaLiaBuilder.createPrivaLia()
        }
    }
}
