/*
 * Whether settings show the user's own profile or an employee's profile.
 */
package com.solrolio.enums

enum class SettingsMode {
    USER_PROFILE, EMPLOYEE_PROFILE
}
