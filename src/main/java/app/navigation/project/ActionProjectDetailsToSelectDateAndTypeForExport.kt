/*
 * Builds the arguments for the export bottom sheet from project details: a start date, an end date
 * and a file type config, all required. A fourth argument, isExportViewVisible, is not a property
 * at all. It is written as true on every read, and equals leaves it out because it is the same for
 * every instance. Its fixed term in hashCode and toString reflects the same constant.
 */
package app.navigation.project

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.fileTypeSelectorConfig.FileTypeSelectorConfig
import java.io.Serializable

/**
 * Navigation action from the project details screen to the export date and file type bottom sheet.
 * The export view is always shown for this action.
 */
class ActionProjectDetailsToSelectDateAndTypeForExport(
  public val startDate: String,
  public val endDate: String,
  public val config: FileTypeSelectorConfig,
) : NavDirections {
  public override val actionId: Int = R.id.action_projectDetailsFragment_to_selectDateAndTypeForExportFileBottomSheetDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("startDate", this.startDate)
      result.putString("endDate", this.endDate)
      // Every instance sends true here, because the flag comes from a constant rather than from a
      // constructor parameter.
      result.putBoolean("isExportViewVisible", true)
      // config is required, so a type that is neither Parcelable nor Serializable makes reading
      // arguments throw, not construction.
      if (Parcelable::class.java.isAssignableFrom(FileTypeSelectorConfig::class.java)) {
        result.putParcelable("config", this.config as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FileTypeSelectorConfig::class.java)) {
        result.putSerializable("config", this.config as Serializable)
      } else {
        throw UnsupportedOperationException(FileTypeSelectorConfig::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionProjectDetailsToSelectDateAndTypeForExport

    if (startDate != other.startDate) return false
    if (endDate != other.endDate) return false
    if (config != other.config) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = startDate.hashCode()
    result = 31 * result + endDate.hashCode()
    result = 31 * result + config.hashCode()
    // Adds the same term to every instance, so only the two dates and config make hashes differ.
    // That keeps the hash consistent with equals, which ignores the flag.
    result = 31 * result + true.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionProjectDetailsFragmentToSelectDateAndTypeForExportFileBottomSheetDialog(startDate=$startDate, endDate=$endDate, config=$config, isExportViewVisible=true)"
}
