/*
 * Adapter that shows punch-in types as radio rows in a RecyclerView and diffs the list with
 * ZenmeBexDiffCallback. onCreateViewHolder inflates the row and builds the binding by hand, and it
 * stops at once if a child view is missing. A full bind fills in the icon, the texts, the check
 * state and the highlight tag, and it attaches click handlers that call the holder's callbacks. A
 * bind with payloads only refreshes the check state and background when it gets "PAYLOAD_CHECKED".
 */
package app.clockin4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.binding.RadioOptionBinding2
import zenmebex.adapter.ZenmeBexViewHolder
import app.diff.ZenmeBexDiffCallback
import app.ui.setOnSingleClick
import app.ui.setOnSingleClickButton
import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem
import com.solrolio.entity.user.User
import com.solrolio.enums.PunchInType
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView

/**
 * The two callbacks are not called here; each new holder gets them, and the handlers attached
 * during binding call the holder's copies.
 */
class ZenmeBexAdapter(
	val onItemSelected: (PunchInType) -> Unit,
	val onHowItWorksClicked: (PunchInType) -> Unit
) : ListAdapter<ZenmeBexItem, ZenmeBexViewHolder>(ZenmeBexDiffCallback()) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZenmeBexViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.radio_option, parent, false)
		// Each child view is looked up in turn; the first one missing is reported
		var missingId = 2131363016
		if (ViewBindings.findChildViewById<Guideline>(view, 2131363016) != null) {
			missingId = 2131363060
			val highlightTag = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363060)
			if (highlightTag != null) {
				missingId = 2131363061
				val hintTV = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363061)
				if (hintTV != null) {
					missingId = 2131363087
					val iconIV = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363087)
					if (iconIV != null) {
						missingId = 2131363694
						val radioBtn = ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131363694)
						if (radioBtn != null) {
							missingId = 2131363938
							val subTitleTV = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363938)
							if (subTitleTV != null) {
								missingId = 2131364056
								val titleTV = ViewBindings.findChildViewById<MaterialTextView>(view, 2131364056)
								if (titleTV != null) {
									// The cast expects the inflated layout's root to be a
									// ConstraintLayout; any other root type throws
									// ClassCastException here.
									val binding = RadioOptionBinding2(
										view as ConstraintLayout,
										highlightTag,
										hintTV,
										iconIV,
										radioBtn,
										subTitleTV,
										titleTV
									)
									return ZenmeBexViewHolder(
										binding,
										onItemSelected,
										onHowItWorksClicked
									)
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. getResourceName turns the ID into a readable
		// name for the exception message.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onBindViewHolder(holder: ZenmeBexViewHolder, position: Int) {
		val item = getItem(position)
		val binding = holder.binding
		binding.iconIV.setImageResource(item.icon)
		binding.titleTV.setText(item.title)
		binding.subTitleTV.setText(item.subTitle)
		binding.radioBtn.isChecked = item.isSelected
		val highlightAuto = holder.highlightAuto
		// The holder's highlightAuto flag picks which of two string resources the tag shows. It
		// also picks which rule below decides whether the tag is visible.
		binding.highlightTag.setText(if (highlightAuto) 2132018749 else 2132017479)
		// The tag marks either the AUTO option or the user's default punch-in type
		binding.highlightTag.visibility = if (highlightAuto) {
			if (item.type == PunchInType.AUTO) View.VISIBLE else View.GONE
		} else {
			val type = item.type
			// If there is no store or no user, the right-hand side is null, so the tag stays gone
			// for any non-null type.
			val user: User? = holder.userStore?.getUser()
			if (type == user?.defaultPunchInType) View.VISIBLE else View.GONE
		}
		holder.applySelectionBackground(item)
		// Handlers are attached again on every full bind so that a recycled holder reports the
		// item it now shows; tapping the row or the radio button both report a selection.
		binding.hintTV.setOnSingleClick { holder.onHowItWorksClicked(item.type) }
		binding.radioBtn.setOnSingleClickButton { holder.onItemSelected(item.type) }
		binding.root.setOnSingleClick { holder.onItemSelected(item.type) }
	}

	override fun onBindViewHolder(
		holder: ZenmeBexViewHolder,
		position: Int,
		payloads: MutableList<Any?>
	) {
		// An empty payload list means a plain rebind, such as a first bind or an untargeted
		// change, so the full bind runs.
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position)
		} else {
			payloads.forEach {
				// Only the "PAYLOAD_CHECKED" marker is handled; any other payload value leaves the
				// row unchanged.
				if (it == "PAYLOAD_CHECKED") {
					val item = getItem(position)
					holder.applySelectionBackground(item)
					// The safe call means a null item shows as unchecked.
					holder.binding.radioBtn.isChecked = item?.isSelected == true
				}
			}
		}
	}
}
