/*
 * Branch 0 selects PDF on the target selector and returns Unit. Any other branch returns whether
 * p1's user id equals the target string.
 */
package app.ui.callbacks

import com.solrolio.entity.user.User
import com.solrolio.enums.ExportFileFormat
import com.solrolio.view.customView.fileTypeSelector.FileTypeSelector

class ExportPdfOrUserMatchLambda(
    val branch: Int,
    val target: Any,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (branch) {
            0 -> FileTypeSelector.selectFormat(target as FileTypeSelector, ExportFileFormat.PDF)
            else -> return (p1 as User).id == target as String
        }
        return Unit
    }
}
