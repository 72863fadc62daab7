/*
 * Dialog view model that adds nothing to what DialogViewModel supplies.
 */
package com.solrolio.viewModel.dialog.changeRole

import app.onboarding3.DialogViewModel

class ChangeRoleViewModel : DialogViewModel()
