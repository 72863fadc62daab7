/*
 * Turns each employee into a chip model whose avatar is a bitmap snapshot of an offscreen avatar
 * view. For every user it creates and binds the view on the main dispatcher, swaps in a
 * circle-cropped photo when a URL exists, forces a fixed square measure and layout, draws the view
 * to a bitmap and wraps that in a drawable. Chips come out in input order, and an empty list
 * yields an empty result.
 */
package app.media.capture

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.view.drawToBitmap
import app.core.BitmapLoader
import app.di.AppContext
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView
import com.solrolio.entity.user.BaseUser
import com.solrolio.entity.brimeVexModel.BrimeVexModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class BrimeVexBuilder @Inject constructor(
    private val context: AppContext,
    private val bitmapUtils: BitmapLoader
) {
    suspend fun buildChips(
        employees: List<BaseUser>,
        checked: Boolean
    ): List<BrimeVexModel> {
        val chips = mutableListOf<BrimeVexModel>()

        for (item in employees) {
            //----------------------- avatar view --------------------------
            var avatarView: EmployeeAvatarView? = null
            // Main.immediate skips the dispatch when the caller is already on the main thread.
            withContext(Dispatchers.Main.immediate) {
                avatarView = EmployeeAvatarView(context, null) // view needs to be created on main thread
                avatarView?.bindEmployee(
                    employeeRoleType = item.roleBasedOnStatus,
                    name = item.name,
                    imageUrl = item.photoURL,
                    rightBottomIconRes = item.roleBasedOnStatus.roleBadgeRes,
                    showLeftTopIcon = false
                )
            }
            avatarView?.also {
                // With no photo URL, the view keeps whatever image bindEmployee set.
                if (item.photoURL.isNotEmpty()) {
                    val bitmap = bitmapUtils.loadBitmapAsync(item.photoURL, CircleCrop())
                    it.getAvatarImageView().setImageBitmap(bitmap)
                }
                // The same pixel size serves as both exact measure specs and as the layout bounds,
                // so the snapshot is square.
                val avatarSize = it.resources.getDimensionPixelOffset(2131165422)
                it.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        avatarSize,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(avatarSize, View.MeasureSpec.EXACTLY)
                )

                // Assign dummy coordinates to force layout
                it.layout(0, 0, avatarSize, avatarSize)

                // drawToBitmap only works on a laid-out view, which is why measure and layout come
                // first.
                val bitmap = it.drawToBitmap(Bitmap.Config.ARGB_8888)

                //------------------------- add chip -----------------------------------
                val brimeVexModel = BrimeVexModel(
                    userAvatarDrawable = BitmapDrawable(context.resources, bitmap),
                    userName = item.name,
                    userId = item.id,
                    deleteButtonVisibility = checked
                )

                chips.add(brimeVexModel)
            }
        }
        return chips
    }
}
