package app.profile2

import com.solrolio.entity.request.UpdateWorkSettingsRequest
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The ProfileViewModel constructor sets kind 0 and sends an update. (Kind 1 was a logging SDK's
 * batch writer merged into this class; that SDK is not in the build.)
 */
class WorkSettingsSizeLambda : () -> Any {
    private val kind: Int
    private val size: Int
    private val owner: Any

    constructor(viewModel: ProfileViewModel, size: Int) {
        kind = 0
        owner = viewModel
        this.size = size
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> run {
                // Without work settings nothing is sent and invoke returns Unit.
                val workSettings = (owner as ProfileViewModel).user.workSettings ?: return@run
                // size is in minutes and is stored as seconds, e.g. 15 becomes 900.
                owner.updateWorkSettings(
                    UpdateWorkSettingsRequest(
                        userId = owner.user.id,
                        unpaidBreak = workSettings.unpaidBreak.copy(
                            value = TimeUnit.MINUTES.toSeconds(size.toLong())
                        )
                    )
                )
            }
            else -> Unit
        }
    }
}
