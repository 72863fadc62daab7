/*
 * Holds a swipe-card row binding plus the callback that ProjectDateAction calls with the row's
 * project.
 */
package app.project.ui

import androidx.recyclerview.widget.RecyclerView

import com.solrolio.entity.project.Project

import app.binding.SwipeCardBinding

class DateViewHolder(val binding: SwipeCardBinding, val selectionListener: (project: Project) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context
}
