package app.profile2

import com.solrolio.entity.request.UpdateWorkSettingsRequest
import java.util.Locale
import java.util.concurrent.TimeUnit
import kc.e_2

/**
 * Each constructor fixes kind: the e_2 one sets 1 and returns a message, the ProfileViewModel one
 * sets 0 and sends an update.
 */
class WorkSettingsSizeLambda : () -> Any {
    private val kind: Int
    private val size: Int
    private val owner: Any

    constructor(size: Int, writer: e_2) {
        kind = 1
        this.size = size
        owner = writer
    }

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
            else -> String.format(
                Locale.US,
                "Can't write data with size %d (max item size is %d)",
                size,
                (owner as e_2).c.c
            )
        }
    }
}
