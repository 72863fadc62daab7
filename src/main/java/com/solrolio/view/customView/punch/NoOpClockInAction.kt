package com.solrolio.view.customView.punch

/** No-op default for [PunchTimeView.onClockInOverlayClick]. */
internal val NoOpClockInAction: () -> Unit = {}
