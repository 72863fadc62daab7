package customview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A compound view; each subclass inflates its own layout into it. */
open class BaseCustomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
