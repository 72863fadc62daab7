package app.media.capture

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import app.ui.setAbsoluteSize
import app.ui.setFontStyle
import com.solrolio.R

/** Builds the migration discount's styled texts from string resources joined part by part. */
class SpannableStringProvider(val context: Context) {
    val resources: Resources get() = context.resources

    /** A title: the first part semibold, the second bold, both at the title size. */
    fun buildTwoPartText(firstRes: Int, secondRes: Int): SpannableString {
        val first = resources.getString(firstRes)
        val text = first + resources.getString(secondRes)
        return SpannableString(text).apply {
            setFontStyle(context, R.font.poppins_semibold, 0, first.length)
            setFontStyle(context, R.font.poppins_bold, first.length, text.length)
            setAbsoluteSize(context, R.dimen.migration_discount_title_text_size, 0, text.length)
        }
    }

    /** A subtitle: the middle part bold between two regular ones, at the subtitle size. */
    fun buildThreePartText(firstRes: Int, secondRes: Int, thirdRes: Int): SpannableString {
        val first = resources.getString(firstRes)
        val second = resources.getString(secondRes)
        val text = first + second + resources.getString(thirdRes)
        return SpannableString(text).apply {
            setFontStyle(context, R.font.poppins_regular, 0, first.length)
            setFontStyle(context, R.font.poppins_bold, first.length, first.length + second.length)
            setFontStyle(context, R.font.poppins_regular, first.length + second.length, text.length)
            setAbsoluteSize(context, R.dimen.migration_discount_subtitle_text_size, 0, text.length)
        }
    }
}
