/*
 * Enumerates project screen modes: create or edit for projects, head offices and suppliers, plus
 * DEFAULT.
 */
package com.solrolio.enums.project

enum class ProjectScreenScenario {
    CREATE_FIRST_PROJECT,
    CREATE_PROJECT,
    UPDATE_PROJECT,

    CREATE_HEAD_OFFICE,
    EDIT_HEAD_OFFICE,

    CREATE_SUPPLIER,
    EDIT_SUPPLIER,
    DEFAULT,
}
