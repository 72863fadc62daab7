/*
 * Shows a bottom sheet for a clock-in or clock-out event. A Lottie animation can play in front of
 * a content panel that holds the project, the times and the elapsed duration. Each view is bound
 * to one LiveData on ClockInOutDialogViewModel. Most observers only show or hide a group. The
 * animationVisible and animationHidden streams decide which of the two layers is on screen. When
 * the animation ends, the listener clears animationRes, and for a manual clock-in it also calls
 * notifyEvent, which the close button calls too.
 */
package com.solrolio.view.dialog.clockInOut

import analytics.AnalyticsEvent
import android.animation.Animator
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.databinding.DialogClockInOutSplashBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.clockinout.dialog.ClockInOutDialogViewModel
import app.ui.setVisibleOrGone
import app.ui.setOnSingleClick
import app.ui.setTextColorRes

class ClockInOutSplashDialog : Hilt_ClockInOutSplashDialog<DialogClockInOutSplashBinding>(
  DialogClockInOutSplashBinding::inflate
), Animator.AnimatorListener {
  
  /**
   * The fragment-scoped instance is returned through the viewModel override, so the base class and
   * this class work on the same object.
   */
  private val splashViewModel by viewModels<ClockInOutDialogViewModel>()
  override val expandedByDefault: Boolean get() = false

  override val viewModel: ClockInOutDialogViewModel get() = splashViewModel

  override fun initViews() {
    val binding = binding!!
    // Posting waits until the views are laid out. Otherwise fullScroll could run before the
    // content height is known and would not reach the bottom.
    binding.root.post {
      binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }
  }

  override fun onViewReady() {
    binding!!.closeBtn.setOnSingleClick {
      viewModel.notifyEvent()
    }
  }
  
  override fun observeViewModel() {
    super.observeViewModel()
    val binding = binding!!
    viewModel.apply {
      projectName.observe(viewLifecycleOwner) {
        binding.projectNameTV.text = it
      }
      projectAddress.observe(viewLifecycleOwner) {
        binding.projectAddressTV.text = it
      }
      clockInDate.observe(viewLifecycleOwner) {
        binding.clockInTimeTv.text = it
      }
      clockInTime.observe(viewLifecycleOwner) {
        binding.clockInTimePeriodTv.text = it
      }
      clockOutDate.observe(viewLifecycleOwner) {
        binding.clockOutTimeTv.text = it
      }
      clockOutTime.observe(viewLifecycleOwner) {
        binding.clockOutTimePeriodTv.text = it
      }
      roundingEnabled.observe(viewLifecycleOwner) {
        binding.roundedClockOutMessageTv.setVisibleOrGone(it)
      }
      duration.observe(viewLifecycleOwner) {
        // The pair is read as hours and then minutes, with no zero-padding. For example, 1 hour 5
        // minutes shows as "1" and "5".
        binding.elapsedHoursTv.text = it.first.toString()
        binding.elapsedMinutesTv.text = it.second.toString()
      }
      titleWithColor.observe(viewLifecycleOwner) {
        val textView = binding.autoClockInOutTitleTV
        // The first value of the pair is a color resource and the second is a string resource.
        val wholeText = textView.resources.getString(it.second)
        val coloredSuffix = SpannableString(wholeText).apply {
          val color = ForegroundColorSpan(textView.context.resources.getColor(it.first, null))
          // The span runs from the first space to the end of the text, so the first word keeps its
          // default color. For example, in "Auto clock-in" only " clock-in" is tinted.
          setSpan(color, wholeText.indexOf(' '), wholeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = coloredSuffix
      }
      isAuto.observe(viewLifecycleOwner) {
        binding.run {
          detailsLL.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // A bias of 0 pins the details to the start edge. A bias of 0.2 puts 20% of the free
            // horizontal space before them.
            horizontalBias = if(it) 0f else 0.2f
          }
          punchInTypeTitleGroup.setVisibleOrGone(it)
        }
      }
      canEditPunch.observe(viewLifecycleOwner) {
        binding.editTimeBtn.setVisibleOrGone(it)
      }
      hasPunch.observe(viewLifecycleOwner) {
        binding.clockedInGroup.setVisibleOrGone(it)
      }
      hasPunchData.observe(viewLifecycleOwner) {
        binding.timeGroup.setVisibleOrGone(it)
      }
      accentColor.observe(viewLifecycleOwner) {
        binding.projectTitleTv.setTextColorRes(it)
        binding.projectAddressTV.setTextColorRes(it)
      }
      isManualClockOut.observe(viewLifecycleOwner) {
        binding.buttonsGroup.setVisibleOrGone(it)
      }
      manualClockOutVisible.observe(viewLifecycleOwner) {
        binding.punchDetailsCL.setVisibleOrGone(it)
      }
      animationVisible.observe(viewLifecycleOwner) {
        binding.lottieView.setVisibleOrGone(it)
      }
      animationHidden.observe(viewLifecycleOwner) {
        binding.content.setVisibleOrGone(it)
      }
      animationResource.observe(viewLifecycleOwner) {
        val localResource = it
        binding.lottieView.apply {
          // A null resource stops and clears the animation instead of loading a new one.
          if (localResource == null) clearAnimation() else setAnimation(localResource)
        }
      }
    }
  }

  override fun setupClickListeners() {
    // Registering here is what lets onAnimationEnd run when playback finishes.
    binding!!.lottieView.addAnimatorListener(this)
  }

  override fun onAnimationStart(animation: Animator) {}
  override fun onAnimationEnd(animation: Animator) {
    val viewModel = this.viewModel
    val dialogType = viewModel.dialogType
    // A manual clock-in closes the splash once its animation has played
    if (dialogType.isManual && dialogType.isClockIn) {
      viewModel.notifyEvent()
    }
    // Clearing the resource after each playback means the same animation is not set up again
    // later.
    viewModel.animationRes.value = null
  }

  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
  
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
      window?.run {
        decorView.setBackgroundColor(ContextCompat.getColor(decorView.context, R.color.black50))
        // FLAG_LAYOUT_NO_LIMITS lets the dimmed background extend under the system bars. Turning
        // off light appearance keeps the bar icons light, so they stay visible on that dark tint.
        addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        WindowInsetsControllerCompat(this, decorView).apply {
          isAppearanceLightStatusBars = false
          isAppearanceLightNavigationBars = false
        }
      }
      // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO, which lets the sheet work out its own
      // collapsed height.
      behavior.peekHeight = -1
    }
  }
}
