// Compile-only declaration of a library composable in compiled form (Composer passed); its class is
// deleted after compiling, so the real library function runs.
@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Throws if run, whereas the library AndroidView hosts the factory's View.
 */
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier?, update: ((T) -> Unit)?, composer: Composer?, changed: Int, default: Int): Unit =
    TODO()
