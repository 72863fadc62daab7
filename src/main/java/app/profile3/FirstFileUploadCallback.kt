/*
 * Uploads the first entry of the received list as a photo. It shows loading and then calls
 * uploadPhoto inside viewModelScope, and an empty list does nothing.
 */
package app.profile3

import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch

internal class FirstFileUploadCallback(private val viewModel: ProfileViewModel) : (List<Any?>) -> Unit {
    override fun invoke(files: List<Any?>) {
        if (files.isNotEmpty()) {
            // The first element must be a File, and any other type, including null, makes this
            // cast throw.
            val file = files.first() as File
            viewModel.showLoading()
            viewModel.viewModelScope.launch {
                viewModel.uploadPhoto(file)
            }
        }
    }
}
