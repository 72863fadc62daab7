/*
 * Declares an open class that extends ChainLevel3 and adds no members.
 */
package obdezo

open class ChainLevel4 : ChainLevel3()
