package com.pelnoza.akb48mail.common

import androidx.appcompat.app.AppCompatActivity
import com.pelnoza.akb48mail.fragment.AsyncPermissionsFragment
import kotlinx.coroutines.suspendCancellableCoroutine

class NoticeRequester(activity: AppCompatActivity) {
    private val fragment: AsyncPermissionsFragment = AsyncPermissionsFragment.getInstance(activity)

    // Suspends until the fragment resumes the continuation with the result.
    suspend fun requestNotice(perm: String, vararg perms: String): PermissionResult =
        suspendCancellableCoroutine { continuation ->
            // perm comes first, then every entry of perms in order.
            fragment.queuePermissionRequest(perm, *perms, continuation = continuation)
        }
}
