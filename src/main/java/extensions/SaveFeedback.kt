package extensions

import android.content.Context
import android.widget.Toast
import com.solrolio.R

/** Tells the user a setting was saved. */
fun Context.showSaveSuccess() = Toast.makeText(this, R.string.settings_saved, Toast.LENGTH_SHORT).show()

/** Tells the user a setting could not be saved. */
fun Context.showSaveError() = Toast.makeText(this, R.string.settings_not_saved, Toast.LENGTH_SHORT).show()
