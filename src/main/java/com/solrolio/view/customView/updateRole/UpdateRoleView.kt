/*
 * Shows a clickable card with the badge of a displayed user's role. It toggles the card's divider
 * by comparing the signed-in user's role and employee permissions, read from app preferences, with
 * that displayed role. setUpdateRoleCard sets the badge first and then recomputes the divider. A
 * click anywhere on the card calls onUpdateRoleClicked.
 */
package com.solrolio.view.customView.updateRole

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.solrolio.entity.user.User
import com.solrolio.enums.UserRole
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CardImageBinding
import app.ui.setOnSingleClick
import app.preferences.flow.AppPreferences
import javax.inject.Inject

@AndroidEntryPoint
@SuppressLint("ViewConstructor")
class UpdateRoleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    Hilt_UpdateRoleView(context, attrs) {
    var onUpdateRoleClicked: () -> Unit = {}
    private val binding: CardImageBinding

    @Inject
    lateinit var appPreferences: AppPreferences

    init {
        val inflater = LayoutInflater.from(context)
        binding = CardImageBinding.inflate(inflater, this, true)
        binding.root.setOnSingleClick {
            onUpdateRoleClicked()
        }
    }

    /**
     * The divider is always hidden for an owner. For a manager, it is shown for a manager and
     * hidden for other roles unless a permission check below applies. For a supervisor, it is
     * shown for every role except a labourer. A signed-in user with any other role, or no user at
     * all, always gets it shown.
     */
    private fun setViewAvailability(currentViewShowingUserRole : UserRole) {
        val appUser = appPreferences.user
        val employeePermissions = appUser?.permissions?.employee

        /**
        Owner -> can update both Manager and Employee
        Manager ->1. Can update Employees if permitted 2. Can update Supervisor if permitted 3. Can not update Manager
        Supervisor -> Can update Employee only
        Employee -> Can not update anyone
         **/

        binding.divider.isVisible = when (appUser?.role) {
            UserRole.OWNER -> false

            UserRole.MANAGER -> {

                when (currentViewShowingUserRole) {
                    // The comparison uses == false, so missing user permissions give null and hide
                    // the divider.
                    UserRole.LABOURER -> employeePermissions?.promoteEmployee == false
                    UserRole.MANAGER -> true
                    UserRole.SUPERVISOR -> employeePermissions?.promoteSupervisor == false
                    else -> false
                }
            }

            UserRole.SUPERVISOR -> {
                when (currentViewShowingUserRole) {
                    UserRole.LABOURER -> employeePermissions?.promoteEmployee == false
                    else -> true
                }
            }

            // These branches make the when exhaustive over UserRole plus null, so adding a role
            // requires a new branch here.
            null, UserRole.LABOURER, UserRole.UNASSIGNED, UserRole.NON_APP_USER,
            UserRole.INVITED, UserRole.DEACTIVATED -> {
                true
            }
        }
    }

    fun setUpdateRoleCard(user: User) {
        // When the role has no big badge, the previous image stays in place.
        user.role.roleBadgeResBig?.let {
            binding.iconView.setImageResource(it)
        }

        setViewAvailability(user.role)
    }

}
