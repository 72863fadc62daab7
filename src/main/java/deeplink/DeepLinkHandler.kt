/*
 * Reacts to a Branch session callback by turning a clicked link into in-app navigation or an
 * action on the attached activity. Only sessions whose params report +clicked_branch_link as true
 * are handled. The shared payload in DeepLinkState is updated from those params, and its flow
 * picks the branch to run. The payload is cleared once handling ends, even when no activity is
 * attached.
 */
package deeplink

import androidx.core.os.bundleOf
import app.compat.PurchaseFlowEvent
import androidx.navigation.Navigation
import app.ui.isNonEmpty
import com.solrolio.R
import com.solrolio.module.branch.DeepLinkFlow
import io.branch.referral.BranchError
import logging.Logger
import org.json.JSONObject

public class DeepLinkHandler(owner: DeepLinkState) {
    private val owner: DeepLinkState = owner

    public fun handleBranchSession(params: JSONObject?, error: BranchError?) {
        if (error != null) {
            Logger.info("⛓️BranchIO. ReferralListener return Error. Error message: " + error.message + " with error code: " + error.errorCode)
        }
        // has() is checked before getBoolean() because getBoolean throws a JSONException when the
        // key is missing. A null params or a false flag falls through to the debug log below.
        if (params != null && params.has("+clicked_branch_link") && params.getBoolean("+clicked_branch_link")) {
            Logger.debug("⛓️BranchIO. Clicked link detected.\nParams: " + params)
            Logger.info("⛓️BranchIO. Try to handle Branch Session.")
            val deepLinkPayload = owner.payload
            // The payload is refreshed only for an error-free session that carries ~feature.
            // Otherwise its flow and paramsMap keep their current values.
            if (error == null && params.has("~feature")) {
                deepLinkPayload.setFlow(params, DeepLinkFlow.NOT_BRANCH_IO_FLOW)
                deepLinkPayload.setParamsMap(params)
            }
            if (error != null) {
                Logger.error("⛓️BranchIO. Session FAILED with error -> " + error.message)
            }
            Logger.info("⛓️BranchIO. Result Payload: " + deepLinkPayload.flow.name + ". Callback is " + owner.activity)
            // With no activity attached, nothing navigates, yet the payload is still cleared
            // below, so the link's action is dropped.
            val activity = owner.activity
            if (activity != null) {
                val flow = deepLinkPayload.flow
                val paramsMap = deepLinkPayload.paramsMap
                Logger.debug("⛓️BranchIO. branchIoSessionResult triggered with deepLinkPayload flow: " + flow + ", and params: " + paramsMap)
                when (deepLinkPayload.flow) {
                    // Sends companyCode and companyName to the employee login screen. A key
                    // missing from paramsMap puts null into the bundle.
                    DeepLinkFlow.REGISTER_EMPLOYEE -> {
                        val pairs = arrayOf(
                            Pair(
                                "companyCode",
                                deepLinkPayload.paramsMap["companyCode"],
                            ),
                            Pair(
                                "companyName",
                                deepLinkPayload.paramsMap["companyName"],
                            ),
                        )
                        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                        val bundle = bundleOf(*pairs)
                        navController.navigate(R.id.employeeLoginFragment, bundle, null)
                    }

                    DeepLinkFlow.LAS_VEGAS_FLOW -> {
                        // Navigates to the computer-vision screen with las_vegas=true only when
                        // the ~campaign value passes isNonEmpty. The cast requires that value to
                        // be a String or absent.
                        val checkSetupValue = (deepLinkPayload.paramsMap["~campaign"] as String?).isNonEmpty()
                        if (checkSetupValue) {
                            val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                            val las_vegas = arrayOf(Pair(
                                "las_vegas",
                                true,
                            ))
                            navController.navigate(R.id.computerVisionMain, bundleOf(*las_vegas), null)
                        }
                    }

                    // Passes the same company pair as registration, plus
                    // isNewInvitedLabourer=true, but the target is the home screen.
                    DeepLinkFlow.LOGIN_EMPLOYEE -> {
                        val pairs = arrayOf(
                            Pair(
                                "companyCode",
                                deepLinkPayload.paramsMap["companyCode"],
                            ),
                            Pair(
                                "companyName",
                                deepLinkPayload.paramsMap["companyName"],
                            ),
                            Pair(
                                "isNewInvitedLabourer",
                                true,
                            ),
                        )
                        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                        val bundle = bundleOf(*pairs)
                        navController.navigate(R.id.homeFragment, bundle, null)
                    }

                    // Nothing navigates here; instead the activity's view model refreshes company
                    // data.
                    DeepLinkFlow.FORCE_LOGOUT -> {
                        activity.viewModel.refreshCompanyData()
                    }
                    DeepLinkFlow.SUBSCRIPTION_SUCCESS -> {
                        // Logs the SUBSCRIBE purchase event only when ~creation_source passes
                        // isNonEmpty.
                        val remoteAccountSetting = (deepLinkPayload.paramsMap["~creation_source"] as String?).isNonEmpty()
                        if (remoteAccountSetting) {
                            activity.viewModel.analyticsEngine.logBranchIoEvent(PurchaseFlowEvent.SUBSCRIBE)
                        }
                    }
                    else -> {}
                }
            }
            // Runs for every clicked-link session, whether or not a flow was handled.
            deepLinkPayload.clear()
        } else {
            Logger.debug("⛓️BranchIO. Not Link Click detected or no action")
        }
    }
}
