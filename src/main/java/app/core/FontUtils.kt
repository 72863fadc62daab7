package app.core

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.solrolio.R

/** The app's fonts by name, read from the font resources. */
class FontUtils(private val context: Context) {

    enum class FontType(val fontRes: Int) {
        POPPINS_LIGHT(R.font.poppins),
        POPPINS_REGULAR(R.font.poppins_regular),
        POPPINS_BOLD(R.font.poppins_bold),
    }

    /** The typeface of [type], or null when the font can't be loaded. */
    fun getTypeface(type: FontType): Typeface? = ResourcesCompat.getFont(context, type.fontRes)
}
