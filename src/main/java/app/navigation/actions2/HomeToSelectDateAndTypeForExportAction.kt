/*
 * Navigation directions from the home host screen to a bottom sheet for choosing an export date
 * range and file type. They carry two date strings, a visibility flag and an optional selector
 * config. The config is written as a Parcelable or a Serializable, based on its class.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.fileTypeSelectorConfig.FileTypeSelectorConfig
import java.io.Serializable

class HomeToSelectDateAndTypeForExportAction(
    @JvmField val startDate: String,
    @JvmField val endDate: String,
    @JvmField val config: FileTypeSelectorConfig? = null,
    @JvmField val isExportViewVisible: Boolean,
    ) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putString("startDate",this@HomeToSelectDateAndTypeForExportAction.startDate)
        putString("endDate",this@HomeToSelectDateAndTypeForExportAction.endDate)
        putBoolean("isExportViewVisible",this@HomeToSelectDateAndTypeForExportAction.isExportViewVisible)
        // The nullable casts let a null config through, so it is stored as a null value under
        // "config". The class check runs whether config is null or not, so the exception can still
        // be thrown when config is null.
        if (Parcelable::class.java.isAssignableFrom(FileTypeSelectorConfig::class.java)) {
            putParcelable("config",this@HomeToSelectDateAndTypeForExportAction.config as
                    Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FileTypeSelectorConfig::class.java)) {
            putSerializable("config",this@HomeToSelectDateAndTypeForExportAction.config as
                    Serializable?)
        } else {
            throw UnsupportedOperationException(FileTypeSelectorConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId: Int get() = R.id.action_homeHostFragment_to_selectDateAndTypeForExportFileBottomSheetDialog

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeToSelectDateAndTypeForExportAction

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        // config is compared with its own equals, not field by field here.
        if (config != other.config) return false
        if (isExportViewVisible != other.isExportViewVisible) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Example: the hash of startDate is folded with 31 for endDate, then for config (0 if
        // null), then for the flag. For instance, a final step adds 1231 when isExportViewVisible
        // is true and 1237 when it is false.
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + (config?.hashCode() ?: 0)
        result = 31 * result + isExportViewVisible.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "ActionHomeHostFragmentToSelectDateAndTypeForExportFileBottomSheetDialog(startDate=$startDate, endDate=$endDate, config=$config, isExportViewVisible=$isExportViewVisible)"
    }
}
