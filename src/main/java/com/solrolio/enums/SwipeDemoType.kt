/*
 * Targets of a swipe demo: the project list or the active project.
 */
package com.solrolio.enums

enum class SwipeDemoType {
    PROJECT_LIST, ACTIVE_PROJECT
}
