package app.ui

import com.google.firebase.dynamiclinks.DynamicLink

/**
 * Lets a builder block be passed without configuring any Android parameters.
 */
object AndroidLinkParamsConfigurer : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.AndroidParameters.Builder) {} // Leaves the Android parameters at their defaults
}
