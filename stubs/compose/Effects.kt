// Compile-only declaration of a library composable in compiled form (Composer passed); its class is
// deleted after compiling, so the real library function runs.
@file:JvmName("EffectsKt")

package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

/**
 * Throws if run, whereas the library launches block per key.
 */
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer?, changed: Int): Unit = TODO()
