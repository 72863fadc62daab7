/*
 * Runs one of two unrelated actions chosen by variant, casting target to match. Variant 0 treats
 * target as a ClockInOutViewModel. The first time an owner of a company still on the default pay
 * period reaches it, it records that the prompt was shown and opens the pay-period adjustment
 * screen. Otherwise it opens a fixed destination when users are active, or exports the project.
 * Any other variant treats target as a SingleProcessDataStore, produces its file, registers the
 * file's path as active and returns the file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeclock

import androidx.core.content.edit

import com.solrolio.enums.AdjustPayPeriodScreenViewType

import androidx.datastore.core.SingleProcessDataStore
import app.navigation.project.ActionProjectDetailsFragmentToAdjustPayPeriodFragment
import androidx.navigation.ActionOnlyNavDirections

internal class PayPeriodPromptLambda(val target: Any, val variant: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        when (variant) {
            0 -> {
                val company = (target as ClockInOutViewModel).appPreferences.company
                if (company != null && company.isPayPeriodDefault) {
                    val appPreferences = target.appPreferences
                    val user = appPreferences.user
                    if (user != null && user.isOwner()) {
                        val sharedPreferences = appPreferences.preferences
                        if (!sharedPreferences.getBoolean("adjust.pay.period.shown", false)) {
                            // Setting the flag before navigating means later invocations skip
                            // straight to the active-users check.
                            sharedPreferences.edit {
                                putBoolean("adjust.pay.period.shown", true)
                            }
                            val viewType = AdjustPayPeriodScreenViewType.EXPORT_TIMESHEET
                            target.navigateTo(ActionProjectDetailsFragmentToAdjustPayPeriodFragment(viewType))
                            return Unit
                        }
                    }
                }
                if (!target.activeUsers.isEmpty()) {
                    target.navigateTo(ActionOnlyNavDirections(2131362091))
                } else {
                    target.exportProject()
                }
                return Unit
            }
            else -> {
                val dataStore = target as SingleProcessDataStore<*>
                val file = dataStore.produceFile.invoke()
                val absolutePath = file.absolutePath
                // Only one active DataStore may own a given file.
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    val activeFiles = SingleProcessDataStore.activeFiles
                    // A path already in the set makes check throw IllegalStateException, and the
                    // set is left unchanged.
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }
        }
    }
}
