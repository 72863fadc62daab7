/*
 * Inflates the EmptyStateBinding layout straight into this ConstraintLayout while the view is
 * constructed, and exposes the binding so callers can fill its views.
 */
package com.solrolio.view.customView.userRoleDescriptionView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EmptyStateBinding

class UserRoleDescriptionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding = EmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

}
