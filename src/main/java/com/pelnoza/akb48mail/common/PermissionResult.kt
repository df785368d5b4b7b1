/*
 * Models the outcomes of a permission request as a sealed hierarchy, each carrying the permissions
 * involved. The rationale case also holds the fragment, so a coroutine can ask again or give up.
 */
package com.pelnoza.akb48mail.common

import com.pelnoza.akb48mail.fragment.AsyncPermissionsFragment
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

sealed class PermissionResult {
    data class Granted(val permissions: List<String>) : PermissionResult()
    data class Denied(val permissions: List<String>) : PermissionResult()
    data class NeverAskAgain(val permissions: List<String>) : PermissionResult()
    data class ShouldShowRationale(
        val permissions: List<String>,
        private val fragment: AsyncPermissionsFragment
    ) : PermissionResult() {
        /**
         * Suspends until the fragment resumes the continuation with the next result.
         */
        suspend fun requestPermissions(): PermissionResult =
            suspendCancellableCoroutine { continuation ->
                fragment.queuePermissionRequest(*permissions.toTypedArray(), continuation = continuation)
            }
        /**
         * Resumes at once with Denied for the same permissions.
         */
        suspend fun awaitDenied(): PermissionResult =
            suspendCancellableCoroutine { continuation ->
                continuation.resume(Denied(permissions))
            }
    }
}
