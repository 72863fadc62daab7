package analytics

/**
 * Event parameter names and values: [rawValue] is what the analytics services receive, as the
 * parameter name (KEY_*) or as its value (ON/OFF).
 */
enum class AnalyticsKey(val rawValue: String) {
    KEY_STATE("state"),
    KEY_STYLE("style"),
    KEY_TYPE("type"),
    ON("on"),
    OFF("off"),
}
