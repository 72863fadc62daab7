/*
 * Describes the tags shown on a punch. Each tag bundles its label text, text color, background
 * color and tooltip text as resource IDs. Every constant passes these four values in that order,
 * so a new tag must supply all four.
 */
package com.solrolio.enums.onclock

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.solrolio.R

enum class PunchTag(
    @param:StringRes val textRes: Int,
    @param:ColorRes val textColor: Int,
    @param:ColorRes val backgroundColor: Int,
    @param:StringRes val tooltipTextRes: Int,
) {
    /**
     * EDITED and SPLIT share the same colors and differ only in their label and tooltip texts.
     */
    EDITED(
        R.string.text_edited,
        R.color.color_punch_tag_text,
        R.color.color_background_security_ai_assistant,
        R.string.punch_tag_tip_edited
    ),
    SPLIT(
        R.string.text_split,
        R.color.color_punch_tag_text,
        R.color.color_background_security_ai_assistant,
        R.string.punch_tag_tip_split
    ),
    /**
     * OFFSITE is the only tag that uses orange text on an orange background.
     */
    OFFSITE(
        R.string.text_offsite,
        R.color.color_orange_text,
        R.color.color_orange_time_split,
        R.string.punch_tag_tip_offside
    ),
    /**
     * NO_GPS reuses the neutral background with red text, while GPS pairs green text with a green
     * background.
     */
    NO_GPS(
        R.string.text_no_gps,
        R.color.color_red_status,
        R.color.color_background_security_ai_assistant,
        R.string.punch_tag_tip_no_gps
    ),
    GPS(
        R.string.text_gps,
        R.color.color_primary_text_green,
        R.color.color_primary_background_green,
        R.string.punch_tag_tip_gps
    ),
    AUTO(
        R.string.text_auto,
        R.color.gray_dark,
        R.color.color_background_auto_punch,
        R.string.punch_tag_tip_auto
    ),
}
