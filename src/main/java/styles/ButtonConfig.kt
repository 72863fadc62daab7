package styles

import android.widget.TextView
import com.solrolio.R
import views.ViewConfig

/** The welcome screen's main button: its label. */
val buttonConfig = ViewConfig<TextView> { it.setText(R.string.welcome_continue) }
