package base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A footer block of a screen; the footer views add their own content to it. */
open class BaseFooterView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
