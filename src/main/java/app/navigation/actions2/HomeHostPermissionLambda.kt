/*
 * Runs one of three no-argument actions chosen by switchId, using two untyped receivers that each
 * branch casts. Branch 0 asks for background location permission, and shows the punch-in prompt
 * from HomeHostPunchInLambda when a rationale is needed. Branch 1 reads the daily comment reason
 * from a Bundle, and any other id opens the edit employee screen. Unlike the sibling lambdas,
 * switchId comes first in the constructor.
 */
package app.navigation.actions2

import android.os.Build
import android.os.Bundle
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import app.core.PermissionRequester
import app.navigation.actions2.ActionHomeHostFragmentToEditEmployeeFragment
import kotlin.jvm.internal.Lambda
import logging.Logger
import app.notifications.NotificationsViewModel
import app.ui.getExtraIfExist
import app.worklog.ReasonOrPickerDismissCallback
import app.worklog.WorkLogViewModel

// Shared body of several no-argument callbacks, picked by switchId.
internal class HomeHostPermissionLambda(
    private val `switchId`: Int,
    private val receiver: Any,
    private val secondReceiver: Any
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (`switchId`) {
            0 -> {
                val fragment = secondReceiver as HomeHostFragment
                // The prompt is built before the check but invoked only on the rationale path.
                val showPermissionDialog = HomeHostPunchInLambda(
                    fragment,
                    0
                )
                val permissionRequester = receiver as PermissionRequester
                // ACCESS_BACKGROUND_LOCATION exists from API 29 (Q). Below that level the request
                // goes out directly, and shouldShowRequestPermissionRationale is never called
                // because the || short-circuits.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    permissionRequester.requestBackgroundLocation()
                } else {
                    Logger.instance.log("ACCESS_BACKGROUND_LOCATION - Need Rationale")
                    showPermissionDialog.invoke()
                }}
            1 -> {
                val bundle = receiver as Bundle
                // The return value is dropped; this branch only passes the key and a callback
                // bound to the WorkLogViewModel.
                bundle.getExtraIfExist<Any>("key.daily.comment.reason", ReasonOrPickerDismissCallback(0, secondReceiver as WorkLogViewModel))}
            else -> {
                val viewModel = receiver as NotificationsViewModel
                // In this branch secondReceiver must be the user id as a String.
                viewModel.navigateTo(ActionHomeHostFragmentToEditEmployeeFragment(userId = secondReceiver as String))}
        }
        return Unit
    }
}
