package app.confirm

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.clockin.SpanPropertiesFactory
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R

/**
 * Supplies the disconnect confirmation text and a pair of colors for it. The description string is
 * loaded lazily, and the colors are resolved from resources and posted once at construction.
 */
class DisconnectCompanyCamViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    resources: Resources,
) : SpanPropertiesViewModel(spanPropertiesBuilder) {

    private val title by lazy { resources.getString(R.string.company_cam_disconnect_description) }
    /**
     * The pair is (pastel_red, red), resolved with a null theme; postValue delivers it on the main
     * thread later, so value may still be null straight after construction.
     */
    val colorsLiveData = MutableLiveData<Pair<Int, Int>>().also {
        val color = resources.getColor(R.color.pastel_red, null)
        val secondColor = resources.getColor(R.color.red, null)
        it.postValue(color to secondColor)
    }

    override fun getSpanKey() = title

    override fun getSpanTitle() = "key.disconnect.company.cam"

}
