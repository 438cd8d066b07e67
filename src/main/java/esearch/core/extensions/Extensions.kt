/*
 * Small helpers for views and contexts: hiding and showing views, reading the clipboard, short
 * toasts, and leaving the app for a Custom Tab tinted from a colour resource, the store listing,
 * an e-mail draft or a share chooser.
 */
package esearch.core.extensions

import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

fun View.makeGone() = setVisibility(View.GONE)

fun View.makeVisible() = setVisibility(View.VISIBLE)

/**
 * Null when there is no clip; only the first item is read, and its text may be null for items that
 * are not text.
 */
fun Context.getTextFromClipboard(): CharSequence? =
    getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.openUrl(url: String, colorRes: Int) =
    CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(this, colorRes)).build()
        .launchUrl(this, Uri.parse(url))

fun Context.openAppInGooglePlay(packageName: String, colorRes: Int) {
    try {
        // If no app handles the market scheme this throws, and the same listing opens in a Custom
        // Tab instead.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        openUrl("https://play.google.com/store/apps/details?id=$packageName", colorRes)
    }
}

fun Context.startEmailIntent(email: String, subject: String) = startActivity(
    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).putExtra(Intent.EXTRA_SUBJECT, subject)
)

fun Context.startShareTextIntent(title: String, text: String) = startActivity(
    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), title)
)
