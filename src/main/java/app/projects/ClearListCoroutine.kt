package app.projects

/**
 * Clear list
 *
 * @param viewModel the view model
 */
suspend fun ClearListCoroutine(viewModel: ProjectListViewModel) {
    // Only replace the list when it has items
    val uiItems = viewModel.uiItems.value
    // A null or empty list is left alone, so observers are not notified again for nothing.
    if (uiItems.isNullOrEmpty())
        return

    // Set to new array
    viewModel.uiItems.value = ArrayList()
}
