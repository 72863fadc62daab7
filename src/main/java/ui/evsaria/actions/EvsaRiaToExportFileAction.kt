/*
 * Navigation direction from EvsaRia to the bottom sheet that picks a date range and file type for
 * an export. Along with the two dates and the optional config, arguments always adds
 * isExportViewVisible as true, and hashCode and toString include that constant too.
 */
package ui.evsaria.actions

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.R
import com.solrolio.entity.fileTypeSelectorConfig.FileTypeSelectorConfig
import java.io.Serializable
import androidx.navigation.NavDirections

internal data class EvsaRiaToExportFileAction(val startDate: String, val endDate: String, val config: FileTypeSelectorConfig?) : NavDirections {
	override val actionId: Int get() {
		return R.id.action_evsaRiaFragment_to_selectDateAndTypeForExportFileBottomSheetDialog
	}

	@Suppress("UNCHECKED_CAST")
	override val arguments: Bundle get() {
		val result = Bundle()
		result.putString("startDate", this.startDate)
		result.putString("endDate", this.endDate)
		result.putBoolean("isExportViewVisible", true)
		// A null config is stored as a null value. Only a config type that is neither Parcelable
		// nor Serializable throws.
		if (Parcelable::class.java.isAssignableFrom(FileTypeSelectorConfig::class.java)) {
			result.putParcelable("config", this.config as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(FileTypeSelectorConfig::class.java)) {
			result.putSerializable("config", this.config as Serializable?)
		} else {
			throw UnsupportedOperationException(FileTypeSelectorConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	/**
	 * Combines the fields with the multiply-by-31 scheme, and a null config adds 0. In the last
	 * step the result is multiplied by 31 and true.hashCode() is added, which is 1231 on the JVM.
	 */
	override fun hashCode(): Int {
		var result = startDate.hashCode()
		result = result * 31 + endDate.hashCode()
		result = result * 31 + (config?.hashCode() ?: 0)
		// isExportViewVisible is always true
		result = result * 31 + true.hashCode()
		return result
	}

	override fun toString(): String {
		return "ActionEvsaRiaFragmentToSelectDateAndTypeForExportFileBottomSheetDialog(startDate=" + startDate +
				", endDate=" + endDate + ", config=" + config + ", isExportViewVisible=true)"
	}
}
