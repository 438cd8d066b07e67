// Stand-in for FirebaseUI Auth (not served): its intent opens SignInActivity; signOut clears the user.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

/**
 * Unlike FirebaseUI, signOut only clears the held user and returns an already completed task, and
 * sign-in is a bare action intent.
 */
class AuthUI {
    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    class IdpConfig(val providerId: String) {
        class GoogleBuilder { fun build() = IdpConfig("google.com") }
        class EmailBuilder { fun build() = IdpConfig("password") }
    }

    class SignInIntentBuilder {
        private val intent = Intent("com.firebase.ui.auth.SIGN_IN")

        fun setAvailableProviders(providers: List<IdpConfig>) =
            apply { intent.putExtra("providers", providers.map { it.providerId }.toTypedArray()) }

        fun build() = intent
    }

    companion object {
        fun getInstance() = AuthUI()
    }
}
