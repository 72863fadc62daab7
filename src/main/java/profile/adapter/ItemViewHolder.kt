/*
 * Wraps an item view in a RecyclerView holder that adds no behaviour.
 */
package profile.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
