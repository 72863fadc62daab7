package app.clockin

import com.solrolio.R
import com.solrolio.entity.properties.SpanProperties

/** Factory to create SpanProperties. */
object SpanPropertiesFactory {
        fun createSpanProperties(factory: SpanPropertiesFactory, text: String): SpanProperties {
                // Returns new properties on every call; both Boolean arguments are false and the
                // callback does nothing.
                return SpanProperties(2131296262,
                        R.color.color_theme,
                        text,
                        null,
                        false,
                        false,
                        null,
                        null,
                        NoOpAction)
        }
}
