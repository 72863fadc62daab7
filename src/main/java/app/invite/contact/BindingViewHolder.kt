/*
 * Wraps a TextFrameBinding as a RecyclerView row whose item view is the binding's root.
 */
package app.invite.contact

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextFrameBinding

class BindingViewHolder(val binding: TextFrameBinding) : RecyclerView.ViewHolder(binding.root)
