/*
 * Runs one profile-dialog action chosen by a fixed option number, using the MainActivity held by
 * the ProfileClickListener that created it. ProfileClickListener builds one instance per menu row,
 * passing 0 through 6, so the number never changes after construction and each click repeats the
 * same action.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import esearch.core.extensions.openAppInGooglePlay
import esearch.core.extensions.openUrl
import esearch.core.extensions.startEmailIntent
import esearch.core.extensions.startShareTextIntent
import esearch.eslmeet.app.R
import esearch.eslmeet.app.activity.FaqsActivity

/**
 * optionType selects the action: 0 feedback e-mail, 1 rate, 2 share, 3 FAQs, 4 licenses, 5 privacy
 * policy, 6 terms.
 */
class OptionClickListener(
    val optionType: Int,
    val listener: ProfileClickListener
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Branch order does not matter since each number matches one case; only 0 through 6 are
        // handled, and any other optionType throws when clicked.
        when (optionType) {
            // FAQs
            3 -> {
                FaqsActivity.startActivity(listener.activity)
            }

            // Send feedback by e-mail
            0 -> {
                listener.activity.apply {
                    startEmailIntent(
                        getString(R.string.app_feedback_contact_email),
                        getString(R.string.profile_feedback_email_subject)
                    )
                }
            }

            // Rate the app in Google Play
            1 -> {
                listener.activity.apply {
                    // Opens the Google Play listing for this app's own package name, passing a
                    // colour resource as the second argument.
                    openAppInGooglePlay(
                        applicationContext.packageName,
                        R.color.colorSurface
                    )
                }
            }

            // Share the app
            2 -> {
                listener.activity.apply {
                    // The share text is formatted with the package name as its argument, so the
                    // name appears wherever the string resource places that argument.
                    startShareTextIntent(
                        getString(R.string.profile_share_app_title),
                        getString(R.string.profile_share_app_text, applicationContext.packageName)
                    )
                }
            }

            // Open source licenses
            4 -> {
                listener.activity.apply {
                    // Unlike the other branches, this one launches a library activity with a plain
                    // explicit intent rather than a helper extension.
                    startActivity(Intent(this, OssLicensesMenuActivity::class.java))
                }
            }

            // Terms of service
            6 -> {
                listener.activity.apply {
                    openUrl(
                        getString(R.string.app_terms_of_service_url),
                        R.color.colorSurface
                    )
                }
            }

            // Privacy policy
            5 -> {
                listener.activity.apply {
                    openUrl(
                        getString(R.string.app_privacy_policy_url),
                        R.color.colorSurface
                    )
                }
            }

            else -> throw NullPointerException()
        }
    }
}
