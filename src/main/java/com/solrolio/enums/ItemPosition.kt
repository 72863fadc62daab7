/*
 * Where an item sits in a list: first, in the middle, or last.
 */
package com.solrolio.enums

enum class ItemPosition {
    FIRST, IN_THE_MIDDLE, LAST
}
