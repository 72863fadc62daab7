/*
 * Destinations a navigation request can name; each constant carries no data.
 */
package com.solrolio.enums

enum class NavigateTo {
    ADD_TIME,
    EDIT_TIME,
    DEFAULT,
    HEAD_OFFICE,
    COMPANY_INFO,
    PROJECT_DETAILS,
    PROJECT_LIST,
    QR_CODE,
    INVITE_EMPLOYEE,
    QUICK_BOOKS_SYNC
}
