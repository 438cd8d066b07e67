/*
 * Configures dynamic-link navigation to redirect straight to the target, skipping Firebase's
 * intermediate preview page.
 */
package app.ui

import com.google.firebase.dynamiclinks.DynamicLink

object NavigationInfoConfigurer :
    (DynamicLink.NavigationInfoParameters.Builder) -> Unit {
    override fun invoke(parameters: DynamicLink.NavigationInfoParameters.Builder) {
        parameters.setForcedRedirectEnabled(true)
    }
}
