package logging

/** The older name of the app's log facade: the same object as [Logger2]. */
typealias Logger = Logger2
