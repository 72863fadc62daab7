/*
 * Wraps an inflated hint layout in a LinearLayoutCompat and turns its two tappable areas into
 * callbacks: a tap anywhere on the layout root fires onActionButtonClick, and a tap on the close
 * icon fires onCloseButtonClick. Both callbacks default to no-ops and can be replaced at any time,
 * because the click handlers read the properties when tapped instead of capturing them.
 */
package com.solrolio.view.customView.headOffice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrolio.R
import com.google.android.material.textview.MaterialTextView
import app.ui.setOnSingleClick

class HeadOfficeHintView(context: Context, attr: AttributeSet?) : LinearLayoutCompat(context, attr) {

    /**
     * Read at tap time by the listeners set in init, so assigning it after construction still
     * takes effect.
     */
    var onCloseButtonClick: () -> Unit = {}
    var onActionButtonClick: () -> Unit = {}

    init {
        val inflateRoot =
            LayoutInflater.from(context).inflate(R.layout.view_head_office_hint, this, false)
        addView(inflateRoot)

        // Each lookup throws with the missing resource's name if the layout lacks that view; the
        // description, image and title results are discarded, so those calls only verify the
        // layout.
        val headOfficeCloseIcon = inflateRoot.findViewById<AppCompatImageView>(R.id.headOfficeCloseIV)
            ?: throw NullPointerException("Missing required view with ID: " + inflateRoot.resources.getResourceName(R.id.headOfficeCloseIV))
        inflateRoot.findViewById<MaterialTextView>(R.id.headOfficeDescriptionTV)
            ?: throw NullPointerException("Missing required view with ID: " + inflateRoot.resources.getResourceName(R.id.headOfficeDescriptionTV))
        inflateRoot.findViewById<AppCompatImageView>(R.id.headOfficeIV)
            ?: throw NullPointerException("Missing required view with ID: " + inflateRoot.resources.getResourceName(R.id.headOfficeIV))
        inflateRoot.findViewById<MaterialTextView>(R.id.headOfficeTitleTV)
            ?: throw NullPointerException("Missing required view with ID: " + inflateRoot.resources.getResourceName(R.id.headOfficeTitleTV))

        val rootView = inflateRoot as ConstraintLayout
        rootView.setOnSingleClick { onActionButtonClick.invoke() }
        headOfficeCloseIcon.setOnSingleClick { onCloseButtonClick.invoke() }
    }
}
