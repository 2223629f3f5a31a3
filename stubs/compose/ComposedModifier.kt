// Compile-only declaration of a library composable in compiled form (Composer passed); its class is
// deleted after compiling, so the real library function runs.
@file:JvmName("ComposedModifierKt")

package androidx.compose.ui

import androidx.compose.runtime.Composer

/**
 * Throws if run, whereas the library expands composed modifiers.
 */
fun Composer.materializeModifier(modifier: Modifier): Modifier = TODO()
