package app.invite

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import app.profile3.SignedInOwner
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.fragment.companyQrCode.CompanyQrCodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Job 10 (QR code): the profile tab's "Company info" -> "Company QR code" shows the company's name
 * and a QR code that reads back as the stand-in's invite link; "Invite employee" shares that link
 * through the system share sheet.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyQrCodeTest {

    @get:Rule
    val backendRule = BackendRule()

    @After
    fun unpaid() = Backend.setPaid(false)

    @Test
    fun companyQrCodeCarriesTheInviteLinkAndSharesIt() {
        // An unpaid company's rows open the upgrade offer instead (the program's own block).
        Backend.setPaid(true)
        val link = SignedInOwner.signUp(backendRule.backend, "+16502530081", "Alder Framing", "Ada Owner").company.invitationLink!!
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Company info")
        SignedInOwner.tapRow(activity, "Company QR code")

        assertEquals(R.id.companyQrCodeFragment, StartScreen.destinationId(activity))
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment as CompanyQrCodeFragment).binding
        assertEquals("Alder Framing", screen.titleText.text.toString())
        val bitmap = StartScreen.waitFor { screen.qrCodeImageView.drawable as? BitmapDrawable }.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The code is read as the whole image, as drawn: its one-module margin is narrower than the
        // finder-pattern search wants, which missed about one link in a hundred.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true))
        assertEquals(link, read.text)

        SignedInOwner.tap(screen.inviteEmployeeButton)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(link, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
