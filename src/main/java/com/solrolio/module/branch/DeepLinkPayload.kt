/*
 * Holds a deep-link flow and the parameters read from referring JSON. Set the flow first, because
 * setParamsMap picks which keys to copy based on the current flow.
 */
package com.solrolio.module.branch

import androidx.annotation.Keep
import com.solrolio.module.branch.DeepLinkFlow.*
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedHashMap

@Keep
data class DeepLinkPayload(
    var flow: DeepLinkFlow = DeepLinkFlow.NOT_BRANCH_IO_FLOW,
    var paramsMap: MutableMap<String, String> = HashMap()
)
{
    fun clear()
    {
        Logger.instance.log("⛓️BranchIO. Clearing a 'flow' and 'paramsMap'")
        flow = NOT_BRANCH_IO_FLOW
        paramsMap = LinkedHashMap()
    }

    fun setFlow(typeRaw: String)
    {
        // An exact key match is needed: "qrInvite" gives REGISTER_EMPLOYEE, while any unknown
        // string gives NOT_BRANCH_IO_FLOW.
        flow = DeepLinkFlow.values().find { it.key == typeRaw } ?: NOT_BRANCH_IO_FLOW
    }

    @Throws(JSONException::class)
    fun setParamsMap(referringParams: JSONObject)
    {
        val map = HashMap<String, String>()
        when (flow)
        {
            LOGIN_EMPLOYEE, REGISTER_EMPLOYEE ->
            {
                // getString throws JSONException if the key is missing, so invite flows need both
                // company fields.
                map["companyCode"] = referringParams.getString("companyCode")
                map["companyName"] = referringParams.getString("companyName")
            }
            LAS_VEGAS_FLOW -> map["~campaign"] = referringParams.getString("~campaign")
            // optString falls back to an empty string, so a missing source does not throw.
            SUBSCRIPTION_SUCCESS ->  map["~creation_source"] = referringParams.optString("~creation_source", "")
            else -> Logger.instance.log("⛓️BranchIO. Undefined flow type. Execution is in the else block.")
        }
        Logger.instance.log("⛓️BranchIO. ParamsMap was created: $map")
        // The map is replaced as a whole, so a flow with no case ends up with an empty map.
        paramsMap = map
    }

    /** Resolves the flow from the "~feature" parameter, falling back to [defaultFlow] if no key matches. */
    @Throws(JSONException::class)
    fun setFlow(referringParams: JSONObject, defaultFlow: DeepLinkFlow)
    {
        // get throws JSONException when ~feature is absent; only a present but unmatched value
        // falls back to defaultFlow.
        val branchioFeature = referringParams.get("~feature").toString()
        val flow = DeepLinkFlow.values().find { it.key == branchioFeature }

        val flowName = flow?.name
        Logger.instance.log("⛓️BranchIO. Set flow type. It's $flowName")
        this.flow = flow ?: defaultFlow
    }
}
