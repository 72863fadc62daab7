/*
 * Screen that shows a company QR code and name from InviteQrViewModel and lets the user share an
 * invitation link or go back. Three LiveData observers drive the views: qrBitmap fills the image,
 * companyName the title, and shareEvent starts any intent posted to it. The invite button reads
 * the stored company's invitation link, logs an analytics event, builds a share-text intent and
 * posts it to shareEvent. The back and done buttons both call navigateBack. The binding comes from
 * CompanyQrCodeFragmentInflater.
 */
package com.solrolio.view.fragment.companyQrCode

import analytics.AnalyticsEvent
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentCompanyQrCodeBinding
import app.invite2.InviteQrViewModel
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick

class CompanyQrCodeFragment : Hilt_CompanyQrCodeFragment<FragmentCompanyQrCodeBinding>(
    CompanyQrCodeFragmentInflater.inflater
) {

    override val viewModel: InviteQrViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.apply {
            qrBitmap.observe(viewLifecycleOwner) { bitmap ->
                binding.qrCodeImageView.setImageBitmap(bitmap)
            }

            // The invite click handler below posts to shareEvent, and this observer is what starts
            // that intent.
            shareEvent.observe(viewLifecycleOwner) { intent ->
                requireActivity().startActivity(intent)
            }

            companyName.observe(viewLifecycleOwner) { name ->
                binding.titleText.text = name
            }
        }
    }

    override fun setupViews() {
        binding.qrCodeImageView.applyTopMarginInsets()
        binding.doneButton.applyBottomMarginInset()
        binding.backBtnCard.applyTopMarginInsets()
    }

    override fun setupBackButton() {
        binding.backBtnCard.setOnSingleClick {
            viewModel.navigateBack()
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        binding.apply {
            inviteEmployeeButton.setOnSingleClick {
                viewModel.run {
                    // With no stored company or no invitation link, the lambda returns before
                    // logging or sharing.
                    val inviteLink = appPreferences.getCompany()?.invitationLink ?: return@setOnSingleClick
                    analyticsEngine.logEvent(AnalyticsEvent.INVITE_VIA_QR_BTN_INVITE_EMPLOYEE_CLICKED)
                    val intent = intentUtils.createShareTextIntent(inviteLink)
                    shareEvent.value = intent
                }
            }

            doneButton.setOnSingleClick {
                viewModel.navigateBack()
            }
        }
    }
}
