/*
 * Shows the app version row as the localized version label and a fixed version string.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentRowBinding
import app.di.AppLogger
import app.ui.validate
import com.solrolio.R

class VersionViewHolder(val binding: ContentRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindVersion() {
        // Runs before the text is built on each bindVersion call.
        AppLogger().validate()
        val versionText = binding.root.context.getString(R.string.version)
        // The two parts are joined with a single space, label first.
        binding.textView.text = String.format("%s %s",
            versionText, "5.8.18")
    }
}
