/*
 * Builds the shared ScreenHost in a fixed order (settings, seeded title bar colour, view models,
 * WebView, back handler) and sets the Compose content last, so the screens find every field
 * filled. The WebView's clients turn page events into state: progress goes into ProgressViewModel,
 * and page starts and main-frame errors go into ScreenViewModel's failure flag. A finish while
 * navigation is still pending sets readyState. System back and the three NavHost routes all act
 * through the same host.
 */
package app.main

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.screen.NavigationAction
import app.screen.ScreenContentLambda
import app.state.LaunchFlags

/**
 * The start: loads the shipped settings, creates the web view that loads their page and feeds the
 * view models, and shows the three screens in a NavHost.
 */
class MainActivity : ComponentActivity() {
    lateinit var screenHost: ScreenHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh launch re-arms the process-wide flag; a recreation with saved state keeps
        // whatever value an earlier instance left.
        if (savedInstanceState == null) {
            LaunchFlags.pendingNavigation = true
        }
        val host = ScreenHost(this)
        screenHost = host
        val settings = Settings.load(this)
        host.settings = settings
        // Seeded before content is set, since textColor throws on a null colour.
        host.titleBarColor.value = settings.values.value["titleBarBgColor"] as String?
        val progress = ViewModelProvider(this)[ProgressViewModel::class.java]
        // ViewModelProvider returns the same view models after a configuration change, so their
        // LiveData outlives the activity instance.
        val screen = ViewModelProvider(this)[ScreenViewModel::class.java]
        host.progressViewModel = progress
        host.screenViewModelHolder = screen
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.liveData.value = newProgress
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
                // A page that loads after a failed one thereby clears the error.
                screen.liveData.value = false
            }

            // A page that finishes before the poller saw 70 leaves the start screen through the ready state.
            override fun onPageFinished(view: WebView, url: String?) {
                // Cleared as soon as it is read, so later finishes never set readyState again; two
                // finishes at 100 still give one onboarding entry.
                if (LaunchFlags.pendingNavigation) {
                    LaunchFlags.pendingNavigation = false
                    host.readyState.value = true
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of sub-resources are ignored; only the main document marks the page as
                // failed.
                if (request.isForMainFrame) screen.liveData.value = true
            }
        }
        webView.loadUrl(settings.values.value["url"] as String)
        host.webView = webView
        host.backHandler = BackHandler(webView)
        // Enabled from the start and tied to this activity's lifecycle, so every back press goes
        // to NavigationAction kind 0.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = NavigationAction(host, 0).invoke()
        })
        setContent(null, AppContent(host))
    }
}

/** The content: a NavHost over the three screens, whose navigator the host keeps. */
class AppContent(val screenObjects: ScreenHost) : (Composer, Int) -> Unit {
    /**
     * Skips like the screen bodies. Otherwise it remembers the nav controller and stores it on the
     * host on every run, for showMainScreen and NavigationAction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val navigator = rememberNavController(emptyArray(), composer, 0)
            screenObjects.navigator = navigator
            // Routes map to body modes: start is 0, onboarding is 1 and main is 2; the graph
            // begins at START_ROUTE.
            NavHost(navigator, START_ROUTE, null, null, {
                composable(START_ROUTE, emptyList(), emptyList(), RouteContent(screenObjects, 0))
                composable("onboardingScreen", emptyList(), emptyList(), RouteContent(screenObjects, 1))
                composable("mainScreen", emptyList(), emptyList(), RouteContent(screenObjects, 2))
            }, composer, 8, 12)
        }
    }
}

/** A route's content: the body of [mode], through its restart lambda. */
class RouteContent(val screenObjects: ScreenHost, val mode: Int) : (NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Creates a fresh ScreenContentLambda for mode on each call and runs it with the route's
     * composer.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) =
        ScreenContentLambda(0, screenObjects, 0, mode).invoke(composer, changed)
}
