/*
 * Application class that starts Koin and then applies the saved theme to the whole app.
 */
package esearch.eslmeet.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import app.init.KoinInitializer
import esearch.eslmeet.app.sharedpref.AppPref
import org.koin.core.context.startKoin

class Meetly : Application() {
    override fun onCreate() {
        super.onCreate()
        // Must come before the theme is set, since AppPref reads its SharedPreferences through
        // Koin.
        startKoin(KoinInitializer(this))
        setDefaultNightMode(if (AppPref.isLightThemeEnabled()) MODE_NIGHT_NO else MODE_NIGHT_YES)
    }
}
