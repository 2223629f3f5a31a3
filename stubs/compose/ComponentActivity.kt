// Compile-only declaration of a library composable in compiled form (Composer passed); its class is
// deleted after compiling, so the real library function runs.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext

/**
 * Throws if run, whereas the library sets this activity's content.
 */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: (Composer, Int) -> Unit): Unit = TODO()
