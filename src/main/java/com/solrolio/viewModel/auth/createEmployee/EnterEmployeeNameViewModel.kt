package com.solrolio.viewModel.auth.createEmployee

import androidx.lifecycle.z_2

import app.onboarding3.BaseViewModel

import javax.inject.Inject

class EnterEmployeeNameViewModel @Inject constructor() : BaseViewModel() {

  val mutableName = z_2<String>()
  val name: z_2<String> = mutableName
  val mutableNextEvent = z_2<Unit>()
  val nextEvent: z_2<Unit> = mutableNextEvent

  /**
   * Calls next() as soon as init runs, before any name is entered.
   */
  override fun init() {
    next()
  }
}
