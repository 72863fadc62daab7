/*
 * Podium avatar built on AvatarBaseView from the same avatar_image layout, with the same mapping
 * as EmployeeAvatarView: initials text, avatar frame, role badge at bottom right and attention
 * badge at top left.
 */
package com.solrolio.view.customView.employeeAvatarView

import avatar.AvatarBaseView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import com.solrolio.R
import app.binding.AvatarImageBinding

class EmployeePodiumAvatarView(
    context: Context,
    attributeSet: AttributeSet?
) : AvatarBaseView(context, attributeSet) {

    /**
     * The inflated root is attached by hand, since inflate is told not to attach it.
     */
    private val binding = AvatarImageBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.avatar_image, this, false)
            .also { addView(it) })

    override fun getInitialsTextView() = binding.employeeInitialTV
    override fun getRightBottomImageView() = binding.roleBadgeIV
    override fun getAvatarImageView() = binding.avatarFrame
    override fun getLeftTopImageView() = binding.attentionBadgeIV

    /**
     * Colours the avatar frame's stroke with the role colour resource.
     */
    override fun setRoleBorderColor(@ColorRes colorRes: Int) {
        binding.avatarFrame.setStrokeColorResource(colorRes)
    }
}
