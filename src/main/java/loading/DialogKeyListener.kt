package loading

import android.content.DialogInterface
import android.view.KeyEvent

/** Keeps the progress dialog up while work runs: the back key is consumed, other keys pass on. */
class DialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
