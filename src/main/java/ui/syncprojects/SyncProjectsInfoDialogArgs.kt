/*
 * Holds the sync-projects info dialog's two integer arguments and rebuilds them from either a
 * navigation Bundle or a SavedStateHandle. Both readers use 0 for an absent key, matching the
 * constructor defaults, so a dialog opened with no arguments gets matchCount=0 and
 * totalSelectedCount=0.
 */
package ui.syncprojects

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.navargs.BundleArgs

/**
 * Use [SyncProjectsInfoDialogArgs.fromBundle] to extract the args from a bundle.
 */
data class SyncProjectsInfoDialogArgs(
  val matchCount: Int = 0,
  val totalSelectedCount: Int = 0
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SyncProjectsInfoDialogArgs {
      val __matchCount : Int
      // matchCount is checked through BundleArgs.hasKeyWithLoader, while totalSelectedCount below
      // uses plain containsKey; when the check is false the value becomes 0.
      if (BundleArgs.hasKeyWithLoader(bundle, "bundle", SyncProjectsInfoDialogArgs::class.java, "matchCount")) {
        __matchCount = bundle.getInt("matchCount")
      } else  {
        __matchCount = 0
      }
      val __totalSelectedCount : Int
      if (bundle.containsKey("totalSelectedCount")) {
        __totalSelectedCount = bundle.getInt("totalSelectedCount")
      } else  {
        __totalSelectedCount = 0
      }
      return SyncProjectsInfoDialogArgs(__matchCount, __totalSelectedCount)
    }
  }

  object SavedStateArgsFactory {
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SyncProjectsInfoDialogArgs {
      val __matchCount : Int
      if (savedStateHandle.contains("matchCount")) {
        // A key that is present but mapped to null throws instead of defaulting, because the Int
        // field cannot hold null; only a missing key gives 0.
        __matchCount = savedStateHandle["matchCount"] ?:
            throw IllegalArgumentException("Argument \"matchCount\" of type integer does not support null values")
      } else {
        __matchCount = 0
      }
      val __totalSelectedCount : Int
      if (savedStateHandle.contains("totalSelectedCount")) {
        __totalSelectedCount = savedStateHandle["totalSelectedCount"] ?:
            throw IllegalArgumentException("Argument \"totalSelectedCount\" of type integer does not support null values")
      } else {
        __totalSelectedCount = 0
      }
      return SyncProjectsInfoDialogArgs(__matchCount, __totalSelectedCount)
    }
  }
}
