package com.solrolio.entity.worker

import X2.n_2

/**
 * Pairs a request with a tag string; the tag is stored exactly as given.
 */
class TaggedWorkRequest(val tag: String, val request: n_2)
