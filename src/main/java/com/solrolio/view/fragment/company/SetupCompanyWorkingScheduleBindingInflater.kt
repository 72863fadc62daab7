/*
 * Inflates the company working-schedule layout and wraps it in its view binding; the object is
 * itself a three-argument function (inflater, optional parent, attach flag), so it can be handed
 * to the fragment's base class as a binding factory. The root is always inflated unattached and,
 * if asked, added to the parent afterwards. Every required child is then checked by ID in a fixed
 * order. Most checks only prove the view exists and keep nothing. Thirteen views go to the binding
 * constructor positionally: the root, four switches, two image buttons, the scroll view, the
 * recycler and four text views.
 */
package com.solrolio.view.fragment.company

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.solrolio.databinding.FragmentSetupCompanyWorkingScheduleBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView

/**
 * Holds no state, so the single instance can serve every fragment instance and every call.
 */
object SetupCompanyWorkingScheduleBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSetupCompanyWorkingScheduleBinding> {
    /**
     * Builds the binding in one pass: inflate, optional attach, validate each child, then
     * construct; any failure throws before a binding exists, so callers never receive a partly
     * filled one.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSetupCompanyWorkingScheduleBinding {
        // Passing parent with attachToRoot false lets the parent supply layout params while still
        // returning the layout's own root; with true, inflate would return the parent and the
        // later ConstraintLayout cast would apply to the wrong view.
        val rootView = inflater.inflate(2131558620, parent, false)
        // A true attach flag needs a non-null parent; with a null parent the !! throws
        // NullPointerException after inflation.
        if (attachToParent) parent!!.addView(rootView)
        // Every required child view is looked up in layout order; the first missing one fails with its resource name.
        var id = 2131362192
        // The result is discarded: this lookup, like every unassigned one below, only enforces
        // that the view is present.
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131362193
        // In the fragment this switch drives AfterHoursSwitchListener and mirrors
        // afterHoursModeEnabled.
        val muteSwitch = ViewBindings.findChildViewById<View>(rootView, id) as MaterialSwitch?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131362194
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131362261
        // Held and cast as an AppCompatImageButton; the fragment gives it the top inset margin and
        // the back action.
        val backBtnCard = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatImageButton?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131362421
        // The fragment writes workingHoursStartText here and opens the start-time picker flow when
        // it is tapped.
        val clockInSelectedText = ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131362425
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131362444
        // Receives workingHoursEndText and opens the end-time flow on tap.
        val clockOutSelectedText = ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131362445
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131362624
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131362718
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131362719
        // The fragment attaches EarlyBirdSwitchListener and mirrors earlyBirdModeEnabled here.
        val notifySwitch = ViewBindings.findChildViewById<View>(rootView, id) as MaterialSwitch?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131362720
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131363345
        // Also an image button; the fragment gives it the bottom inset and starts the setup check
        // from it.
        val nextBtnCard = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatImageButton?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131363785
        // The fragment adds bottom padding to this scroll view so content can scroll clear of the
        // next button.
        val scrollView = ViewBindings.findChildViewById<View>(rootView, id) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364104
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364105
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364111
        ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364113
        // The fragment toggles this list's visibility from travelTimeEnabledFlag and fills it from
        // the travel-time adapter.
        val travelTimeOptionsRv = ViewBindings.findChildViewById<View>(rootView, id) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364118
        // The fragment wires this switch to AutoClockOutSwitchListener, mirrors travelTimeEnabled
        // into it, and copies its switchMinWidth into the travel-time adapter.
        val darkModeSwitch = ViewBindings.findChildViewById<View>(rootView, id) as MaterialSwitch?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364119
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364138
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364139
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364141
        ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364142
        // The fragment attaches UnpaidBreaksSwitchListener and mirrors unpaidBreaksEnabled here.
        val vibrateSwitch = ViewBindings.findChildViewById<View>(rootView, id) as MaterialSwitch?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364143
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364146
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364147
        // Shows the formatted unpaid break minutes and opens the break editor on tap.
        val unpaidBreaksSelectedText = ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364232
        // Receives workingDaysText and starts the working-days flow on tap.
        val workingDaysTV = ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364238
        ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364240
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364241
        ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        id = 2131364242
        ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        // The root cast holds only while the layout's top element is a ConstraintLayout. The
        // arguments are positional, so their order must match the binding constructor's parameter
        // list exactly.
        return FragmentSetupCompanyWorkingScheduleBinding(
            rootView as ConstraintLayout,
            muteSwitch,
            backBtnCard,
            clockInSelectedText,
            clockOutSelectedText,
            notifySwitch,
            nextBtnCard,
            scrollView,
            travelTimeOptionsRv,
            darkModeSwitch,
            vibrateSwitch,
            unpaidBreaksSelectedText,
            workingDaysTV
        )
    }
}
