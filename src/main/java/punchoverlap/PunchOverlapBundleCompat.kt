package punchoverlap

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.solrolio.entity.punch.PunchOverlap

/**
 * Reads the punch that the delete-confirmation result carries under "extra.punch" (API 33+ typed
 * read); null when the entry is missing or is no PunchOverlap.
 */
object PunchOverlapBundleCompat {
    fun getPunchOverlap(bundle: Bundle): PunchOverlap? =
        BundleCompat.getParcelable(bundle, "extra.punch", PunchOverlap::class.java)
}
