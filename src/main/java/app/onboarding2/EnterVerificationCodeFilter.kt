/*
 * A predicate that keeps only slide pages of the enter-verification-code type, for use with filter
 * calls.
 */
package app.onboarding2

import com.solrolio.entity.slide.SlidePage

object EnterVerificationCodeFilter : (SlidePage) -> Boolean {
    override fun invoke(page: SlidePage): Boolean {
        return page is SlidePage.EnterVerificationCodeSlidePage
    }
}
