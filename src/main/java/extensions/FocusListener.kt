package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel

/**
 * The first-project page's address field: while it has focus the bottom card hides and a picked
 * location clears the search, as in the project editor. [kind] is the page's listener number.
 */
class FocusListener(private val fragment: Fragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val viewModel = ViewModelProvider(fragment)[OnboardingCreateFirstProjectViewModel::class.java]
        viewModel.mutableSaveEnabled.value = !hasFocus
        viewModel.selectionPending = hasFocus
    }
}
