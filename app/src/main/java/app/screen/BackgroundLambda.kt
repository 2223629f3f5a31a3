/*
 * Draws a full-screen background for a Compose composer. Kind 0 builds a layout node by hand with
 * a top-start box measure policy, the current composition locals, the key hash and the
 * materialized modifier, then hosts an Android view whose factory is remembered once per slot from
 * colorState. Any other kind paints the bg drawable at full size, recolored with the hex string
 * held in colorState. Both kinds first test the changed flags and skip the body when allowed.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.screen

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import app.views.AndroidViewFactory

/**
 * Screen background. Kind 0 fills the screen with an Android view built from
 * [colorState]; any other kind draws a full-size image tinted with that color.
 */
class BackgroundLambda(
    val colorState: MutableState<String>,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when the masked bits equal 0b0010 and the composer is
                // skipping; e.g. changed 2 gives 2 and skips, changed 6 also gives 2, while
                // changed 3 gives 3 and recomposes.
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxSize()
                    // Full-size box aligned to the top start that hosts the Android view.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // This startReusableNode is closed by the endNode at the end of this branch; a
                    // new node is created only while inserting, otherwise the existing one is
                    // reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is kept in the slot table and applied to the node only on first
                    // insertion or when it differs from the stored value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceableGroup(506266558)
                    // The view factory is stored in this group on the first pass and returned on
                    // later passes, so AndroidView gets the same factory object on each
                    // recomposition.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = AndroidViewFactory(colorState, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    val viewFactory = remembered as (Context) -> View
                    composer.endReplaceableGroup()
                    AndroidView(viewFactory, modifier, null, composer, 54, 4)
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = painterResource(R.drawable.bg, composer, 6)
                    val modifier = Modifier.fillMaxSize()
                    // parseColor throws IllegalArgumentException for a string it cannot read, so
                    // colorState must hold a form such as #RRGGBB.
                    val color = androidx.compose.ui.graphics.Color(Color.parseColor(colorState.value))
                    // SrcIn keeps the drawable's alpha and replaces its color, so opaque pixels
                    // take the parsed color and transparent ones stay clear.
                    Image(
                        painter, null, modifier, null, null, 0f,
                        BlendModeColorFilter(color, BlendMode.SrcIn),
                        composer, 440, 56,
                    )
                }
            }
        }
    }
}
