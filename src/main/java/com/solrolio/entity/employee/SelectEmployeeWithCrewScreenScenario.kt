/*
 * Describes, as a parcelable value, which variant of the employee-with-crew selection screen to
 * show. Each scenario supplies title and action-button string resources and turns the chosen users
 * into a result Bundle under its own key. ExportTimeSheet returns only user ids, while
 * AssignEmployees also carries an array of already assigned ids.
 */
package com.solrolio.entity.employee

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.solrolio.R
import com.solrolio.entity.user.User
import kotlinx.parcelize.Parcelize

sealed class SelectEmployeeWithCrewScreenScenario : Parcelable {

    @get:StringRes
    abstract val titleTextRes: Int

    @get:StringRes
    abstract val actionBtnTextRes: Int

    abstract fun buildResultBundle(users: List<User>): Bundle

    @Parcelize
    data class ExportTimeSheet(
        @StringRes override val titleTextRes: Int = R.string.employees_for_time_sheet_title,
        @StringRes override val actionBtnTextRes: Int = R.string.employees_for_time_sheet_action,
    ) : SelectEmployeeWithCrewScreenScenario() {

        /**
         * Puts an array of the users' ids under "key.selected.user.ids", in list order; an empty
         * list gives an empty array.
         */
        override fun buildResultBundle(users: List<User>): Bundle {
            return bundleOf(
                "key.selected.user.ids" to users.map { it.id }.toTypedArray()
            )
        }
    }

    @Parcelize
    data class AssignEmployees(
        val assignedEmployeeIds: Array<String>,
        @StringRes override val titleTextRes: Int = R.string.assign_employees_screen_title,
        @StringRes override val actionBtnTextRes: Int = R.string.assign_employees_screen_action,
    ) : SelectEmployeeWithCrewScreenScenario() {

        /**
         * Converts each user with toBaseUser and stores the resulting array under
         * "key.selected.base.users", in list order.
         */
        override fun buildResultBundle(users: List<User>): Bundle {
            return bundleOf(
                "key.selected.base.users" to users.map { it.toBaseUser() }.toTypedArray()
            )
        }

        // Compares the id array by content rather than by reference
        override fun equals(other: Any?): Boolean {
            return other is AssignEmployees &&
                other.assignedEmployeeIds.contentEquals(assignedEmployeeIds) &&
                titleTextRes == other.titleTextRes &&
                actionBtnTextRes == other.actionBtnTextRes
        }

        /**
         * Uses the same three values as equals, hashing the array by content, so two instances
         * with equal id contents give equal hashes.
         */
        override fun hashCode(): Int {
            var result = titleTextRes
            result = 31 * result + actionBtnTextRes
            result = 31 * result + assignedEmployeeIds.contentHashCode()
            return result
        }
    }


}
