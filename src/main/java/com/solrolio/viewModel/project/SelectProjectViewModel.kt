/*
 * Backs the project picker. On each resume it resets loading, fires refresh events, loads projects
 * from the repository in a coroutine and routes search results into the same projects LiveData.
 * applyProjects copies a loaded list into selectedProjects and into the searcher's full list,
 * publishes it and, when a user is signed in, persists the selection. Create permission comes from
 * the current user's project permission.
 */
package com.solrolio.viewModel.project

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solrolio.entity.permission.ProjectPermission
import com.solrolio.entity.project.Project

import app.search.ProjectsSearcher

import kotlinx.coroutines.launch

import analytics.AnalyticsTracker

import app.onboarding3.BaseViewModel

import app.livedata.SingleLiveEvent

import app.preferences.flow.AppPreferences

import app.sync2.ProjectRepository

import app.ui.trigger
import livedata.triggerEvent

import utils.setAll

class SelectProjectViewModel(
    private val projectRepository: ProjectRepository,
    private val resources: Resources,
    private val projectsSearcher: ProjectsSearcher,
    private val appPreferences: AppPreferences,
    private val permissionSource: AnalyticsTracker
) : BaseViewModel() {

    val projects = MutableLiveData<List<Project>>()
    val projectsRefreshed = SingleLiveEvent<Unit>()
    val searchErrors = SingleLiveEvent<Pair<Boolean, String>>()
    val projectSelected = MutableLiveData<Unit>()
    val clearSearch = MutableLiveData<Unit>()
    val openSearch = SingleLiveEvent<Unit>()
    val resultCount = SingleLiveEvent<Int>()
    val closeSearch = SingleLiveEvent<Unit>()
    val canCreate = MutableLiveData<Boolean>()
    val navigateBack = SingleLiveEvent<Unit>()

    private val loading = MutableLiveData(false)

    val projectPermission: ProjectPermission? = appPreferences.currentUser?.permissions?.projectPermission

    private val selectedProjects = ArrayList<Project>()

    override fun onResume() {
        projectSelected.trigger()
        loading.value = false
        projectsRefreshed.triggerEvent()
        viewModelScope.launch {
            // The refreshed list and search results both post to projects, so whichever arrives
            // last is shown.
            applyProjects(projectRepository.refreshProjects())
        }
        // The handler is assigned again on each resume, replacing the previous one.
        projectsSearcher.resultHandler = { results ->
            projects.postValue(results)
        }
    }

    /**
     * A missing user, permissions object or project permission all give false.
     */
    fun canCreateProject(): Boolean = projectPermission?.createProject ?: false

    private fun applyProjects(list: List<Project>) {
        // selectedProjects holds the whole loaded list here, replacing its previous contents.
        selectedProjects.setAll(list)
        projectsSearcher.allProjects.setAll(list)
        projects.postValue(list)
        // The selection is persisted only when a current user exists; otherwise it is only kept in
        // memory.
        appPreferences.currentUser?.let {
            viewModelScope.launch {
                projectRepository.persistSelection(selectedProjects)
            }
        }
    }
}
