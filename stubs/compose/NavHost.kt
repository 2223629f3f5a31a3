// Compile-only declaration of a library composable in compiled form (Composer passed); its class is
// deleted after compiling, so the real library function runs.
@file:JvmName("NavHostKt")

package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * Throws if run, whereas the library builds the graph and shows the current destination.
 */
fun NavHost(
    navController: NavHostController, startDestination: String, modifier: Modifier?, route: String?,
    builder: NavGraphBuilder.() -> Unit, composer: Composer?, changed: Int, default: Int,
): Unit = TODO()
