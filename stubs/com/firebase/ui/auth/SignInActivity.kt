// Stand-in for FirebaseUI's sign-in screen (not served): signs in the name and e-mail typed.
package com.firebase.ui.auth

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/**
 * Unlike FirebaseUI's screen, this signs in whatever name and e-mail are typed, with no provider
 * or password check.
 */
class SignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val name = EditText(this).also(form::addView)
        val email = EditText(this).also(form::addView)
        Button(this).also(form::addView).apply { text = "Sign in" }.setOnClickListener {
            FirebaseAuth.getInstance().currentUser = FirebaseUser(name.text.toString(), email.text.toString())
            setResult(RESULT_OK)
            finish()
        }
        setContentView(form)
    }
}
