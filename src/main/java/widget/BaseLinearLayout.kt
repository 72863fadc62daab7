package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * The app's plain linear layout; its subclasses set the orientation and the content.
 */
open class BaseLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs)
