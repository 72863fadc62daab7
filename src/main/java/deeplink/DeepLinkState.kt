package deeplink

import com.solrolio.module.branch.DeepLinkPayload
import com.solrolio.view.activity.main.MainActivity

public class DeepLinkState {
    public val payload: DeepLinkPayload = DeepLinkPayload()
    public var activity: MainActivity? = null
    /**
     * Declared last, so the handler gets this state with payload set and activity still null.
     */
    public val handler: DeepLinkHandler = DeepLinkHandler(this)
}
