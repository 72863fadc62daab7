/*
 * A Hilt-injected footer row that shows a photo's author avatar and name, a position counter and a
 * date, and hands More-button taps to a caller's callback. Callers fill it through setupView and
 * setupCounter. The date text in setupView relies on the injected dateTimeUtils.
 */
package com.solrolio.view.customView.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.solrolio.R
import com.solrolio.entity.photo.solroLio.Photo
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AvatarRowBinding
import app.ui.setOnSingleClick
import javax.inject.Inject
import app.core.DateTimeHelper

@AndroidEntryPoint
class GalleryFooterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Hilt_GalleryFooterView(context, attrs) {

    private val binding: AvatarRowBinding
    @Inject
    lateinit var dateTimeUtils: DateTimeHelper

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.avatar_row, this, false)
        addView(layout)
        binding = AvatarRowBinding.bind(layout)
    }

    fun setMoreButtonClickListener(onMoreClicked: () -> Unit) {
        binding.moreButton.setOnSingleClick {
            onMoreClicked()
        }
    }

    /**
     * first is a zero-based index and second is the total count, so Pair(2, 5) displays "3/5".
     */
    fun setupCounter(position: Pair<Int, Int>) {
        binding.roleText.text = "${position.first + 1}/${position.second}"
    }

    fun setupView(photo: Photo) {
        binding.avatarView.bindEmployee(
            photo.user.role,
            photo.user.userName,
            photo.user.photoUrl,
            null,
            false
        )
        binding.detailText.text = photo.user.userName
        val date = photo.date
        // The date is shown twice: in isoWeekFormat, then as formatDateLabel's text, joined by " |
        // ".
        binding.nameText.text =
            "${dateTimeUtils.isoWeekFormat.format(date)} | ${dateTimeUtils.formatDateLabel(date)}"
    }
}
