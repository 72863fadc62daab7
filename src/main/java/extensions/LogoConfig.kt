package extensions

import android.widget.ImageView
import com.solrolio.R
import views.ViewConfig

/** The app's logo, as the welcome screen shows it. */
val logoConfig = ViewConfig<ImageView> { it.setImageResource(R.drawable.app_startup_image_placeholder) }
