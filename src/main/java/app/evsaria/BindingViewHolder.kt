/*
 * Row holder exposing a TitleBodyBinding whose root becomes the item view.
 */
package app.evsaria

import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleBodyBinding

class BindingViewHolder(val binding: TitleBodyBinding)
    : RecyclerView.ViewHolder(binding.root)
