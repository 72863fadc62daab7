/*
 * Material Chip subclass with no added behaviour, built from context and layout attributes.
 */
package app.brimevex

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip

class BrimeVexView(context: Context, attrs: AttributeSet?) : Chip(context, attrs)
