/*
 * Row holder for a swipe-card pair, whose selectionListener ProjectSelectionAction calls with the
 * bound project.
 */
package app.project.ui

import androidx.recyclerview.widget.RecyclerView

import com.solrolio.entity.project.Project

import app.binding.SwipeCardPairBinding

class SelectionViewHolder(val binding: SwipeCardPairBinding, val selectionListener: (project: Project) -> Unit) :
    RecyclerView.ViewHolder(binding.root)
