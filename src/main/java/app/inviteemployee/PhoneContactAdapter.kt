/*
 * Lists PhoneContact items as two row kinds picked by isHeader: a text-only header, and a contact
 * row with a radio button and the name to its right, both built in code. Submitted lists are
 * diffed with PhoneContactDiff. A full bind sets the text, the check state and the click action,
 * while a bind carrying the selection payload only rechecks the radio button.
 */
package app.inviteemployee

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioOptionBinding3
import app.binding.TextFrameBinding
import app.invite.contact.BindingViewHolder
import app.invite.contact.PhoneContactClickAction
import app.invite.contact.PhoneContactViewHolder
import app.ui.setOnSingleClick
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.solrolio.entity.contact.PhoneContact

/**
 * The phone's contacts under their letter headers; tapping a contact row toggles its selection
 * through [onContactClicked]. The payload "payload.change.contact.selected.state" redraws only the
 * row's radio button.
 */
class PhoneContactAdapter(
    private val onContactClicked: (PhoneContact) -> Unit
) : ListAdapter<PhoneContact, RecyclerView.ViewHolder>(PhoneContactDiff) {

    /**
     * Headers and contacts get separate view types, so a recycled holder is only reused for an
     * item of its own kind.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position).isHeader) HEADER else CONTACT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        if (viewType == HEADER) {
            val frame = FrameLayout(context)
            val name = MaterialTextView(context)
            frame.addView(name)
            return BindingViewHolder(TextFrameBinding(frame, name))
        }
        val row = ConstraintLayout(context)
        val title = TextView(context)
        // The generated id lets the title be constrained to the button's end. Because the button
        // is not clickable, it cannot toggle itself, and its check state only follows
        // contact.isSelected on bind.
        val radioButton = MaterialRadioButton(context).apply { id = android.view.View.generateViewId(); isClickable = false }
        row.addView(radioButton)
        row.addView(title)
        title.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { startToEnd = radioButton.id; topToTop = ConstraintLayout.LayoutParams.PARENT_ID }
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return PhoneContactViewHolder(
            RadioOptionBinding3(row, android.view.View(context), title, MaterialTextView(context), radioButton, MaterialTextView(context)),
            onContactClicked
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contact = getItem(position)
        when (holder) {
            is BindingViewHolder -> holder.binding.txtName.text = contact.name
            is PhoneContactViewHolder -> with(holder.binding) {
                tvTitle.text = contact.name
                radioButton.isChecked = contact.isSelected
                // The click action is rebuilt on each full bind, so a recycled row acts on the
                // contact it now shows, not the one it held before.
                rootView.setOnSingleClick(PhoneContactClickAction(holder, contact))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only a contact row whose payloads include this exact string takes the short path.
        // Headers, empty payload lists and any other payloads fall back to a full bind.
        if (holder is PhoneContactViewHolder && payloads.contains("payload.change.contact.selected.state")) {
            holder.binding.radioButton.isChecked = getItem(position).isSelected
        } else {
            onBindViewHolder(holder, position)
        }
    }

    private object PhoneContactDiff : DiffUtil.ItemCallback<PhoneContact>() {
        /**
         * A row is the same item only if its id, header flag and name all match, so a renamed
         * contact is diffed as removed and inserted.
         */
        override fun areItemsTheSame(oldItem: PhoneContact, newItem: PhoneContact) =
            oldItem.contactId == newItem.contactId && oldItem.isHeader == newItem.isHeader && oldItem.name == newItem.name

        /**
         * Contents differ whenever PhoneContact's equals says so, for example after isSelected
         * flips, and that row then rebinds.
         */
        override fun areContentsTheSame(oldItem: PhoneContact, newItem: PhoneContact) = oldItem == newItem
    }

    private companion object {
        const val HEADER = 0
        const val CONTACT = 1
    }
}
