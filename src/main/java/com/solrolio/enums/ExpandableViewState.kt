/*
 * Two states for an expandable view: expanded or collapsed.
 */
package com.solrolio.enums

enum class ExpandableViewState {
    EXPANDED, COLLAPSED
}
