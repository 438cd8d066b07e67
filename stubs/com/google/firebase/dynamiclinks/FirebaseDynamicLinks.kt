// Stand-in for Firebase Dynamic Links (not served): long links built and read back locally.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Unlike Firebase Dynamic Links, links are built locally as long query URLs and read back without
 * any network, and an intent with no data gives a null result.
 */
class DynamicLink(val uri: Uri) {
    class AndroidParameters {
        class Builder(private val packageName: String) {
            fun build() = "apn" to packageName
        }
    }

    class NavigationInfoParameters {
        class Builder {
            private var forcedRedirect = "0"
            fun setForcedRedirectEnabled(enabled: Boolean) = apply { forcedRedirect = if (enabled) "1" else "0" }
            fun build() = "efr" to forcedRedirect
        }
    }

    class Builder {
        private val longLink = Uri.Builder()
        fun setLink(link: Uri) = param("link" to link.toString())
        fun setDomainUriPrefix(prefix: String) = apply { longLink.encodedPath(prefix) }
        fun setAndroidParameters(parameter: Pair<String, String>) = param(parameter)
        fun setNavigationInfoParameters(parameter: Pair<String, String>) = param(parameter)
        fun buildDynamicLink() = DynamicLink(longLink.build())
        private fun param(p: Pair<String, String>) = apply { longLink.appendQueryParameter(p.first, p.second) }
    }
}

class PendingDynamicLinkData(val link: Uri)

class FirebaseDynamicLinks {
    fun createDynamicLink() = DynamicLink.Builder()

    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> {
        val data = intent.data ?: return Tasks.forResult(null)
        val link = data.takeIf { it.isHierarchical }?.getQueryParameter("link")?.let(Uri::parse) ?: data
        return if (link.isAbsolute && link.isHierarchical) Tasks.forResult(PendingDynamicLinkData(link))
        else Tasks.forException(IllegalArgumentException("Malformed link: $data"))
    }

    companion object {
        fun getInstance() = FirebaseDynamicLinks()
    }
}
