/*
 * Binds ZenmeBexItem rows to radio-style list rows, with ListAdapter and ZenmeBexDiffCallback
 * handling list diffing. onCreateViewHolder inflates item_clock_in_type_row, looks up six child
 * views, and wraps them in a RadioRowBinding inside a ZenmeBexViewHolder. onBindViewHolder fills
 * the icon, texts, check state and highlight tag, then attaches single-click handlers to the radio
 * button and the row root. The payload overload lets a "PAYLOAD_CHECKED" change refresh only the
 * selection state instead of rebinding the whole row.
 */
package app.clockin3

import actions.BoundItemAction
import app.ui.setOnSingleClick
import app.ui.setOnSingleClickButton
import app.binding.RadioRowBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings

import zenmebex.adapter.ZenmeBexClickHandler
import zenmebex.adapter.ZenmeBexViewHolder
import app.diff.ZenmeBexDiffCallback

import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView

class ZenmeBexAdapter(
    private val onItemSelected: ItemSelectedListener
) :
ListAdapter<ZenmeBexItem, ZenmeBexViewHolder>(ZenmeBexDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZenmeBexViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_clock_in_type_row, parent, false)
        // Id of the first required child that could not be found
        var missingId = R.id.guideline
        // Each lookup first sets missingId to the view it is about to search for, so a failed
        // lookup falls through with that id; for example, if icon is absent, the exception names
        // R.id.icon.
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
            missingId = R.id.highlightTag
            val highlightTag = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.highlightTag)
            if (highlightTag != null) {
                missingId = R.id.icon
                val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon)
                if (icon != null) {
                    missingId = R.id.radioBtn
                    val radioBtn = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.radioBtn)
                    if (radioBtn != null) {
                        missingId = R.id.subTitle
                        val subTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.subTitle)
                        if (subTitle != null) {
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title)
                            if (title != null) {
                                // The cast requires the row layout's root to be a ConstraintLayout
                                // and throws ClassCastException otherwise.
                                val binding = RadioRowBinding(view as ConstraintLayout, highlightTag, icon, radioBtn, subTitle, title)
                                return ZenmeBexViewHolder(binding, onItemSelected)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full "package:type/name" form for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ZenmeBexViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.icon.setImageResource(item.icon)
        binding.title.setText(item.title)
        binding.subTitle.setText(item.subTitle)
        binding.radioBtn.isChecked = item.isSelected
        // GONE removes the tag from the layout rather than only hiding it, so the row's other
        // views can take its space.
        binding.highlightTag.visibility = if (item.isHighlightVisible) View.VISIBLE else View.GONE
        binding.highlightTag.setText(item.highLightLabel)
        // The holder's selection state is refreshed here as well, so the click handlers wired
        // below work with the same item that was just bound.
        holder.updateSelection(item)
        binding.radioBtn.setOnSingleClickButton(BoundItemAction(holder, item, 2))
        binding.root.setOnSingleClick(ZenmeBexClickHandler(holder, item))
    }

    override fun onBindViewHolder(
        holder: ZenmeBexViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full change, so the whole row is rebound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                // Any payload other than "PAYLOAD_CHECKED" is ignored, leaving the row as it was.
                if (payload == "PAYLOAD_CHECKED") {
                    val item: ZenmeBexItem? = getItem(position)
                    holder.updateSelection(item)
                    // If the item is null, the comparison with true leaves the button unchecked.
                    holder.binding.radioBtn.isChecked = item?.isSelected == true
                }
            }
        }
    }
}
