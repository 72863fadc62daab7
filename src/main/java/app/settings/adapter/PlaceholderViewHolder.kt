/*
 * Wraps a given view as a RecyclerView holder with no binding or extra state.
 */
package app.settings.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
