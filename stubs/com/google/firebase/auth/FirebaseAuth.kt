// Stand-in for Firebase Auth, a sign-in service (not served): the user, held in memory.
package com.google.firebase.auth

import android.net.Uri

/**
 * Unlike Firebase Auth, the user lives only in memory and can be set directly.
 */
class FirebaseUser(val displayName: String?, val email: String?, val photoUrl: Uri? = null)

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null

    fun signOut() { currentUser = null }

    companion object {
        private val instance = FirebaseAuth()
        fun getInstance() = instance
    }
}
