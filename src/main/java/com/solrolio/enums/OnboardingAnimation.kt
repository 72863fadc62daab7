/*
 * Onboarding slides, each holding a title and a subtitle string resource, a raw animation resource
 * and a forOwner flag. The three owner entries and the three non-owner entries use the same title
 * and subtitle pairs and differ only in their animation file. Filtering on forOwner therefore
 * gives each audience three slides in the same order.
 */
package com.solrolio.enums

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.solrolio.R

enum class OnboardingAnimation(
    @StringRes val titleRes: Int,
    @StringRes val subTitleRes: Int,
    @RawRes val animationRes: Int,
    val forOwner: Boolean
) {
    AUTOMATIC(R.string.onboarding_easy_automatic_time_tracking,
        R.string.onboarding_easy_automatic_time_tracking_subtitle,
        R.raw.lottie_automatic,
        true),
    LIVE(R.string.onboarding_get_live_progress,
        R.string.onboarding_get_live_progress_subtitle,
        R.raw.lottie_live,
        true),
    ACCURATE(R.string.onboarding_accurate_payroll_invoicing,
        R.string.onboarding_accurate_payroll_invoicing_subtitle,
        R.raw.lottie_accurate,
        true),
    /**
     * forOwner is false from here on; each *2 entry repeats the texts of the entry without the
     * suffix.
     */
    AUTOMATIC2(R.string.onboarding_easy_automatic_time_tracking,
        R.string.onboarding_easy_automatic_time_tracking_subtitle,
        R.raw.step_31_new_1,
        false),
    LIVE2(R.string.onboarding_get_live_progress,
        R.string.onboarding_get_live_progress_subtitle,
        R.raw.step_32_new_1,
        false),
    ACCURATE2(R.string.onboarding_accurate_payroll_invoicing,
        R.string.onboarding_accurate_payroll_invoicing_subtitle,
        R.raw.step_33_new_1,
        false);

    /**
     * An empty companion object lets extension functions be declared on
     * OnboardingAnimation.Companion.
     */
    companion object
}
