/*
 * Turns runtime permission requests into suspending calls and sends them to the system one at a
 * time. queuePermissionRequest adds a request to a first-in, first-out queue and starts it only
 * when none is in flight. onRequestPermissionsResult resumes that request's continuation with a
 * PermissionResult and then moves to the next request. getInstance reuses the fragment already
 * added under its tag, so callers in one activity share the queue and current.
 */
package com.pelnoza.akb48mail.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelnoza.akb48mail.common.PermissionResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 画面を持たないFragment。実行時パーミッションを要求し、結果でCancellableContinuationを再開する
 */
class AsyncPermissionsFragment : Fragment() {

    private class PermissionRequest(
        val permissions: Array<out String>,
        val continuation: CancellableContinuation<PermissionResult>
    )

    /** 順番待ちの要求。一度に一つだけ要求する */
    private val queue = ArrayDeque<PermissionRequest>()
    /**
     * The request sent to the system and not yet answered. While it is non-null, new requests wait
     * in the queue.
     */
    private var current: PermissionRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep the pending requests across configuration changes.
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    fun queuePermissionRequest(
        vararg permissions: String,
        continuation: CancellableContinuation<PermissionResult>
    ) {
        queue.addLast(PermissionRequest(permissions, continuation))
        if (current == null) {
            requestNext()
        }
    }

    private fun requestNext() {
        val request = queue.removeFirstOrNull() ?: return
        // requireContext throws if the fragment is not attached to an activity.
        val context = requireContext()
        // Already granted permissions are answered at once, without asking.
        if (request.permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }) {
            // Granted lists every permission that was asked for. The method then calls itself, so
            // a run of already-granted requests is answered in one pass until one needs the system
            // dialog.
            request.continuation.resume(PermissionResult.Granted(request.permissions.toList()))
            requestNext()
            return
        }
        current = request
        @Suppress("DEPRECATION")
        requestPermissions(request.permissions, REQUEST_CODE)
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Other request codes leave current untouched, so the pending request keeps waiting.
        if (requestCode != REQUEST_CODE) return
        val request = current ?: return
        current = null

        // Permissions and grant results are paired by index, and a permission with no matching
        // result counts as denied. For example, [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED]
        // gives denied = [RECORD_AUDIO].
        val denied = permissions.filterIndexed { index, _ ->
            grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
        }
        val result = when {
            // An empty answer means the request was cancelled.
            permissions.isEmpty() -> PermissionResult.Denied(request.permissions.toList())
            denied.isEmpty() -> PermissionResult.Granted(permissions.toList())
            // If any denied permission still allows a rationale, the result is
            // ShouldShowRationale. NeverAskAgain is returned only when none of them does.
            denied.any { shouldShowRequestPermissionRationale(it) } ->
                PermissionResult.ShouldShowRationale(denied, this)
            else -> PermissionResult.NeverAskAgain(denied)
        }
        // A caller that was cancelled is not resumed, but the queue still advances below.
        if (request.continuation.isActive) {
            request.continuation.resume(result)
        }
        requestNext()
    }

    companion object {
        private const val TAG = "AsyncPermissionsFragment"
        private const val REQUEST_CODE = 1

        /**
         * The fragment already added to the activity, or a new one added now.
         */
        @JvmStatic
        fun getInstance(activity: AppCompatActivity): AsyncPermissionsFragment {
            val fragmentManager = activity.supportFragmentManager
            return fragmentManager.findFragmentByTag(TAG) as AsyncPermissionsFragment?
                ?: AsyncPermissionsFragment().also {
                    // commitNow adds the fragment at once, so a second getInstance call right
                    // after finds it by tag instead of adding another.
                    fragmentManager.beginTransaction().add(it, TAG).commitNow()
                }
        }
    }
}
