// Stand-in for shrunk C0_2 (non-negative check); not the library.
package com.google.android.gms.internal.vision

object C0_2 {
    fun p(name: String, value: Int) = require(value >= 0) { "$name cannot be negative but was: $value" }
}
