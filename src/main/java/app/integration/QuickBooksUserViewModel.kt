/*
 * Loads the sync status once at construction and keeps the returned users in three places: a full
 * list, a visible list narrowed by filterUsersCoroutine, and a copy handed to the searcher. Each
 * publish copies the visible users with isSelected taken from selectedUserIds and pushes them to
 * users. After syncRequestCoroutine succeeds, applySyncResponse hides loading, emits on the app
 * event bus and opens the sync info dialog.
 */
package app.integration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import app.search.QuickBooksUserSearcher
import app.sync2.GetSyncStatusLambda
import app.sync2.SyncRepository2
import app.ui.replaceAll
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.QuickBooksSyncResponse
import com.solrolio.entity.user.QuickBooksUser
import kotlinx.coroutines.launch
import ui.sync.ActionSyncQuickBooksUserListFragmentToSyncUserInfoDialog

class QuickBooksUserViewModel(
    val integrationRepository: SyncRepository2,
    val quickBooksUserSearcher: QuickBooksUserSearcher
) : BaseViewModel() {

    private val mutableUsers = MutableLiveData<List<QuickBooksUser>>(emptyList())
    val users: LiveData<List<QuickBooksUser>> = mutableUsers

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val allUsers = mutableListOf<QuickBooksUser>()
    val visibleUsers = mutableListOf<QuickBooksUser>()
    val selectedUserIds = mutableSetOf<String>()

    val syncEvent = MutableLiveData<Boolean>()

    fun publishVisibleUsers() {
        val displayed = visibleUsers.withSelection()
        mutableUsers.value = displayed
        // An empty result leaves loading true, whether there are no users or the filter matches
        // none.
        mutableLoading.value = displayed.isEmpty()
    }

    init {
        viewModelScope.launch {
            showLoading()
            when (val result = integrationRepository.apiCall { GetSyncStatusLambda(integrationRepository, true)() }) {
                is DataSourceResult.Success -> {
                    hideLoading()
                    // A success with null data counts as zero users.
                    val response = result.data?.users ?: emptyList()
                    allUsers.replaceAll(response)
                    visibleUsers.replaceAll(response)

                    // The searcher gets its own ArrayList, so later changes to visibleUsers do not
                    // change the list that filtering searches.
                    quickBooksUserSearcher.users = ArrayList(response.withSelection())
                    publishVisibleUsers()
                }

                is DataSourceResult.Error -> handleError(result.dataSourceError)
            }
        }
    }

    // Reports how many of the synced users were matched against the currently selected ones.
    suspend fun applySyncResponse(response: QuickBooksSyncResponse) {
        hideLoading()
        appEventBus.defaultEventFlow.emit(Unit)
        val matched = response.syncDetails.matched
        // Counts only the selected users in the published list. With three selected ids and a
        // filter showing one of them, the dialog gets 1.
        val selectedCount = mutableUsers.value?.count { it.isSelected } ?: 0
        navigate(ActionSyncQuickBooksUserListFragmentToSyncUserInfoDialog(matched, selectedCount))
    }

    // Copies each user with its selection state taken from selectedUserIds.
    private fun List<QuickBooksUser>.withSelection(): List<QuickBooksUser> =
        map { it.copy(isSelected = selectedUserIds.contains(it.id)) }

}
