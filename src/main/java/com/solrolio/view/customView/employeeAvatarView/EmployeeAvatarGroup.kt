/*
 * Shows up to three user avatars, with a "more" label counting the users left over. setupView
 * passes one list to both steps. The three avatar views are fixed slots from the avatar_group
 * layout and are reused on every call.
 */
package com.solrolio.view.customView.employeeAvatarView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AvatarGroupBinding
import com.solrolio.R
import com.solrolio.entity.user.User

class EmployeeAvatarGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val binding = AvatarGroupBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.avatar_group, this, false)
            .also { addView(it) }
    )

    private val avatarViews: ArrayList<EmployeeAvatarView> =
        arrayListOf(
            binding.avatarOne, binding.avatarTwo, binding.avatarThree
        )

    private fun setAvatars(listOfUsers: List<User>) {
        // Hiding every slot first clears avatars left from a longer earlier list.
        avatarViews.forEach { it.visibility = View.GONE }
        listOfUsers.forEachIndexed { index, user ->
            if (index < 3) {
                val currentAvatarView = avatarViews[index]
                currentAvatarView.setData(user)
                currentAvatarView.visibility = View.VISIBLE
            }
        }
    }

    private fun setCountOfUsers(listOfUsers: List<User>) {
        with(binding) {
            // Counts users beyond the three avatars ("+2 more" for five); with three or fewer
            // the label is hidden.
            label.visibility = if (listOfUsers.size > 3) View.VISIBLE else View.GONE
            // The text is set even when the label is hidden, where the count would be zero or
            // negative.
            label.text = root.context.getString(R.string.contacts_more, (listOfUsers.size - 3).toString())
        }
    }

    /**
     * Each call fully redraws the group from the given list, and an empty list hides every avatar
     * and the label.
     */
    fun setupView(listOfUsers: List<User>) {
        setAvatars(listOfUsers)
        setCountOfUsers(listOfUsers)
    }
}
