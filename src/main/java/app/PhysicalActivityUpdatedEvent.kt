package app

/** Published when activity recognition has stored a new physical activity for the user. */
class PhysicalActivityUpdatedEvent
