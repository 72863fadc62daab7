/*
 * A sealed set of five discount variants, each pairing caller-built styled text with a fixed
 * animation and bottom-text value of its own. Code that reads only the abstract properties can
 * show any variant without branching, and a `when` over the sealed type must cover every subclass.
 * Only the text varies per instance; the two Int values are the same for every instance of a given
 * subclass.
 */
package com.solrolio.entity.migrationDiscount

import android.text.SpannableString
import com.solrolio.R

sealed class MigrationDiscount{

    abstract val topText: SpannableString
    /**
     * Null means the first subtitle is absent, and every subclass lets its caller pass null here.
     */
    abstract val subtitle1Text: SpannableString?
    abstract val subtitle2Text: SpannableString?
    abstract val lottieAnim: Int
    abstract val bottomText: Int

    data class TrialMigrationDiscount(
        val topTitle: SpannableString,
        val subtitle1: SpannableString?,
        val subtitle2: SpannableString
    ): MigrationDiscount(){
        override val topText: SpannableString
            get() = topTitle
        override val subtitle1Text: SpannableString?
            get() = subtitle1
        /**
         * Kotlin lets an override narrow a nullable property type to non-null, so code holding
         * this subclass needs no null check.
         */
        override val subtitle2Text: SpannableString
            get() = subtitle2
        override val lottieAnim: Int
            get() = R.raw.migration_on_hold_year_discount
        override val bottomText: Int
            get() = R.string.migration_trial_discount_bottom_text

    }
    data class OnHoldMigrationDiscount(
        val topTitle: SpannableString,
        val subtitle1: SpannableString?,
        val subtitle2: SpannableString
    ): MigrationDiscount(){
        override val topText: SpannableString
            get() = topTitle
        override val subtitle1Text: SpannableString?
            get() = subtitle1
        override val subtitle2Text: SpannableString
            get() = subtitle2
        override val lottieAnim: Int
            get() = R.raw.migration_on_hold_discount
        override val bottomText: Int
            get() = R.string.migration_on_hold_100_discount_bottom_text

    }
    data class MonthlyMigrationDiscount(
        val topTitle: SpannableString,
        val subtitle1: SpannableString?,
        val subtitle2: SpannableString
    ): MigrationDiscount(){
        override val topText: SpannableString
            get() = topTitle
        override val subtitle1Text: SpannableString?
            get() = subtitle1
        override val subtitle2Text: SpannableString
            get() = subtitle2
        override val lottieAnim: Int
            get() = R.raw.migration_six_month_discount
        override val bottomText: Int
            get() = R.string.migration_on_hold_discount_bottom_text

    }
    /**
     * Unlike its siblings, this variant returns integer literals for both Int properties instead
     * of R references.
     */
    data class EnterpriseMigrationDiscount(
        val topTitle: SpannableString,
        val subtitle1: SpannableString?,
        val subtitle2: SpannableString
    ): MigrationDiscount(){
        override val topText: SpannableString
            get() = topTitle
        override val subtitle1Text: SpannableString?
            get() = subtitle1
        override val subtitle2Text: SpannableString
            get() = subtitle2
        override val lottieAnim: Int
            get() = 2131951639
        override val bottomText: Int
            get() = 2132018109

    }
    /**
     * Only two constructor values, so the generated equals, hashCode and copy compare and copy
     * just the title and first subtitle.
     */
    data class AnnualMigrationDiscount(
        val topTitle: SpannableString,
        val subtitle1: SpannableString?
    ): MigrationDiscount(){
        override val topText: SpannableString
            get() = topTitle
        override val subtitle1Text: SpannableString?
            get() = subtitle1
        /**
         * Typed Nothing?, so null is the only value this getter can return.
         */
        override val subtitle2Text: Nothing?
            get() = null
        override val lottieAnim: Int
            get() = R.raw.migration_discount_early_adopter
        override val bottomText: Int
            get() = R.string.migration_early_adopter_discount_bottom_text

    }





}
