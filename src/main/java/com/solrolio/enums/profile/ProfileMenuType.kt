/*
 * Lists profile menu rows with display hints: whether an arrow shows and which color resources
 * tint the icon and text.
 */
package com.solrolio.enums.profile

import com.solrolio.R

/**
 * Defaults give no arrow and primary text color for icon and text, so only differing rows pass
 * arguments.
 */
enum class ProfileMenuType(
    val arrowDisplay: Boolean = false,
    val iconTint: Int = R.color.color_primary_text,
    val textColor: Int = R.color.color_primary_text
) {
    HEADER,
    PERSONAL_INFO(arrowDisplay = true),
    COMPANY_INFO(arrowDisplay = true),
    CONNECTED_SOFTWARE(arrowDisplay = true),
    CLOCK_IN_SETTINGS(arrowDisplay = true),
    PERMISSIONS(arrowDisplay = true),
    LANGUAGES(arrowDisplay = true),
    WORK_SCHEDULE(arrowDisplay = true),
    COMPANY_CLOCK_IN_SETTINGS(arrowDisplay = true),
    PROJECT_SETTINGS(arrowDisplay = true),
    DARK_MODE,
    CUSTOMER_SUPPORT,
    BOOK_DEMO,
    MANAGE_SUBSCRIPTION,
    DELETE_COMPANY,
    DELETE_ACCOUNT,
    /**
     * LOGOUT is the only row tinted red, for both icon and text.
     */
    LOGOUT(
        iconTint = R.color.color_red,
        textColor = R.color.color_red,
    ),
    APP_INFO,
    HELP,
}
