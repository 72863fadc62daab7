/*
 * Each location status carries a hex RGB color string; for example, EXIT is red, "#FF0000".
 */
package com.solrolio.enums

enum class LocationStatus(val color: String) {
    PROJECT("#F5C200"),
    VALID("#00FF00"),
    INVALID("#000000"),
    ENTER_WITHOUT_ACTIVE_PUNCH("#800080"),
    ENTER_WITH_ACTIVE_PUNCH("#0000FF"),
    EXIT("#FF0000"),
    DWELL("#00FFFF")
}
