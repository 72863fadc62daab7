/*
 * Holds the deep-link payload and the current MainActivity, which stays null until set from
 * outside. It also holds a handler built with this instance, which reads both back when the Branch
 * listener delivers a session.
 */
package deeplink

import com.solrolio.module.branch.DeepLinkPayload
import com.solrolio.view.activity.main.MainActivity
import io.branch.referral.Branch

public class DeepLinkState {
    public val payload: DeepLinkPayload = DeepLinkPayload()
    public var activity: MainActivity? = null
    public val handler: DeepLinkHandler = DeepLinkHandler(this)

    /**
     * Hands each Branch session result to the handler.
     */
    public val branchReferralInitListener: Branch.BranchReferralInitListener =
        Branch.BranchReferralInitListener { params, error -> handler.handleBranchSession(params, error) }
}
