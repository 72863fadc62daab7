/*
 * A swipeable list row that displays one Note and reports taps on its areas to callbacks set by
 * the caller. The constructor inflates swipe_row into this frame and keeps its binding. setNote
 * fills the text, avatar and pin state, and attaches the click handlers. The row listens to its
 * inner swipe layout only while it is attached to a window.
 */
package app.notes

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.SwipeRowBinding
import app.ui.setOnSingleClick
import com.solrolio.R
import com.solrolio.entity.note.Note
import com.solrolio.view.customView.swipeRecycler.SwipeLayout

class NoteView : FrameLayout, SwipeLayout.Listener {

    private val binding: SwipeRowBinding

    constructor(context: Context) : super(context) {
        // The layout is inflated without attaching and then added by hand, so the inflated root is
        // the view that bind receives.
        val view = LayoutInflater.from(context).inflate(R.layout.swipe_row, this, false)
        addView(view)
        binding = SwipeRowBinding.bind(view)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // The x5 dimension gives equal start and end margins, and toInt drops any fraction of
            // a pixel.
            val margin = resources.getDimension(R.dimen.x5).toInt()
            setMargins(margin, 0, margin, 0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Because the listener is added here and removed on detach, the swipe layout holds no
        // reference to a row that has left the window.
        binding.swipeLayout.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.swipeLayout.removeListener(this)
    }

    var pinClick: ((Note) -> Unit)? = null
    var editClick: ((Note) -> Unit)? = null
    var deleteClick: ((Note) -> Unit)? = null
    var itemClick: ((Note) -> Unit)? = null

    /**
     * A null note hides the row and returns early, so the old bindings stay in place. Any other
     * note rebinds every field and handler, so a reused row shows only the new note.
     */
    fun setNote(note: Note?) {
        visibility = if (note == null) GONE else VISIBLE
        if (note == null) return
        binding.run {
            nameText.text = note.user.userName
            // The owner label is shown only when the note has at least one punch id.
            val punchesEmpty = note.punchesIds.isEmpty()
            ownerText.visibility = if (punchesEmpty) GONE else VISIBLE
            titleText.text =
                note.note.ifEmpty { context.getString(R.string.msg_no_message) }
            avatar.bindEmployee(
                note.user.role,
                note.user.userName,
                note.user.photoUrl,
                note.user.role.roleBadgeRes,
                false
            )
            // Pinned notes show the unpin action and non-pinned notes show pin, each with its own
            // icon.
            if (note.isPinned) {
                iconView.setImageResource(R.drawable.ic_reminder_punch)
                statusText.setText(R.string.name_unpin)
            } else {
                iconView.setImageResource(R.drawable.ic_note_pin)
                statusText.setText(R.string.name_pin)
            }
            // Each lambda captures this note, and rebinding replaces it. A null callback makes the
            // tap do nothing.
            leftContainer.setOnSingleClick {
                pinClick?.invoke(note)
            }
            actionContainer.setOnSingleClick {
                editClick?.invoke(note)
            }
            rightContainer.setOnSingleClick {
                deleteClick?.invoke(note)
            }
            contentLayout.setOnSingleClick {
                itemClick?.invoke(note)
            }
            val swipeLayout = binding.swipeLayout
            // A menu left open from an earlier bind is closed. Using `or` evaluates both flags.
            if (swipeLayout.isStartMenuOpened or swipeLayout.isEndMenuOpened) {
                swipeLayout.closeMenu(true)
            }
        }
    }
}
