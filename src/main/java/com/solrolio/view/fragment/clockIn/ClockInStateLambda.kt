/*
 * Applies a clock-in UI state to the screen. When the state allows animation, it first builds one
 * AnimatorSet covering the views about to change and begins a delayed transition on the root
 * layout. It then sets each view's visibility from the state's flags. The expanded project card
 * gets a bounds morph only when the state is moving into or out of the expanded state.
 */
package com.solrolio.view.fragment.clockIn

import transition.AnimationItem
import transition.AnimatorItem
import transition.AnimatorSet
import transition.FadeItem
import app.core.TransitionHelper

import app.binding.ClockInScreenBinding
import app.ui.setVisibleOrGone

import com.solrolio.entity.clockIn.ClockInUiStateHolder

import bounds.BoundsTransition

internal class ClockInStateLambda(
	private val fragment: ClockInMainFragment
) : (ClockInUiStateHolder) -> Unit {

	override fun invoke(stateHolder: ClockInUiStateHolder) {
		// The binding is force-unwrapped and cast, so this must only run while the fragment's
		// binding exists and is a ClockInScreenBinding; otherwise it throws.
		val binding = fragment._binding!! as ClockInScreenBinding
		val state = stateHolder.current

		if (state.isAnimationEnabled) {
			val root = binding.rootLayout
			val animatorSet = AnimatorSet()
			ClockInMainFragment.beginTransitionFor(animatorSet, binding.workDayTracker)
			ClockInMainFragment.beginTransitionFor(animatorSet, binding.includedPanel.searchCV)
			ClockInMainFragment.beginTransitionFor(animatorSet, binding.backBtn)
			ClockInMainFragment.beginTransitionFor(animatorSet, binding.userLocationBtn)

			// When neither morph applies, the expanded view still gets a plain AnimatorItem. For
			// example, this happens when collapsing while the snapped item's tag differs from
			// currentProjectId.
			val projectExpandedView = binding.projectExpandedView
			// The snapped list item anchors the morph. It is null when nothing is snapped or the
			// list has no layout manager.
			val currentView = fragment.snapHelper.findSnapView(binding.projectRV.layoutManager)
			when {
				// Expanding: the snapped list item morphs into the expanded view
				stateHolder.isTransitioningToExpandedState -> animatorSet.add(
					BoundsTransition().apply {
						startView = currentView
						endView = projectExpandedView
						addTarget(projectExpandedView)
						mode = 0
					}
				)
				// Collapsing back onto the list item of the same project
				stateHolder.isTransitioningFromExpandedState && currentView != null &&
					currentView.tag == projectExpandedView.currentProjectId -> animatorSet.add(
					BoundsTransition().apply {
						startView = projectExpandedView
						endView = currentView
						addTarget(projectExpandedView)
						mode = 0
					}
				)
				else -> animatorSet.add(AnimatorItem().apply { addTarget(projectExpandedView) })
			}

			// The clock-in button, map blocker, list and header each get an AnimationItem, with 48
			// for the list and 80 for the others. The actions layout fades.
			animatorSet.add(
				AnimationItem(80).apply {
					targets.add(binding.clockInBtn)
				}
			)
			animatorSet.add(
				AnimationItem(80).apply {
					targets.add(binding.mapBlockerView)
				}
			)
			animatorSet.add(
				AnimationItem(48).apply {
					targets.add(binding.projectRV)
				}
			)
			animatorSet.add(
				AnimationItem(80).apply {
					targets.add(binding.includedHeader.root)
				}
			)
			animatorSet.add(
				FadeItem().apply {
					targets.add(binding.actionsLayout)
				}
			)
			// This is called before the visibility writes below, so those writes are the changes
			// the transition covers.
			TransitionHelper.beginDelayedTransition(root, animatorSet)
		}

		// These lines run whether or not animation is enabled, and each flag on the current state
		// drives one view.
		binding.workDayTracker.setVisibleOrGone(state.isWorkDayTrackerVisible)
		binding.includedPanel.searchCV.setVisibleOrGone(state.isSearchVisible)
		binding.backBtn.setVisibleOrGone(state.isBackBtnVisible)
		binding.mapBlockerView.setVisibleOrGone(state.isMapBlockerVisible)
		binding.projectRV.setVisibleOrGone(state.isProjectRvVisible)
		binding.clockInBtn.setVisibleOrGone(state.isClockInBtnVisible)
		binding.projectExpandedView.setVisibleOrGone(state.isProjectDetailsVisible)
		binding.includedHeader.root.setVisibleOrGone(state.isProjectLocationSelectorVisible)
		binding.userLocationBtn.setVisibleOrGone(state.isUserLocationButtonVisible)
		binding.mapTypeSwitch.setVisibleOrGone(state.isMapTypeSwitchButtonVisible)
	}
}
