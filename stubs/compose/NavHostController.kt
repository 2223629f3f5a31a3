// Compile-only declaration of a library composable in compiled form (Composer passed); its class is
// deleted after compiling, so the real library function runs.
@file:JvmName("NavHostControllerKt")

package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

/**
 * Throws if run, whereas the library remembers a new NavHostController.
 */
fun rememberNavController(navigators: Array<Navigator<*>>, composer: Composer?, changed: Int): NavHostController = TODO()
