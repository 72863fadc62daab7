/*
 * Maps each notification icon kind to a drawable resource, so code holding an icon value reads
 * iconRes to get the image to show.
 */
package com.solrolio.enums.notifications

import androidx.annotation.DrawableRes
import com.solrolio.R

/**
 * The annotation marks iconRes as a drawable resource ID, so lint flags other resource kinds
 * passed here.
 */
enum class NotificationIcon(@param:DrawableRes val iconRes: Int) {
    CLOCK(R.drawable.type_clok),
    TRAVEL_TIME(R.drawable.type_time_drive),
    UNPAID_BREAK(R.drawable.type_unpaid_break),
    TEAM(R.drawable.type_team),
    NOTE(R.drawable.type_note),
    TASK(R.drawable.type_task),
    REMINDER(R.drawable.type_reminder),
    PROJECT(R.drawable.type_project),
    ATTENTION(R.drawable.type_attention),
    PHOTO(R.drawable.type_photo),
    USER(R.drawable.type_user),
}
