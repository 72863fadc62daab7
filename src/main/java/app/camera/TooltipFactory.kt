/*
 * Builds a transparent-black, arrowless, wrap-width tooltip balloon from the frame label layout
 * and sets its text from a string resource.
 */
package app.camera

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.binding.FrameLabelBinding
import com.solrolio.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec

object TooltipFactory {
    fun createTooltip(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        text: Int,
    ): Balloon {
        val inflater = LayoutInflater.from(context)
        // The binding is inflated without a parent because the balloon takes it as its layout.
        val binding = FrameLabelBinding.inflate(inflater, null, false)

        val builder = Balloon.Builder(context).apply {
            setWidth(BalloonSizeSpec.WRAP)
            setLayout(binding)
            setBackgroundColorResource(R.color.transparent_black)
            // A null owner is accepted and passed straight to the builder.
            setLifecycleOwner(lifecycleOwner)
            setIsVisibleArrow(false)
        }

        val tooltip = builder.build()

        // Text is set on the same binding the balloon uses, so setting it after build still shows.
        // If no abstractLabel view exists, no text is set.
        binding.root.findViewById<android.widget.TextView>(R.id.abstractLabel)?.setText(text)
        return tooltip
    }

}
