/*
 * Declares an open class that extends ChainLevel1 and adds no members.
 */
package obdezo

open class ChainLevel2 : ChainLevel1()
