/*
 * Marker interface with no members for error payloads that must be Serializable.
 */
package app.errors

import java.io.Serializable

interface ErrorPayload : Serializable {
}
