/*
 * Gives each onboarding progress item state a stroke width dimension and a background color, with
 * COMPLETED and UPCOMING sharing one width.
 */
package com.solrolio.enums.onboarding

import com.solrolio.R

/**
 * Both fields hold resource IDs rather than pixel or color values, so they must be resolved
 * through resources before drawing.
 */
enum class OnboardingProgressItemState(
    val strokeWidth: Int,
    val backgroundColor: Int,
) {
    COMPLETED(
        R.dimen.onboarding_progress_item_active_size,
        R.color.color_onboarding_item_completed
    ),
    IN_PROGRESS(
        R.dimen.onboarding_progress_item_in_progress_size,
        R.color.color_primary
    ),
    UPCOMING(
        R.dimen.onboarding_progress_item_active_size,
        R.color.color_background_security_ai_assistant
    )
}
