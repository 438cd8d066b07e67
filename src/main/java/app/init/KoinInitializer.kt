package app.init

import esearch.eslmeet.app.Meetly
import esearch.eslmeet.app.di.appModule
import esearch.eslmeet.app.di.mainModule
import esearch.eslmeet.app.di.meetingHistoryModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication

/**
 * Configures Koin with the Android logger, the application context and the app's modules.
 * @param meetly the application used as the Android context.
 */
class KoinInitializer(val meetly: Meetly) : (KoinApplication) -> Unit {
    /**
     * Invoked as a Koin configuration block, so the logger, context and modules are applied in one
     * place.
     */
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidLogger()
        // The application, not an activity, is used as the context, so definitions that need it do
        // not outlive a screen.
        koinApplication.androidContext(meetly)
        koinApplication.modules(listOf(appModule, mainModule, meetingHistoryModule))
    }
}
