/*
 * Inflates the avatar_image layout and, through AvatarBaseView's overrides, hands over its
 * initials text, avatar frame and two badge images.
 */
package com.solrolio.view.customView.employeeAvatarView

import avatar.AvatarBaseView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import com.solrolio.R
import app.binding.AvatarImageBinding

class EmployeeAvatarView(
    context: Context,
    attributeSet: AttributeSet?
) : AvatarBaseView(context, attributeSet) {

    private val binding = AvatarImageBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.avatar_image, this, false).also { addView(it) })

    override fun getInitialsTextView() = binding.employeeInitialTV
    /**
     * The bottom-right corner holds the role badge.
     */
    override fun getRightBottomImageView() = binding.roleBadgeIV
    override fun getAvatarImageView() = binding.avatarFrame
    /**
     * The top-left corner holds the attention badge.
     */
    override fun getLeftTopImageView() = binding.attentionBadgeIV

    /**
     * The role colour is applied as the stroke of the avatar frame, given as a colour resource id.
     */
    override fun setRoleBorderColor(@ColorRes colorRes: Int) {
        binding.avatarFrame.setStrokeColorResource(colorRes)
    }
}
