package app.compat

/**
 * The purchase-funnel events sent to Branch. [branchEventName] is Branch's standard event name, so
 * Branch files them as standard commerce events rather than custom ones.
 */
enum class PurchaseFlowEvent(val branchEventName: String) {
    INITIATE_PURCHASE("INITIATE_PURCHASE"),
    START_TRIAL("START_TRIAL"),
    SUBSCRIBE("SUBSCRIBE"),
}
