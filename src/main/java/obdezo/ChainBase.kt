/*
 * Declares an open class with no members, meant to be extended.
 */
package obdezo

open class ChainBase
