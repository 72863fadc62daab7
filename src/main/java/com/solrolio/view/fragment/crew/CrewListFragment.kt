/*
 * Shows a company's crews with their members, lists below them the employees in no crew, and turns
 * taps and dialog results into requests. Adapter rows call the fragment's click methods, which run
 * action objects against the page's own CrewAssignViewModel. That view model's LiveData feeds both
 * lists, the create button and the warning text. Requests that need a dialog or another screen are
 * copied into the CrewListViewModel owned by the parent fragment. Dialog results come back through
 * fragment-result listeners registered on the parent and are handed to the page's view model.
 */
package com.solrolio.view.fragment.crew

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.solrolio.R
import app.leaderboard.CreateCrewClickAction
import app.leaderboard.CrewAssignViewModel
import app.leaderboard.CrewListViewModel
import app.leaderboard.EditCrewAction
import app.leaderboard.PostCrewAction
import app.leaderboard.PostUserAction
import app.leaderboard.PostUserIdAction
import app.leaderboard.deleteCrewJob
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import com.solrolio.databinding.FragmentCrewListBinding
import com.solrolio.entity.crew.Crew
import com.solrolio.entity.crew.NewCrew
import com.solrolio.entity.id.Id
import com.solrolio.entity.user.User
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The crew list page of the crew tab ([com.solrolio.enums.tabs.CrewTab.CREW_LIST]): the company's
 * crews and the employees in no crew. Its requests go up to the tab's [CrewListViewModel], whose
 * observers in [CrewMainFragment] open the dialogs and screens.
 */
@AndroidEntryPoint
class CrewListFragment : Hilt_CrewListFragment<FragmentCrewListBinding>(FragmentCrewListBinding::inflate) {

    /**
     * Owned by this fragment itself, so it is a separate instance from the parent's view models.
     */
    override val viewModel: CrewAssignViewModel by viewModels()
    /**
     * Owned by the parent fragment, so this page and the parent share one instance.
     * requireParentFragment throws if this page is not nested in a fragment.
     */
    val crewViewModel: CrewListViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Both adapters keep this fragment and call its click methods from row taps.
     */
    private val crewAdapter = CrewRowAdapter(this)
    private val employeeAdapter = EmployeeRowAdapter(this)

    /**
     * Each listener is registered on the parent's result manager with the parent as lifecycle
     * owner. They keep working while the parent is started, even when this page's view is gone. A
     * later registration of the same key on that manager replaces one of these.
     */
    override fun registerResultListeners() {
        val parent = requireParentFragment()
        // The whole result bundle goes to handleNewCrew. The flag is true for the create result
        // and false for the edit result.
        parent.setFragmentResultListener("key.create.crew.result") { _, bundle -> viewModel.handleNewCrew(bundle, true) }
        parent.setFragmentResultListener("key.edit.crew.result") { _, bundle -> viewModel.handleNewCrew(bundle, false) }
        // This runs only when the confirm flag is set and a Crew is under "crew.key". Loading is
        // shown before the delete starts. The job runs in the view model's scope, so it is tied to
        // the view model's life, not to this page's view.
        parent.setFragmentResultListener("confirm.delete.crew") { _, bundle ->
            val crew = bundle.confirmed<Crew>("crew.key") ?: return@setFragmentResultListener
            viewModel.showLoading()
            viewModel.viewModelScope.launch { viewModel.deleteCrewJob(crew) }
        }
        // This needs a confirmed User under "employee.key". If several crews list the user, only
        // the first matching crew in crewList is changed. A user in no crew is ignored.
        parent.setFragmentResultListener("confirm.remove.employee") { _, bundle ->
            val user = bundle.confirmed<User>("employee.key") ?: return@setFragmentResultListener
            // The employee leaves the crew that lists them: the crew is sent again without them.
            val crew = viewModel.crewList.firstOrNull { crew -> crew.users?.any { it.id == user.id } == true }
                ?: return@setFragmentResultListener
            // For example, a crew with members 4, 7 and 9, after removing user 7, is sent with ids
            // 4 and 9 plus its own name and id, through the edit path (false).
            val users = crew.users.orEmpty().filter { it.id != user.id }.map { Id(it.id) }
            viewModel.handleNewCrew(bundleOf("extra.crew" to NewCrew(crew.name, users = users, id = crew.id)), false)
        }
        // A refresh result reloads the crews. Its bundle is not read.
        parent.setFragmentResultListener("key.action.refresh.employee") { _, _ -> viewModel.loadCrews() }
    }

    /**
     * Returns the parcelable under key only when the bundle's confirm flag is true. A missing flag
     * counts as false, so the caller gets null and stops.
     */
    private inline fun <reified T : Parcelable> Bundle.confirmed(key: String): T? {
        if (!getBoolean("key.action.confirm.result", false)) return null
        // Android 13 and later use the typed getParcelable. Older releases read the value untyped,
        // and the safe cast turns a value of another type into null instead of throwing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, T::class.java)
        else @Suppress("DEPRECATION") (getParcelable<Parcelable>(key) as? T)
    }

    override fun setupRecyclerView() {
        binding.crewsRV.setupVerticalList(adapter = crewAdapter)
        binding.employeesRV.setupVerticalList(adapter = employeeAdapter)
    }

    override fun setupClickListeners() {
        binding.createCrewBtn.setOnSingleClick { CreateCrewClickAction(viewModel).invoke() }
    }

    /**
     * Each of these builds an action from the tapped item and this page's view model, then runs it
     * at once.
     */
    fun onEmployeeClicked(user: User) = PostUserIdAction(viewModel, user).invoke()

    fun onEditCrewClicked(crew: Crew) = EditCrewAction(crew, viewModel).invoke()

    fun onDeleteCrewClicked(crew: Crew) = PostCrewAction(crew, viewModel).invoke()

    fun onEmployeeRemoved(user: User) = PostUserAction(viewModel, user).invoke()

    /**
     * The base implementation runs first. Every observer here uses viewLifecycleOwner, so it stops
     * when the view is destroyed and is added again with a new view.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.crews.observe(viewLifecycleOwner) { crewAdapter.submit(it) }
        viewModel.users.observe(viewLifecycleOwner) { employeeAdapter.submit(it) }
        viewModel.canCreateCrew.observe(viewLifecycleOwner) { binding.createCrewBtn.isVisible = it }
        // Messages are string resource ids shown one per line. For example, two ids give two
        // lines, and an empty list hides the warning.
        viewModel.errorMessages.observe(viewLifecycleOwner) { messages ->
            binding.unassignedWarningTV.isVisible = messages.isNotEmpty()
            binding.unassignedWarningTV.text = messages.joinToString("\n") { getString(it) }
        }
        // This and the observers below copy each page request into the shared parent view model. A
        // null crew or user selection is skipped, so the parent's value stays as it was.
        viewModel.crewDialogRequest.observe(viewLifecycleOwner) { crewViewModel.crewDialogEvent.value = it }
        viewModel.crewSelected.observe(viewLifecycleOwner) { crew -> crew?.let { crewViewModel.editCrewEvent.value = it } }
        viewModel.userSelected.observe(viewLifecycleOwner) { user -> user?.let { crewViewModel.userEvent.value = it } }
        viewModel.toastMessage.observe(viewLifecycleOwner) { crewViewModel.employeeIdToEdit.value = it }
        // The update is split into its three parts and sent again as a Triple. A null user list
        // becomes an empty one.
        viewModel.punchUpdate.observe(viewLifecycleOwner) { (punches, index, users) ->
            crewViewModel.punchesDialogEvent.value = Triple(punches, index, users.orEmpty())
        }
        viewModel.smsIntent.observe(viewLifecycleOwner) { startIntentWithFallback(it) }
    }
}

/** One row per crew: its name, Edit and Delete, and its members, each with Remove. */
class CrewRowAdapter(private val screen: CrewListFragment) : RecyclerView.Adapter<CrewRowAdapter.Row>() {
    private var crews: List<Crew> = emptyList()

    /**
     * Replaces the whole list and redraws every row, with no per-item diff.
     */
    fun submit(list: List<Crew>) {
        crews = list
        notifyDataSetChanged()
    }

    class Row(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    override fun getItemCount() = crews.size

    /**
     * Each row starts as an empty vertical LinearLayout that is filled in onBindViewHolder. It is
     * as wide as the list and as tall as its children.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val crew = crews[position]
        val context = holder.layout.context
        // Read on every bind. Editing is allowed only when the stored user, its permissions, the
        // crew permissions and editCrew are all present and editCrew is true. A null anywhere in
        // that chain hides the buttons.
        val canEdit = screen.viewModel.appPreferences.user?.permissions?.crew?.editCrew == true
        // Holders are reused, so the previous crew's views are cleared first. Otherwise a rebound
        // row would keep the old names and buttons.
        holder.layout.removeAllViews()
        holder.layout.addView(MaterialTextView(context).apply { text = crew.name })
        holder.layout.addView(MaterialButton(context).apply {
            setText(R.string.edit)
            // GONE rather than INVISIBLE, so hidden buttons take no space in the row.
            visibility = if (canEdit) View.VISIBLE else View.GONE
            setOnSingleClick { screen.onEditCrewClicked(crew) }
        })
        holder.layout.addView(MaterialButton(context).apply {
            setText(R.string.delete)
            visibility = if (canEdit) View.VISIBLE else View.GONE
            setOnSingleClick { screen.onDeleteCrewClicked(crew) }
        })
        // Each member adds a name and a Remove button. For example, a crew of 3 members ends with
        // 3 + 2 × 3 = 9 children. Anyone can tap the name, but Remove shows only with edit rights.
        crew.users.orEmpty().forEach { user ->
            holder.layout.addView(MaterialTextView(context).apply {
                text = user.name
                setOnSingleClick { screen.onEmployeeClicked(user) }
            })
            holder.layout.addView(MaterialButton(context).apply {
                setText(R.string.RemoveEmployee)
                visibility = if (canEdit) View.VISIBLE else View.GONE
                setOnSingleClick { screen.onEmployeeRemoved(user) }
            })
        }
    }
}

/** The employees in no crew, one name per row. */
class EmployeeRowAdapter(private val screen: CrewListFragment) : RecyclerView.Adapter<EmployeeRowAdapter.Row>() {
    private var users: List<User> = emptyList()

    /**
     * Like the crew adapter, this swaps the whole list and redraws every row.
     */
    fun submit(list: List<User>) {
        users = list
        notifyDataSetChanged()
    }

    /**
     * Each row is a single text view that takes the full list width.
     */
    class Row(val text: MaterialTextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(MaterialTextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val user = users[position]
        holder.text.text = user.name
        // The listener is set on every bind, so a reused row opens the user it now shows.
        holder.text.setOnSingleClick { screen.onEmployeeClicked(user) }
    }
}
