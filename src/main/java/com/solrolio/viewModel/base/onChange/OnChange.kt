package com.solrolio.viewModel.base.onChange

/**
 * Wraps a value that is changed in place; each new wrapper is a new state, so a StateFlow holding
 * it emits again even though the wrapped value is the same object.
 */
class OnChange<T>(val value: T)
