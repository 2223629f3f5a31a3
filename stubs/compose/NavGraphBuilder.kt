// Compile-only declaration of a library composable in compiled form (Composer passed); its class is
// deleted after compiling, so the real library function runs.
@file:JvmName("NavGraphBuilderKt")

package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder

/**
 * Throws if run, whereas the library adds a destination for route to the graph.
 */
fun NavGraphBuilder.composable(
    route: String, arguments: List<NamedNavArgument>, deepLinks: List<NavDeepLink>, content: (NavBackStackEntry, Composer, Int) -> Unit,
): Unit = TODO()
