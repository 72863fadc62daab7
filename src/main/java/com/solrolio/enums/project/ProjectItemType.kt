/*
 * Combines project kind with row state (base, active, clocked in, pinned) into one flat list.
 */
package com.solrolio.enums.project

enum class ProjectItemType {
    BASE,
    BASE_ACTIVE,
    BASE_CLOCKED_IN,
    HEAD_OFFICE_BASE,
    HEAD_OFFICE_ACTIVE,
    HEAD_OFFICE_CLOCKED_IN,
    SUPPLIER_BASE,
    SUPPLIER_ACTIVE,
    SUPPLIERS_CLOCKED_IN,

    PINNED_BASE,
    PINNED_HEAD_OFFICE,
    PINNED_SUPPLIER,
}
