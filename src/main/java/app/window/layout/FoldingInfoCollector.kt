/*
 * Watches window layout changes for the activity and applies each distinct folding feature to the
 * host's view. collect builds a layout flow from the host's tracker and the activity.
 * FoldingInfoFlow reduces each update to its first folding feature, and distinctUntilChanged drops
 * repeats. FoldingInfoApplier then sets the feature on the view, animates the view and requests a
 * new layout.
 */
package app.window.layout

import android.app.Activity
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.z_2
import app.animation.CrewRepository
import app.animation.CubicBezierInterpolator
import app.animation.DefaultAnimatorItem
import hj.h0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class FoldingInfoCollector(
    private val host: FoldingActivityHost,
    private val activity: Activity
) {

    /**
     * Suspends while the layout flow emits, and cancelling the calling coroutine stops collection.
     */
    suspend fun collect() {
        val tracker = host.tracker
        val layoutFlow = h0_2(
            z_2(
                tracker,
                activity,
                null
            )
        )
        val foldingFlow = FoldingInfoFlow(layoutFlow, host)
        // distinctUntilChanged compares features with equals, so an update that repeats the
        // previous folding feature triggers no animation or layout pass.
        foldingFlow.distinctUntilChanged().collect(FoldingInfoCollector.FoldingInfoApplier(host))
    }

    private class FoldingInfoApplier(
        private val host: FoldingActivityHost
    ) : FlowCollector<FoldingFeature> {

        override suspend fun emit(value: FoldingFeature) {
            // If the host has no state at this moment, the feature is dropped and is not applied
            // later, even when the same feature arrives again.
            host.state?.let { state ->

                val view = state.view
                view.feature = value

                // Uses duration 300 and cubic Bezier control points (0.2, 0) and (0, 1) for the
                // view's transition to the new feature.
                val animator = DefaultAnimatorItem().apply {
                    duration = 300
                    interpolator = CubicBezierInterpolator.create(
                        x1 = 0.2f,
                        y1 = 0.0f,
                        x2 = 0.0f,
                        y2 = 1.0f
                    )
                }

                CrewRepository.animate(
                    obj = view,
                    animatorItem = animator
                )

                view.requestLayout()
            }
        }
    }

    // Emits the first folding feature of each layout update, skipping updates without one.
    private class FoldingInfoFlow(
        private val flow: Flow<WindowLayoutInfo>,
        private val host: FoldingActivityHost
    ) : Flow<FoldingFeature> {

        override suspend fun collect(collector: FlowCollector<FoldingFeature>) {
            flow.collect(
                object : FlowCollector<WindowLayoutInfo> {
                    override suspend fun emit(value: WindowLayoutInfo) {
                        val feature = value.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()

                        if (feature != null) {
                            collector.emit(feature)
                        }
                    }
                }
            )
        }
    }
}
