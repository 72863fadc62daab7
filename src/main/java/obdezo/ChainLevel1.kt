/*
 * Declares an open class that extends ChainBase and adds no members.
 */
package obdezo

open class ChainLevel1 : ChainBase()
