package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.R

/**
 * Spacing of the project list's rows: each card keeps the cards' side margin and a small gap below
 * it; the group titles between them get the same side margin.
 */
class ProjectItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val side = context.resources.getDimensionPixelOffset(R.dimen._15dp)
    private val gap = side / 3

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = side
        outRect.right = side
        outRect.bottom = gap
    }
}
