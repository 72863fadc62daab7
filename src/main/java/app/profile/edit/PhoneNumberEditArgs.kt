package app.profile.edit

import androidx.navigation.NavArgs

/**
 * Arguments of the code entry screen for a changed phone number:
 * - phoneNumber: String, the new number in full international form
 */
data class PhoneNumberEditArgs(
    val phoneNumber: String
) : NavArgs
