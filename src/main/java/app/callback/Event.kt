package app.callback

/** A consent state, as `consent.ConsentManager` holds it and hands it to each [Callback]. */
enum class Event {
    PENDING,
    GRANTED
}
