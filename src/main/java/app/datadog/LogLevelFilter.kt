package app.datadog

// Decides by Android log priority whether a message is printed.
internal class LogLevelFilter(val predicate: (Int) -> Boolean)
