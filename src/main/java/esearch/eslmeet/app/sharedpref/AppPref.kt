/*
 * Keeps the theme choice under light_theme in the Koin-provided preferences; with nothing saved it
 * reads true, so the app starts light.
 */
package esearch.eslmeet.app.sharedpref

import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object AppPref : KoinComponent {
    fun isLightThemeEnabled() = get<SharedPreferences>().getBoolean("light_theme", true)

    fun setLightThemeEnabled(enabled: Boolean) =
        get<SharedPreferences>().edit().putBoolean("light_theme", enabled).apply()
}
