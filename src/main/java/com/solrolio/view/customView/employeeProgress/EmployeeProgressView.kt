/*
 * Wraps an inflated ProgressBinding in a ConstraintLayout and attaches it as a child at
 * construction. Callers reach its views through binding.
 */
package com.solrolio.view.customView.employeeProgress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProgressBinding

class EmployeeProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding: ProgressBinding =
        ProgressBinding.inflate(LayoutInflater.from(context), this, true)
}
