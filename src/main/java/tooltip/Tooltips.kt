package tooltip

import android.view.View
import com.skydoves.balloon.Balloon

/** Shows [tooltip] below [anchorView], as the editors show their info tooltips. */
fun showTooltip(anchorView: View, tooltip: Balloon) = tooltip.showAlignBottom(anchorView, 0, 6)

/** Shows [tooltip] below [anchorView], moved by [xOff] and [yOff] pixels. */
fun showTooltip(xOff: Int, yOff: Int, anchorView: View, tooltip: Balloon) = tooltip.showAlignBottom(anchorView, xOff, yOff)
