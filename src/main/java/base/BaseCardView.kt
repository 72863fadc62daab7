package base

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/**
 * The app's plain card: a MaterialCardView whose stroke, background colour and content are set by
 * its subclasses.
 */
open class BaseCardView(context: Context?, attrs: AttributeSet?) : MaterialCardView(context!!, attrs)
