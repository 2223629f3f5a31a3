/*
 * Reads settings.json from assets into a map of its top-level keys, held in a Compose state so
 * that replacing the map recomposes its readers. The optional section object is copied into its
 * own state.
 */
package app.main

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.json.JSONObject

/** The overlay section: its name and one of the six positions, or "None". */
class Section(val name: String?, val position: String?)

/** The settings shipped in assets/settings.json: every key in [values], the section also parsed. */
class Settings(val values: MutableState<Map<String, Any?>>, val section: MutableState<Section>?) {
    companion object {
        fun load(context: Context): Settings {
            // A missing asset or malformed JSON makes load throw.
            val json = JSONObject(context.assets.open("settings.json").bufferedReader().use { it.readText() })
            val section = json.optJSONObject("section")
                ?.let { mutableStateOf(Section(it.optString("name", null), it.optString("position", null))) }
            // Values keep their org.json types; for example, onboarding stays a JSONArray.
            return Settings(mutableStateOf(json.keys().asSequence().associateWith { json.get(it) }), section)
        }
    }
}
