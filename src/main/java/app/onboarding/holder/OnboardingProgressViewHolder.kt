/*
 * Holds a ProgressFrameBinding and uses its root view as the row's item view.
 */
package app.onboarding.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressFrameBinding

class OnboardingProgressViewHolder(
    val binding: ProgressFrameBinding
): RecyclerView.ViewHolder(binding.rootView)
