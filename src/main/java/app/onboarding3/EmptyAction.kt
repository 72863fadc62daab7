/*
 * Holds a shared no-argument lambda that does nothing when invoked.
 */
package app.onboarding3

internal val EmptyAction = {}
