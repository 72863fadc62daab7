package com.solrolio.module.pdf.enums

/**
 * Heights are in points, ordered from smallest to largest gap.
 */
enum class SpaceDividerType(val height: Float) {
    SMALL(4f),          // 4pt
    MEDIUM(8f),         // 8pt
    BIG(16f),           // 16pt
    BIG_PLUS(20f),      // 20pt
    HUGE(24f)           // 24pt
}
