/*
 * Pushes the migration discount view model's LiveData (texts, an animation resource and a
 * visibility flag) into this screen's views, and routes continue-button taps back to the view
 * model. Each override calls super first, so the base setup still runs.
 */
package com.solrolio.view.fragment.discount

import android.view.View
import androidx.fragment.app.viewModels
import app.onboarding3.BaseViewModel
import com.solrolio.databinding.FragmentMigrationDiscountBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setOnSingleClick
import app.ui.migration.MigrationDiscountViewModel

@AndroidEntryPoint
class MigrationDiscountFragment :
    Hilt_MigrationDiscountFragment<FragmentMigrationDiscountBinding>(FragmentMigrationDiscountBinding::inflate) {

    val discountViewModel: MigrationDiscountViewModel by viewModels()

    /**
     * Returns the same discount view model instance through the base property's type.
     */
    override val viewModel: BaseViewModel get() = discountViewModel

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.continueButton.setOnSingleClick {
            // Runs in the view model's own coroutine scope
            discountViewModel.onContinueClicked()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed. The mapping
        // crosses names: topText fills footerText and bottomText fills titleText.
        discountViewModel.topText.observe(viewLifecycleOwner) { text ->
            binding.footerText.text = text
        }
        discountViewModel.subtitle1Text.observe(viewLifecycleOwner) { text ->
            binding.messageText.text = text
        }
        discountViewModel.subtitle2Text.observe(viewLifecycleOwner) { text ->
            binding.subtitle2TV.text = text
        }
        // Each new resource replaces the current animation and restarts playback.
        discountViewModel.lottieAnim.observe(viewLifecycleOwner) { res ->
            binding.lottieView.run {
                setAnimation(res)
                playAnimation()
            }
        }
        // GONE rather than INVISIBLE, so the hidden subtitle takes no layout space.
        discountViewModel.subtitle2Visible.observe(viewLifecycleOwner) { visible ->
            binding.subtitle2TV.visibility = if (visible) View.VISIBLE else View.GONE
        }
        discountViewModel.bottomText.observe(viewLifecycleOwner) { text ->
            binding.titleText.text = text
        }
    }
}
