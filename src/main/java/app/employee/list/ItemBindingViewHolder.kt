/*
 * Plain holder that exposes a text-only row binding for an adapter to fill.
 */
package app.employee.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextOnlyBinding2

class ItemBindingViewHolder(val binding: TextOnlyBinding2) :  RecyclerView.ViewHolder(binding.root)
