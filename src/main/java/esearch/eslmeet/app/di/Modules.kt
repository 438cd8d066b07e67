/*
 * Koin definitions: one private app_pref SharedPreferences and one FirebaseAuth, each created on
 * first request and then shared.
 */
package esearch.eslmeet.app.di

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
    single { androidContext().getSharedPreferences("app_pref", Context.MODE_PRIVATE) }
}

val mainModule = module {
    single { FirebaseAuth.getInstance() }
}

val meetingHistoryModule = module { }
