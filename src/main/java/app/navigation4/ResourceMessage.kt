package app.navigation4

import androidx.navigation.ActionOnlyNavDirections

/**
 * A move to a navigation action or destination given by its resource id alone, with no arguments.
 */
typealias ResourceMessage = ActionOnlyNavDirections
