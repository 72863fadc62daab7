/*
 * Shows Int items as single text rows. The inflated root is itself the MaterialTextView, and each
 * item goes to its resource-id setText.
 */
package app.employees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextOnlyBinding2
import app.employee.list.ItemBindingViewHolder
import com.google.android.material.textview.MaterialTextView

class IntTextAdapter(diff: DiffUtil.ItemCallback<Int>) :
    ListAdapter<Int, RecyclerView.ViewHolder>(diff) {

    override fun onCreateViewHolder(p: ViewGroup, vt: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(p.context).inflate(2131558662, p, false)
        if (v == null) throw NullPointerException("rootView")
        // The root must be a MaterialTextView; the binding holds nothing but that root.
        val binding = TextOnlyBinding2(v as MaterialTextView)
        return ItemBindingViewHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, pos: Int) {
        val r = (h as ItemBindingViewHolder).binding.rootView
        // getItem returns an Int, so this is the resource-id overload of setText, not a number
        // shown as text.
        r.setText(getItem(pos))
    }
}
