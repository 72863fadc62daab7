/*
 * A row holding a switch, a title, a description and an optional info icon. Its texts, padding and
 * icon visibility come from XML attributes. Touches and clicks on the switch and clicks on the
 * icon go to listener objects that receive this view. onToggleChanged and onInfoIconClicked are
 * public callbacks for those listeners to call.
 */
package com.solrolio.view.customView.toggleWithDescription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.SwitchRowBinding3
import app.ui.setOnSingleClick
import app.ui.setOnSingleClickButton
import app.di.AttributeIds
import app.view.toggle.InfoIconClickListener
import app.view.toggle.ToggleClickListener
import togglewithdescription.ToggleTouchListener

class ToggleWithDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding =
        SwitchRowBinding3.inflate(LayoutInflater.from(context),
            this,
            true)

    var onToggleChanged: (Boolean) -> Unit = {}
    var onInfoIconClicked: (View) -> Unit = {}

    init {
        if (attrs != null) {
            // Values are read by their index in AttributeIds.attrIdsP, so the indexes below must
            // follow that array's order.
            val typedArray = context.obtainStyledAttributes(attrs, AttributeIds.attrIdsP, 0, 0)

            val descriptionResId = typedArray.getString(5)
            val toggleTextAttrId = typedArray.getString(3)
            val toggleTextResId = typedArray.getResourceId(4, 0)
            val iconAttr = typedArray.getBoolean(1, false)
            val textAppearance = typedArray.getResourceId(2, -1)
            // A value of -1 means the attribute was not given, so the padding from the layout
            // stays.
            val paddingStart = typedArray.getDimensionPixelSize(0, -1)

            if (descriptionResId != null) {
                binding.noteText.setText(descriptionResId)
            }

            if (textAppearance != -1) {
                binding.noteText.setTextAppearance(textAppearance)
            }

            if (toggleTextAttrId != null) {
                binding.titleText.text = toggleTextAttrId
            }

            // Runs after the plain title string, so a title resource replaces it when both are
            // given.
            if (toggleTextResId != 0) {
                binding.titleText.setText(toggleTextResId)
            }

            if(paddingStart != -1){
                // The one value is applied to both the start and the end; top and bottom padding
                // keep their current values.
                binding.root.setPaddingRelative(paddingStart, binding.root.paddingTop,paddingStart, binding.root.paddingBottom)
            }
            // The icon is hidden unless the attribute is true. Without attrs, this line does not
            // run and the icon keeps its layout visibility.
            binding.iconView.visibility = if (iconAttr) VISIBLE else GONE

            typedArray.recycle()
        }

        binding.switchView.setOnTouchListener(ToggleTouchListener())
        binding.switchView.setOnSingleClickButton(ToggleClickListener(this, binding))
        binding.iconView.setOnSingleClick(InfoIconClickListener(this))
    }

    /**
     * A null state is shown as off.
     */
    fun setState(isActive: Boolean?) {
        binding.switchView.isChecked = isActive ?: false
    }
}
