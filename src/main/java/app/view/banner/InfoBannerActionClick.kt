/*
 * Turns a View click into a call to the banner's onActionButtonClick; the clicked view itself is
 * ignored.
 */
package app.view.banner

import android.view.View
import com.solrolio.view.customView.headOffice.InfoBannerView

class InfoBannerActionClick(val infoBanner: InfoBannerView) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        infoBanner.onActionButtonClick()
    }
}
