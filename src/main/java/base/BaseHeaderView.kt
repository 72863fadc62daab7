package base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A header block of a screen; the header views add their own content to it. */
open class BaseHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
