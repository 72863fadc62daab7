/*
 * Shows one crew as a swipeable list row: its name, either a compact avatar group or a full
 * employee list, and edit and delete cards that depend on the stored user's crew permission.
 * setupView fills the row from a Crew each time it is bound, and taps on the edit, delete and
 * expand controls pass that crew to the matching public callback. Employee events from the inner
 * adapter go through relay objects that read this view's callback when the event happens. The row
 * listens to its swipe layout only while attached to a window.
 */
package com.solrolio.view.customView.crewListView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import base.BaseListItemView
import app.binding.EmployeeListBinding
import com.solrolio.R
import com.solrolio.entity.crew.Crew
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import app.employees.EmployeeListAdapter
import app.preferences.flow.AppPreferences
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.ui.unboxBooleanOrFalse

class CrewListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseListItemView(context, attrs), SwipeLayout.Listener {
    // region PREFERENCES
    lateinit var appPreferences: AppPreferences
    // endregion

    // region VARIABLES
    private val binding = EmployeeListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each callback starts as a no-op object, so a row bound before its owner assigns callbacks
     * ignores taps instead of failing.
     */
    var onEditCrewClicked: (Crew) -> Unit = DefaultEditCrewHandler
    var onDeleteCrewClicked: (Crew) -> Unit = DefaultDeleteCrewHandler
    var onExpandCrewClicked: (Crew) -> Unit = DefaultExpandCrewHandler
    var onEmployeeRemoved: (User) -> Unit = DefaultEmployeeRemoveHandler
    var onEmployeeClicked: (User) -> Unit = DefaultEmployeeClickHandler

    /**
     * These three are reached only through the employee adapter's relays, never from this row's
     * own controls.
     */
    var onOpenMapClicked: (Punch) -> Unit = DefaultOpenMapHandler
    var onEmployeeCallClicked: (String) -> Unit = DefaultEmployeeCallHandler
    var onEmployeeTextClicked: (String) -> Unit = DefaultEmployeeTextHandler

    /**
     * The relays hold this view rather than the lambdas, so callbacks reassigned after
     * construction still take effect. The init block touches the adapter, so it is created during
     * construction.
     */
    private val employeeAdapter: EmployeeListAdapter by lazy {
        EmployeeListAdapter(
            isSelectable = true,
            onEmployeeClicked = EmployeeClickedRelay(this),
            onEmployeeRemoved = EmployeeRemovedRelay(this),
            onOpenMapClicked = OpenMapRelay(this),
            onEmployeeCallClicked = EmployeeCallRelay(this),
            onEmployeeTextClicked = EmployeeTextRelay(this)
        )
    }
    // endregion

    // region INITIALIZATION AND CALLBACKS
    init {
        // The adapter is attached once here; setupView only submits new lists to it.
        binding.employeeRV.setupVerticalList(adapter = employeeAdapter)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removal on detach, so the swipe layout holds this row only while it is
        // attached.
        binding.swipe.addListener(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.swipe.removeListener(this)
    }

    override fun onMenuClosed(view: View) {
        super.onMenuClosed(view)
    }

    override fun onMenuOpened(view: View) {
        super.onMenuOpened(view)
    }

    override fun onSwipe(menuView: View, offset: Float) {
        super.onSwipe(menuView, offset)
        // Any positive offset, e.g. 0.5, hides the expand button but keeps its layout space; at 0
        // the button shows again.
        binding.expandedBtn.isInvisible = offset > 0
    }

    override fun onSwipeStateChanged(view: View, state: Int) {
        super.onSwipeStateChanged(view, state)
    }
    // endregion

    // region SETUP
    fun setupView(crew: Crew) {
        // appPreferences is lateinit and must be assigned before the first call, or reading it
        // below throws.
        with(binding) {
            title.text = crew.name
            // A null users list clears the avatar group and the employee list.
            crew.users.orEmpty().also {
                employeeAvatarGroup.setupView(it)
                employeeAdapter.submitList(it)
            }
            // An expanded crew gets the collapse label; a collapsed crew gets the expand label.
            binding.expandedBtn.text = binding.expandedBtn.context.getString(
                if (crew.isExpanded) R.string.employee_collapse_label
                else R.string.employee_expand_label
            )

            val expanded = crew.isExpanded
            // Edit and delete show only for a collapsed crew, and only when the nullable
            // permission chain gives true through unboxBooleanOrFalse.
            val isEditVisible =
                appPreferences.user?.permissions?.crew?.editCrew.unboxBooleanOrFalse() && !expanded
            editCard.isVisible = isEditVisible
            deleteCard.isVisible = isEditVisible

            // Exactly one of the two is visible: the avatar group when collapsed, the list when
            // expanded.
            employeeAvatarGroup.isVisible = !expanded
            employeeRV.isVisible = expanded

            // Listeners are replaced on every bind, so each one captures the crew just shown, and
            // a recycled row never reports its previous crew.
            editCard.setOnSingleClick {
                onEditCrewClicked(crew)
            }
            deleteCard.setOnSingleClick {
                onDeleteCrewClicked(crew)
            }
            // Only reports the tap. The row changes state only when setupView is called again with
            // a different isExpanded.
            binding.expandedBtn.setOnSingleClick {
                onExpandCrewClicked(crew)
            }
        }
    }
    // endregion

    // region DEFAULTS
    object DefaultEditCrewHandler : (Crew) -> Unit {
        /**
         * Ignores the crew; every default in this region likewise ignores its argument.
         */
        override fun invoke(p1: Crew) {}
    }

    object DefaultDeleteCrewHandler : (Crew) -> Unit {
        override fun invoke(p1: Crew) {}
    }

    object DefaultExpandCrewHandler : (Crew) -> Unit {
        override fun invoke(p1: Crew) {}
    }

    object DefaultEmployeeRemoveHandler : (User) -> Unit {
        override fun invoke(p1: User) {}
    }

    object DefaultEmployeeClickHandler : (User) -> Unit {
        override fun invoke(p1: User) {}
    }

    object DefaultOpenMapHandler : (Punch) -> Unit {
        override fun invoke(p1: Punch) {}
    }

    object DefaultEmployeeCallHandler : (String) -> Unit {
        override fun invoke(p1: String) {}
    }

    object DefaultEmployeeTextHandler : (String) -> Unit {
        override fun invoke(p1: String) {}
    }
    // endregion
}
