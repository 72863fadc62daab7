/*
 * Holds a ShipBookLogger and a ShipBookTree together as one immutable pair.
 */
package app.logging2

import app.logging3.ShipBookLogger
import app.logging4.ShipBookTree

class LoggerPair(
    val shipBookLogger: ShipBookLogger,
    val timberShipBookTree: ShipBookTree
)
