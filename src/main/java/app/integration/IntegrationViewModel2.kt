/*
 * Holds the state for a project integration list: the projects, a loading flag, a syncing flag and
 * the status option labels read from resources. Construction fills the status options at once and
 * starts loading projects in the view model's scope, so observers may first see the empty list and
 * false flags. LoadProjectsLambda does the loading and receives this view model and the coroutine
 * scope.
 */
package app.integration

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DateTimeHelper
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.sync2.ProjectRepository
import app.sync2.SyncRepository2
import app.util2.TextUtil
import com.solrolio.R
import com.solrolio.entity.project.IntegrationProject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class IntegrationViewModel2(
    val projectRepository: ProjectRepository,
    val integrationRepository: SyncRepository2,
    private val integrationMapper: TextUtil,
    resources: Resources,
    val dateTimeUtils: DateTimeHelper
) : BaseViewModel() {

    val mutableIntegrations = MutableLiveData<List<IntegrationProject>>(emptyList())
    val integrations: LiveData<List<IntegrationProject>> = mutableIntegrations

    val statusOptions = SingleLiveEvent<List<String>>()

    val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableSyncing = MutableLiveData(false)
    val syncing: LiveData<Boolean> = mutableSyncing

    var selectedIndex: Int = 0

    init {
        statusOptions.value = resources.getStringArray(R.array.status_options).toList()
        viewModelScope.launch { loadProjects() }
    }

    /**
     * Because of coroutineScope, loadProjects returns only after every child the lambda launches
     * in that scope has finished.
     */
    suspend fun loadProjects() = coroutineScope { LoadProjectsLambda(this@IntegrationViewModel2)(this) }

    /** Done with no project checked: nothing to send, the list closes. */
    fun onDoneClicked() = navigateBack()

}
