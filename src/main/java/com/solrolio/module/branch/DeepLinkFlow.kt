/*
 * Ties each deep-link flow to the raw string key it is matched against. NOT_BRANCH_IO_FLOW is the
 * fallback when nothing matches.
 */
package com.solrolio.module.branch

enum class DeepLinkFlow(val key: String)
{
    NOT_BRANCH_IO_FLOW("not_branch_io_flow"),
    LOGIN_EMPLOYEE("smsInvite"),
    REGISTER_EMPLOYEE("qrInvite"),
    LAS_VEGAS_FLOW("las_vegas"),
    SUBSCRIPTION_SUCCESS("subscription_success"),
    SUBSCRIPTION_CANCEL("subscription_canceled"),
    SUBSCRIPTION_RETURN("subscription_return"),
    FORCE_LOGOUT("force_logout")
}
