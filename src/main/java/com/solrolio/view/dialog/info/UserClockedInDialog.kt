/*
 * Shows a clocked-in info dialog from one title resource and one message resource.
 */
package com.solrolio.view.dialog.info

import androidx.fragment.app.viewModels
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel2.UnusedPlaceholderViewModel
import com.solrolio.view.dialog.base.BaseInfoDialogFragment

/**
 * Displays info dialog to the user.
 */
@AndroidEntryPoint
class UserClockedInDialog : BaseInfoDialogFragment() {

    /**
     * Created lazily by viewModels() and scoped to this fragment.
     */
    override val baseViewModel: UnusedPlaceholderViewModel by viewModels()

    override fun getTitleResId(): Int = R.string.user_clocked_in_dialog_label
    override fun getMessageResId(): Int = R.string.fragment_info_dialog_page_clocked_in
}
