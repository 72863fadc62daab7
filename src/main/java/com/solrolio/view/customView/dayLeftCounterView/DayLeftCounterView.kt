/*
 * Card showing how many trial days remain, coloured green, orange or red by urgency. setDaysLeft
 * picks an accent level from the count, using lower day thresholds when TrialHelper reports a
 * short trial. It then applies that level to the card background, the stroke and the text colour.
 * The text itself comes from a singular or plural string resource.
 */
package com.solrolio.view.customView.dayLeftCounterView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.solrolio.R

import base.BaseCardView

import databinding.ViewDayLeftCounterBinding

import helper.TrialHelper
import javax.inject.Inject

class DayLeftCounterView(context: Context?, attrs: AttributeSet?) : Hilt_DayLeftCounterView(context, attrs) {
    val binding: ViewDayLeftCounterBinding
    /**
     * Set by the view's injecting base (Hilt_DayLeftCounterView) as the view is made.
     */
    @Inject lateinit var trialHelper: TrialHelper

    init {
        val root = LayoutInflater.from(getContext()).inflate(R.layout.view_day_left_counter, this, false)
        addView(root)
        val titleTV = ViewBindings.findChildViewById<TextView>(root, R.id.titleTV)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.titleTV)
            )
        binding = ViewDayLeftCounterBinding(root as FrameLayout, titleTV, 1)

        setStrokeWidth(4)
    }

    @SuppressLint("StringFormatInvalid")
    fun setDaysLeft(daysLeftCount: Long) {
        // Accent 1 is the calmest level and 3 the most urgent. Counts outside every range,
        // including negatives and counts above the top range, fall back to 1. Example: 5 days
        // gives 2 on a short trial but 3 otherwise.
        val accentIndex = if (trialHelper.isShortTrial()) {
            when {
                daysLeftCount in 10..14 -> 1
                daysLeftCount in 4..9 -> 2
                daysLeftCount in 0..3 -> 3
                else -> 1
            }
        } else {
            when {
                daysLeftCount in 20.. 30 -> 1
                daysLeftCount in 10..19 -> 2
                daysLeftCount in 0..9 -> 3
                else -> 1
            }
        }

        // Only a count of exactly 1 uses the singular string, so 0 uses the plural one.
        val text = if(daysLeftCount == 1L)
            resources.getString(R.string.trial_day_left, daysLeftCount)
        else resources.getString(R.string.trial_days_left, daysLeftCount)

        setCardBackgroundColor(ContextCompat.getColor(context, when (accentIndex) { 3 -> R.color.pastel_red; 2 -> R.color.lightOrange; else -> R.color.lightGreen }))
        // The same accent level picks the stroke colour, which is reused below for the text.
        val borderColorRes = when (accentIndex) { 3 -> R.color.red; 2 -> R.color.orange; else -> R.color.green }
        setStrokeColor(ContextCompat.getColor(context, borderColorRes))

        with(binding.titleTV) {
            setTextColor(ContextCompat.getColor(context, borderColorRes))
            setText(text)
        }
    }

}
