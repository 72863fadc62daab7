/*
 * Formats a synced-projects message from two optional counts. It exposes the message as plain text
 * and as a styled Spanned built from its comma-separated parts. Yes also posts an empty close
 * result.
 */
package com.solrolio.viewModel.dialog.info

import android.content.res.Resources
import android.text.Spanned

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.clockin.SpanPropertiesFactory

import com.solrolio.R

import app.onboarding3.DialogViewModel

class SyncProjectsInfoViewModel(
    resources: Resources,
    savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory,
) : DialogViewModel() {

    val message = MutableLiveData<String>()
    val spannedMessage = MutableLiveData<Spanned>()

    /**
     * The close result is posted before the base yes handling runs.
     */
    override fun onYesClicked() {
        postResult(bundleOf(), "key.sync.project.dialog.close")
        super.onYesClicked()
    }

    init {
        // Both counts default to 0 when absent
        val matchCount = if (savedStateHandle.contains("matchCount")) {
            // A key that is present but holds null is rejected, not treated as 0.
            savedStateHandle.get<Int>("matchCount")
                ?: throw IllegalArgumentException("Argument \"matchCount\" of type integer does not support null values")
        } else {
            0
        }
        val totalSelectedCount = if (savedStateHandle.contains("totalSelectedCount")) {
            savedStateHandle.get<Int>("totalSelectedCount")
                ?: throw IllegalArgumentException("Argument \"totalSelectedCount\" of type integer does not support null values")
        } else {
            0
        }
        // Example: matchCount 3 and totalSelectedCount 5 fill the resource's two format arguments
        // in that order.
        val messageResources = resources.getString(R.string.dialog_synced_projects_description, matchCount, totalSelectedCount)

        message.value = messageResources
        // The text is split at every comma, so each piece becomes one list entry for the factory;
        // text with no comma gives a one-element list.
        spannedMessage.value = spanPropertiesBuilder.build(messageResources.split(","))
    }
}
