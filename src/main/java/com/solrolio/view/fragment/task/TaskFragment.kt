/*
 * Runs a one-field task form. Text typed into the field is trimmed and stored in viewModel.title.
 * LiveData from TaskFormViewModel sets the toolbar title, the option label, the field text and
 * whether the field is enabled. The toolbar's option button acts on viewModel.screenType: CREATE
 * and EDIT post a result bundle under their own key and then call onRetryClicked, while VIEW
 * reopens the screen in EDIT mode.
 */
package com.solrolio.view.fragment.task

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import app.onboarding3.BaseViewModel
import app.binding.OptionFormBinding
import app.bundle.BundleFactory
import com.solrolio.entity.navigation.NavigationCommand
import com.solrolio.enums.TaskScreenType
import dagger.hilt.android.AndroidEntryPoint
import app.navigation2.ActionToEditTask
import app.tasks.TaskFormViewModel
import app.ui.applyTopPaddingInsets
import app.ui.showKeyboard
import app.ui.trimmedString

@AndroidEntryPoint
class TaskFragment : Hilt_TaskFragment<OptionFormBinding>(FragmentTaskBindingInflater) {

    override val viewModel: TaskFormViewModel by viewModels()

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        // Each change overwrites viewModel.title with the trimmed field text, so the toolbar
        // actions read the field's current content.
        binding.inputET.addTextChangedListener {
            viewModel.title = it.trimmedString
        }
        binding.toolbar.apply {
            setOnBackBtnClickListener {
                viewModel.onRetryClicked()
            }

            // The option button creates, opens for editing or saves the task, depending on the screen mode.
            setOnOptionClickListener {
                when (viewModel.screenType) {
                    TaskScreenType.CREATE -> {
                        // Only the title is sent here; viewModel.task is not used in CREATE mode.
                        viewModel.postResult(
                            BundleFactory.create("task.description" to viewModel.title),
                            "task_created"
                        )
                        viewModel.onRetryClicked()
                    }
                    TaskScreenType.EDIT, TaskScreenType.VIEW -> {
                        // task is nullable. In VIEW it is passed on unchanged, and in EDIT a null
                        // task puts null under "task.edited" instead of throwing.
                        val task = viewModel.task
                        if (viewModel.screenType == TaskScreenType.VIEW) {
                            // VIEW saves nothing; it posts ReOpen so the same task opens again as
                            // EDIT.
                            viewModel.navigationCommands.postValue(
                                NavigationCommand.ReOpen(
                                    ActionToEditTask(
                                        TaskScreenType.EDIT,
                                        task
                                    )
                                )
                            )
                        } else {
                            viewModel.postResult(
                                BundleFactory.create(
                                    "task.edited" to task?.copy(description = viewModel.title)
                                ),
                                "task_edited"
                            )
                            viewModel.onRetryClicked()
                        }

                    }
                }

            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // These observers are bound to viewLifecycleOwner, so they stop once the view is
            // destroyed and never touch a stale binding.
            screenLabel.observe(viewLifecycleOwner) {
                binding.toolbar.setTitleRes(it)
            }
            actionButtonLabel.observe(viewLifecycleOwner) {
                binding.toolbar.setOptionTextRes(it)
            }
            isEditable.observe(viewLifecycleOwner) {
                binding.inputET.isEnabled = it
            }
            nameText.observe(viewLifecycleOwner) {
                binding.label.setText(it)
            }
            descriptionText.observe(viewLifecycleOwner) {
                // If the text watcher is already registered, this setText also fires it, so
                // viewModel.title picks up the loaded description.
                binding.inputET.setText(it)
            }
        }
    }

    override fun onScreenReady() {
        binding.inputET.showKeyboard(viewLifecycleOwner)
    }
}
