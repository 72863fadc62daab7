package com.solrolio.view.fragment.project.details

import com.solrolio.entity.punch.Punch

/** The hub's punch row callbacks (PunchInAdapter hands each to the row's holder). */
typealias ClockInClick = (Punch) -> Unit
typealias ClockOutClick = (Punch) -> Unit
typealias DeletePunchClick = (Punch) -> Unit
typealias ItemClick = (Punch) -> Unit
