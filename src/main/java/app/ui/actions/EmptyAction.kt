package app.ui.actions

// Click action that does nothing.
val EmptyAction: () -> Unit = { }
