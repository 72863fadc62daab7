package app.integration

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DateTimeHelper
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.sync2.ProjectSyncer
import app.sync2.SyncRepository2
import app.util2.TextUtil
import com.solrolio.entity.project.IntegrationProject
import kotlinx.coroutines.launch

class IntegrationViewModel2(
    private val projectRepository: ProjectSyncer,
    private val integrationRepository: SyncRepository2,
    private val integrationMapper: TextUtil,
    resources: Resources,
    private val dateTimeUtils: DateTimeHelper
) : BaseViewModel() {

    private val mutableIntegrations = MutableLiveData<List<IntegrationProject>>(emptyList())
    val integrations: LiveData<List<IntegrationProject>> = mutableIntegrations

    val statusOptions = SingleLiveEvent<List<String>>()

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableSyncing = MutableLiveData(false)
    val syncing: LiveData<Boolean> = mutableSyncing

    /**
     * Starts at 0, the first entry.
     */
    private var selectedIndex: Int = 0

    init {
        // Set once at construction from the string array, before loading starts.
        statusOptions.value = resources.getStringArray(R.array.status_options).toList()
        // Runs in viewModelScope, so loading is cancelled when the view model is cleared.
        viewModelScope.launch { loadProjects() }
    }

}
