package com.solrolio.view.customView.punch

/** No-op default for [PunchTimeView.onClockOutOverlayClick]. */
internal val NoOpClockOutAction: () -> Unit = {}
