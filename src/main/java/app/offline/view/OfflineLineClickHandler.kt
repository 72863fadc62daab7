/*
 * On click, refreshes an offline line inside the view's lifecycle coroutine scope. It marks
 * visibility as pending, starts an endless rotation on the progress icon, stores that animator on
 * the view, waits half a second, then asks the view to refresh and clears the pending flag.
 */
package app.offline.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.solrolio.view.customView.offline.OfflineLineView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OfflineLineClickHandler(private val view: OfflineLineView) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // If no lifecycle owner is found from the view tree, the click is ignored.
        view.findViewTreeLifecycleOwner()?.let { owner ->
            owner.lifecycleScope.launch {
                view.visibilityPending = true
                // Spin the progress icon endlessly
                val animator = ObjectAnimator.ofFloat(view.binding.offlineProgressBar, "rotation", 0f, 360f)
                animator.duration = 1000L
                animator.interpolator = LinearInterpolator()
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.RESTART
                animator.start()
                // This handler never stops the infinite animator; it only stores it on the view.
                view.animator = animator
                // If the owner's scope is cancelled during this delay, the refresh never runs and
                // visibilityPending stays true.
                delay(500L)
                view.onRefreshBtnClicked()
                view.visibilityPending = false
            }
        }
    }
}
