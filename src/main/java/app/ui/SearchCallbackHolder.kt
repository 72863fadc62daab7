package app.ui

/**
 * This class holds a searchCallback which is to be injected to a [SearchTextWatcher]
 */

class SearchCallbackHolder(val searchCallback: (String) -> Unit)
