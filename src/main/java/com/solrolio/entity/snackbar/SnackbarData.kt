/*
 * Carries string resource ids for a snackbar's title and body, its type, and format arguments that
 * default to empty arrays.
 */
package com.solrolio.entity.snackbar

import com.solrolio.enums.SnackbarType

class SnackbarData(
    val titleResId: Int,
    val bodyResId: Int,
    val type: SnackbarType,
    val titleArgs: Array<Any> = arrayOf<Any>(),
    val bodyArgs: Array<Any> = arrayOf<Any>()
)
