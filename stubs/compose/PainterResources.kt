// Compile-only declaration of a library composable in compiled form (Composer passed); its class is
// deleted after compiling, so the real library function runs.
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/**
 * Throws if run, whereas the library loads the resource as a Painter.
 */
fun painterResource(id: Int, composer: Composer?, changed: Int): Painter = TODO()
