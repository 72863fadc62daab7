/*
 * Inflates the QR code fragment layout and binds its seven child views into a
 * FragmentCompanyQrCodeBinding, throwing if any view is absent. The layout is inflated detached
 * and attached to the parent only on request. Each view is then looked up in a fixed order inside
 * nested when expressions, and the first lookup that returns null makes the whole expression null.
 * Because id is updated before each lookup, after a failure it holds the missing view's id, and
 * that id's resource name goes into the exception. The companion object holds one shared instance,
 * which the fragment passes to its base class.
 */
package com.solrolio.view.fragment.companyQrCode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solrolio.R
import com.solrolio.databinding.FragmentCompanyQrCodeBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

internal class CompanyQrCodeFragmentInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCompanyQrCodeBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        addToParent: Boolean
    ): FragmentCompanyQrCodeBinding {
        // Passing false here means root is the layout's own top view rather than the parent, and
        // attaching is done by hand below.
        val root = inflater.inflate(R.layout.fragment_company_qr_code, group, false)
        if (addToParent) {
            // group must be non-null whenever addToParent is true, or the !! throws
            // NullPointerException.
            group!!.addView(root)
        }

        // Id of the view looked up last; reported when that view is missing
        var id = R.id.backButton
        val binding = with(root) {
            // Binding fields are named differently from the layout ids: backButton fills
            // backBtnCard, primaryButton fills doneButton, secondaryButton fills
            // inviteEmployeeButton and iconImage fills qrCodeImageView.
            when (val backBtnCard = ViewBindings.findChildViewById<View>(this, id)) {
                null -> null
                else -> {
                    // id changes only after the previous view was found, so it always names the
                    // view about to be looked up.
                    id = R.id.titleText
                    when (val titleText = ViewBindings.findChildViewById<View>(this, id)) {
                        null -> null
                        else -> {
                            id = R.id.primaryButton
                            when (val doneButton = ViewBindings.findChildViewById<View>(this, id)) {
                                null -> null
                                else -> {
                                    id = R.id.secondaryButton
                                    when (val inviteEmployeeButton =
                                        ViewBindings.findChildViewById<View>(this, id)) {
                                        null -> null
                                        else -> {
                                            id = R.id.iconImage
                                            when (val qrCodeImageView =
                                                ViewBindings.findChildViewById<View>(this, id)) {
                                                null -> null
                                                else -> {
                                                    id = R.id.firstDivider
                                                    when (val firstDivider =
                                                        ViewBindings.findChildViewById<View>(this, id)) {
                                                        null -> null
                                                        else -> {
                                                            id = R.id.secondDivider
                                                            when (val secondDivider =
                                                                ViewBindings.findChildViewById<View>(this, id)) {
                                                                null -> null
                                                                else -> {
                                                                    // The casts assume the layout's view classes, and a
                                                                    // mismatch throws ClassCastException instead of the
                                                                    // missing-view error. Both dividers are passed as
                                                                    // plain View.
                                                                    FragmentCompanyQrCodeBinding(
                                                                        root as ConstraintLayout,
                                                                        backBtnCard as AppCompatImageButton,
                                                                        titleText as MaterialTextView,
                                                                        doneButton as MaterialButton,
                                                                        inviteEmployeeButton as MaterialButton,
                                                                        qrCodeImageView as AppCompatImageView,
                                                                        firstDivider,
                                                                        secondDivider
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if secondaryButton is absent, the chain stops at that lookup with id still set
        // to R.id.secondaryButton, so that id is the one reported.
        if (binding == null) {
            // getResourceName returns the full name in package:type/entry form, which makes the
            // message readable.
            val missingId = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        return binding
    }

    companion object {
        /**
         * The inflater holds no state, so this single instance can be shared and passed to the
         * fragment's base class constructor.
         */
        val inflater = CompanyQrCodeFragmentInflater()
    }
}
