/*
 * Holds LiveData for an employee name and a next event, and on init immediately calls next, whose
 * behaviour comes from BaseViewModel.
 */
package com.solrolio.viewModel.auth.createEmployee

import androidx.lifecycle.MutableLiveData

import app.onboarding3.BaseViewModel

import javax.inject.Inject

class EnterEmployeeNameViewModel @Inject constructor() : BaseViewModel() {

  val mutableName = MutableLiveData<String>()
  val name: MutableLiveData<String> = mutableName
  val mutableNextEvent = MutableLiveData<Unit>()
  val nextEvent: MutableLiveData<Unit> = mutableNextEvent

  override fun init() {
    next()
  }
}
