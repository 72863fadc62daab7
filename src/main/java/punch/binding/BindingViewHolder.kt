package punch.binding

import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelFrameBinding

// Stores the binding instance and exposes it to adapter callbacks.
class BindingViewHolder(val binding: LabelFrameBinding) : RecyclerView.ViewHolder(binding.root)
