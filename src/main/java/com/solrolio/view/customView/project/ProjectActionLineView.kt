package com.solrolio.view.customView.project

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.solrolio.databinding.ViewProjectActionLineBinding
import app.ui.callbacks2.ProjectActionLineBase
import app.ui.setOnSingleClick

/**
 * Row of project action cards for tasks, notes and photos.
 */
class ProjectActionLineView(
    context: Context,
    attrs: AttributeSet?,
) : ProjectActionLineBase(
    context,
    attrs
) {

    /** Binding of the inflated card row. */
    private val binding: ViewProjectActionLineBinding = ViewProjectActionLineBinding.inflate(
        LayoutInflater.from(getContext()),
        this,
        true
    )

    /** Photos card click callback. */
    var onPhotosBtnClicked: () -> Unit = {}

    /** Notes card click callback. */
    var onNotesBtnClicked: () -> Unit = {}

    /** Tasks card click callback. */
    var onTasksBtnClicked: () -> Unit = {}

    /**
     * The lambdas read the callback properties at tap time, so assigning them after construction
     * still takes effect. Until then a tap does nothing. Only the two-argument constructor exists.
     */
    init {

        /** Invokes the tasks callback on tap. */
        binding.tasksCard.setOnSingleClick { onTasksBtnClicked() }

        /** Invokes the notes callback on tap. */
        binding.notesCard.setOnSingleClick { onNotesBtnClicked() }

        /** Invokes the photos callback on tap. */
        binding.photosCard.setOnSingleClick { onPhotosBtnClicked() }
    }
}
