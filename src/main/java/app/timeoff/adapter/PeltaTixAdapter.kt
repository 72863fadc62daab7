/*
 * Displays time-off policy rows. onCreateViewHolder inflates the row layout and looks up each
 * required child view, throwing if any is absent. onBindViewHolder fills the title and pay-type
 * text, shows either the bottom group or the other label, and sets the switch. Switch toggles and
 * row clicks go through listener objects that wrap the holder and the bound policy, and the holder
 * carries both adapter callbacks.
 */
package app.timeoff.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import com.solrolio.databinding.ItemTimeOffPolicyBinding
import app.ui.setOnSingleClick
import app.ui.setVisibleOrGone
import app.ui.timeoff.ClickDispatchLambda
import app.ui.timeoff.SelectableItemViewHolder
import app.ui.timeoff.PeltaTixToggleListener
import com.solrolio.entity.peltaTix.PeltaTix
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import peltatix.PeltaTixDiffCallback

/**
 * ListAdapter diffs each submitted list with PeltaTixDiffCallback. Both listeners are handed
 * to every view holder it creates.
 */
class PeltaTixAdapter(val onItemClicked: (PeltaTix) -> Unit,val onItemToggleChanged: (Boolean, PeltaTix) -> Unit) : ListAdapter<PeltaTix, SelectableItemViewHolder>(
    PeltaTixDiffCallback()
) {
    override fun onBindViewHolder(holder: SelectableItemViewHolder, position: Int) {
        val policy = getItem(position)
        val binding = holder.binding
        binding.policyTitleTV.text = policy.title
        // Picks the pay-type text from two flags: both set takes the first branch, paid only the
        // second, unpaid only the third, and neither the last. For example, isPaid true with
        // isUnpaid false selects the second branch.
        val payTypeTextRes = if (policy.isPaid && policy.isUnpaid) 2132018720
            else if (policy.isPaid) 2132018719
            else if (policy.isUnpaid) 2132018722
            else 2132017717
        binding.payTypeTV.setText(payTypeTextRes)
        // An exact, case-sensitive match. When true, the bottom group is hidden and the other
        // label is shown instead.
        val isOther = policy.type == "other"
        binding.bottomGroup.setVisibleOrGone(!isOther)
        binding.otherLabelTV.setVisibleOrGone(isOther)
        val policySwitch = binding.policySwitch
        // Detach the previous listener so setting the checked state does not report a toggle
        if (holder.checkedChangeListener != null) {
            policySwitch.setOnCheckedChangeListener(null)
        }
        policySwitch.isChecked = policy.isEnabled
        // Creates a new listener on every bind, capturing the current policy. Storing it on the
        // holder lets the next bind detach it before changing isChecked.
        val toggleListener = PeltaTixToggleListener(holder, policy)
        holder.checkedChangeListener = toggleListener
        policySwitch.setOnCheckedChangeListener(toggleListener)
        // The row click handler is also replaced on every bind, so a click reports the policy
        // bound most recently.
        binding.root.setOnSingleClick(ClickDispatchLambda(holder, policy, 0))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558724, parent, false)
        // Bind the row's views; missingId tracks the first required view that is absent
        var missingId = 2131362307
        // Each lookup runs only after the previous one succeeds. Eight views are required, but
        // three of them are only checked for presence and are not passed to the binding.
        val bottomGroup = ViewBindings.findChildViewById<Group>(view, 2131362307)
        if (bottomGroup != null) {
            missingId = 2131363076
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363076) != null) {
                missingId = 2131363143
                if (ViewBindings.findChildViewById<Barrier>(view, 2131363143) != null) {
                    missingId = 2131363428
                    val otherLabelTV = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363428)
                    if (otherLabelTV != null) {
                        missingId = 2131363560
                        val policySwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, 2131363560)
                        if (policySwitch != null) {
                            missingId = 2131363561
                            val policyTitleTV = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363561)
                            if (policyTitleTV != null) {
                                missingId = 2131364129
                                val payTypeTV = ViewBindings.findChildViewById<MaterialTextView>(view, 2131364129)
                                if (payTypeTV != null) {
                                    missingId = 2131364131
                                    if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131364131) != null) {
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type fails here with a
                                        // ClassCastException.
                                        val binding = ItemTimeOffPolicyBinding(
                                            view as ConstraintLayout,
                                            bottomGroup,
                                            otherLabelTV,
                                            policySwitch,
                                            policyTitleTV,
                                            payTypeTV
                                        )
                                        return SelectableItemViewHolder(binding,onItemClicked,onItemToggleChanged)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the first missing id into its resource name for the message. Creation then fails
        // with a NullPointerException instead of returning a holder.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
