/*
 * Hosts the project clock-in/out controls: a button with a Lottie animation, an employee card, a
 * timer text and three "see all" cards, bound into a ViewProjectClockInOutActionBinding built by
 * hand from checked findViewById lookups. Taps are forwarded through replaceable callback
 * properties that the listeners read at tap time. Two properties drive the views through custom
 * setters: timerValue writes the timer text, and clockInOutEnabled switches between the main group
 * and the horizontal card. binding has to exist before either setter runs, and it does, because
 * their initial values come from initializers that bypass the setters.
 */
package com.solrolio.view.customView.project

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.solrolio.R
import com.solrolio.entity.user.User
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import databinding.ViewProjectClockInOutActionBinding
import app.preferences.flow.AppPreferences
import app.ui.callbacks2.ProjectClockInOutActionBase
import n5.StringUtils
import app.ui.setOnSingleClick

class ProjectClockInOutActionView(context: Context, attr: AttributeSet?) :
    ProjectClockInOutActionBase(context, attr) {

    var onClockInOutBtnClicked: () -> Unit = {}
    var onSeeAllClockInsBtnClicked: () -> Unit = {}
    /**
     * Receives the value of clockInOutEnabled at the moment of the tap, not the value it had at
     * construction.
     */
    var onClockInOutEmployeeBtnClicked: (Boolean) -> Unit = {}

    /**
     * The initial false is stored directly without calling the setter, so visibility is applied
     * only once something assigns this property; until then the layout's own visibility stands.
     */
    var clockInOutEnabled = false
        set(value) {
            field = value
            updateClockInOutVisibility()
        }

    var actionState = 0

    /**
     * The default goes into the backing field without running the setter, which is why init writes
     * it to timerTimeTV explicitly.
     */
    var timerValue: Spannable = StringUtils.getStringForSpannable("00:00 00")
        set(value) {
            field = value
            binding.timerTimeTV.text = value
        }

    lateinit var appPreferences: AppPreferences

    val binding: ViewProjectClockInOutActionBinding

    val currentUser: User?

    /** Which of the crew are clocked in here; ProjectDetailsFragment sets it and shows the cards for it. */
    var clockInState: ClockInState? = null

    init {
        val layoutInflater =
            LayoutInflater.from(context).inflate(R.layout.view_project_clock_in_out_action, this, false)
        addView(layoutInflater)

        val clockInOutBtn = layoutInflater.findViewById<MaterialCardView>(R.id.clockInOutBtn)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.clockInOutBtn))
        val clockInOutBtnAnimView = layoutInflater.findViewById<LottieAnimationView>(R.id.clockInOutBtnAnimView)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.clockInOutBtnAnimView))
        val clockInOutEmployeeCard = layoutInflater.findViewById<MaterialCardView>(R.id.clockInOutEmployeeCard)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.clockInOutEmployeeCard))
        val clockInOutEmployeeTV = layoutInflater.findViewById<MaterialTextView>(R.id.clockInOutEmployeeTV)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.clockInOutEmployeeTV))
        val mainClockInOutViewGroup = layoutInflater.findViewById<Group>(R.id.mainClockInOutViewGroup)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.mainClockInOutViewGroup))
        // Guideline lookups only check that the views are present; they are not passed to the
        // binding.
        layoutInflater.findViewById<Guideline>(R.id.mainHorizontalGuideline)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.mainHorizontalGuideline))
        layoutInflater.findViewById<Guideline>(R.id.mainVerticalGuideline)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.mainVerticalGuideline))
        val seeAllClockInsBigCard = layoutInflater.findViewById<MaterialCardView>(R.id.seeAllClockInsBigCard)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.seeAllClockInsBigCard))
        val seeAllClockInsHorizontalCard = layoutInflater.findViewById<MaterialCardView>(R.id.seeAllClockInsHorizontalCard)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.seeAllClockInsHorizontalCard))
        val seeAllClockInsSmallCard = layoutInflater.findViewById<MaterialCardView>(R.id.seeAllClockInsSmallCard)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.seeAllClockInsSmallCard))
        val timerTimeTV = layoutInflater.findViewById<MaterialTextView>(R.id.timerTimeTV)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.timerTimeTV))

        val rootView = layoutInflater as ConstraintLayout

        // Passed positionally, so this order must match the binding constructor's parameters.
        binding = ViewProjectClockInOutActionBinding(
            rootView,
            clockInOutBtn,
            clockInOutBtnAnimView,
            clockInOutEmployeeCard,
            clockInOutEmployeeTV,
            mainClockInOutViewGroup,
            seeAllClockInsBigCard,
            seeAllClockInsHorizontalCard,
            seeAllClockInsSmallCard,
            timerTimeTV
        )

        currentUser = appPreferences.getUser()

        binding.timerTimeTV.text = timerValue

        clockInOutBtn.setOnSingleClick {
            onClockInOutBtnClicked.invoke()
        }
        clockInOutEmployeeCard.setOnSingleClick {
            onClockInOutEmployeeBtnClicked.invoke(clockInOutEnabled)
        }
        // All three see-all cards share one callback; which of them the user can reach depends on
        // visibility, and the horizontal card is hidden whenever clockInOutEnabled is true.
        seeAllClockInsBigCard.setOnSingleClick {
            onSeeAllClockInsBtnClicked.invoke()
        }
        seeAllClockInsSmallCard.setOnSingleClick {
            onSeeAllClockInsBtnClicked.invoke()
        }
        seeAllClockInsHorizontalCard.setOnSingleClick {
            onSeeAllClockInsBtnClicked.invoke()
        }
    }

    /**
     * Example: true shows mainClockInOutViewGroup and sets the horizontal card to GONE, while
     * false sets the group to GONE and shows the horizontal card, so exactly one of the two is
     * visible after each call. A Group's visibility carries over to the views it references.
     */
    fun updateClockInOutVisibility() {
        with(binding) {
            mainClockInOutViewGroup.isVisible = clockInOutEnabled
            seeAllClockInsHorizontalCard.isGone = clockInOutEnabled
        }
    }

    // Restarts the button animation with the given animation resource.
    fun playAnimation(animationResId: Int) {
        with(binding.clockInOutBtnAnimView) {
            // Cancelling first stops whatever is running before the new resource is loaded and
            // played.
            cancelAnimation()
            setAnimation(animationResId)
            playAnimation()
        }
    }

    enum class ClockInState {
        NO_ONE_CLOCKED_IN,
        ALL_CLOCKED_IN,
        ALL_CLOCKED_IN_ANOTHER_PROJECT,
        ONLY_CURRENT_USER_CLOCKED_IN,
        ONLY_OTHER_USERS_CLOCKED_IN,
        CURRENT_AND_PART_OF_OTHER_USERS_CLOCKED_IN
    }
}
