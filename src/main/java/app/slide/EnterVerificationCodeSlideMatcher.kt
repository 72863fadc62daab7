/*
 * Reports whether a slide page is the enter-verification-code page type.
 */
package app.slide

import com.solrolio.entity.slide.SlidePage

class EnterVerificationCodeSlideMatcher : (SlidePage) -> Boolean {
    override fun invoke(page: SlidePage): Boolean {
        return page is SlidePage.EnterVerificationCodeSlidePage
    }
}
