package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.CheckItemBinding
import com.solrolio.R

/**
 * A custom [ArrayAdapter] that displays a list of strings in a single-choice layout
 * with a checkbox indicating the selected item.
 *
 * @param context The context used to inflate the layout and access resources.
 * @param items The list of strings to display in the adapter.
 */
class SingleChoiceAdapter(context: Context, val items: MutableList<String>) : ArrayAdapter<String>(context, 0, items) {

    // Public variable to track the selected position
    var selectedPosition = -1 // Default to no selection

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflate the layout using ViewBinding
        val binding = if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            // Passing false lets the ListView attach the row itself.
            CheckItemBinding.bind(inflater.inflate(R.layout.check_item, parent, false))
        } else {
            // A recycled row is rebound rather than re-inflated, so every field set below must be
            // reset each call.
            CheckItemBinding.bind(convertView)
        }

        // Get the item at the current position
        val item = getItem(position)

        // Bind the data to the views
        binding.label.text = item

        // Configure the CheckBox
        binding.checkBox.apply {
            setOnCheckedChangeListener(null) // Remove previous listener to avoid recycling issues
            // Changing selectedPosition does not redraw anything; rows show it only when getView
            // runs again, for example after notifyDataSetChanged.
            isChecked = position == selectedPosition // Check only the selected item
        }

        return binding.root
    }
}
