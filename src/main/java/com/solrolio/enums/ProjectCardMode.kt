/*
 * Modes a project card can be shown in: active, select or default.
 */
package com.solrolio.enums

enum class ProjectCardMode {
    ACTIVE, SELECT, DEFAULT
}
