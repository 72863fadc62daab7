package app.onboarding2

import android.os.Bundle
import androidx.annotation.RequiresApi
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion

/**
 * The typed Bundle.getParcelable of API 33 and later, for the region the phone-region picker
 * returns under "key.phone.number.region".
 */
object ParcelableCompat {

    @RequiresApi(33)
    fun readPhoneNumberRegion(bundle: Bundle): PhoneNumberRegion? =
        bundle.getParcelable("key.phone.number.region", PhoneNumberRegion::class.java)
}
