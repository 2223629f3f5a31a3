// Compile-only declaration of a library composable in compiled form (Composer passed); its class is
// deleted after compiling, so the real library function runs.
@file:JvmName("IconKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Throws if run, whereas the library Icon draws the tinted painter.
 */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer?, changed: Int, default: Int): Unit =
    TODO()
