/*
 * Describes one profile menu row: type, title, optional icon and display flags.
 */
package com.solrolio.entity.profile

import com.solrolio.enums.profile.ProfileMenuType

data class ProfileMenuItem(val type: ProfileMenuType,
                           val title: Int,
                           val icon: Int? = null,
                           var switchState: Boolean? = false,
                           val isError: Boolean = false,
                           val isBold: Boolean = false,
                           val isLastItem: Boolean = false)
