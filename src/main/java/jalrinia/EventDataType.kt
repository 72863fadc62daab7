/*
 * Lists the four categories of event data, as enum constants.
 */
package jalrinia

enum class EventDataType {
    USER_DATA, APP_DATA, CUSTOM_DATA,
    CUSTOM_EVENTS;
}
