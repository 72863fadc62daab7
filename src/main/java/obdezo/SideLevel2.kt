/*
 * Declares an open class that extends SideRoot and adds no members.
 */
package obdezo

open class SideLevel2 : SideRoot()
