/*
 * Exposes a lambda that callers invoke to obtain a Fragment.
 */
package app.fragment

import androidx.fragment.app.Fragment

interface FragmentProvider {
    val fragment: () -> Fragment
}
