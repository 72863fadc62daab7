/*
 * Declares an open class that extends ChainLevel2 and adds no members.
 */
package obdezo

open class ChainLevel3 : ChainLevel2()
