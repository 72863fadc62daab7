/*
 * Holds a CircularProgressBinding row whose scroll animation grows it from zero scale and zero
 * opacity to full size.
 */
package app.punch.adapter2

import android.animation.Animator
import android.animation.ObjectAnimator
import app.binding.CircularProgressBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class AnimatedPunchViewHolder(
    val binding: CircularProgressBinding,
    adapter: FlexibleAdapter<*>,
) : FlexibleViewHolder(binding.root, adapter, false) {

    // Fades and scales the item in from nothing.
    override fun scrollAnimators(animators: MutableList<Animator>, position: Int, isForward: Boolean) {
        itemView.apply {
            // Alpha is set to zero before the animators start, so the row does not show at full
            // opacity before the fade begins.
            alpha = 0f
            animators.add(ObjectAnimator.ofFloat(this, "alpha", 0f, 1f))
            animators.add(ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f))
            animators.add(ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f))
        }
    }

}
