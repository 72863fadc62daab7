/*
 * Displays a list of Int values as text rows. Each item is passed to TextView.setText(Int), which
 * treats it as a string resource id. Items are compared with the diff callback the caller
 * supplies.
 */
package app.employees

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelFrameBinding
import punch.binding.BindingViewHolder
import app.views.ChildViews
import com.solrolio.R
import com.google.android.material.textview.MaterialTextView

class FrameTextAdapter(diff: DiffUtil.ItemCallback<Int>) :
    ListAdapter<Int, RecyclerView.ViewHolder>(diff) {

    override fun onCreateViewHolder(p: ViewGroup, vt: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(p.context).inflate(R.layout.label_frame, p, false)
        // Only this one child is needed; if it is absent the exception names its resource.
        val text = ChildViews.find(v, 2131363426) as MaterialTextView?
        if (text == null) {
            val resourceName = v.resources.getResourceName(2131363426)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val bind = LabelFrameBinding(v as FrameLayout, text)
        return BindingViewHolder(bind)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, pos: Int) {
        val bh = h as BindingViewHolder
        // Every list value must be a valid string resource id, or setText throws
        // Resources.NotFoundException.
        bh.binding.text.setText(getItem(pos))
    }
}
