package com.pelnoza.akb48mail.common;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnoza.akb48mail.fragment.AsyncPermissionsFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.SpreadBuilder;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class NoticeRequester {
    private final AsyncPermissionsFragment fragment;

    public NoticeRequester(AppCompatActivity activity) {
        fragment = AsyncPermissionsFragment.Companion.getInstance(activity);
    }

    // Suspends until the fragment resumes the continuation with the result.
    public final Object requestNotice(String perm, String[] perms, Continuation<? super PermissionResult> continuation) {
        // Wraps the caller's continuation so the fragment can resume it later from its permission
        // callback.
        CancellableContinuationImpl<PermissionResult> c =
                new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        // Builds one array with perm first, then every entry of perms in order; an empty perms
        // gives a one-element array.
        SpreadBuilder spread = new SpreadBuilder(2);
        spread.add(perm);
        spread.addSpread(perms);
        String[] p = (String[]) spread.toArray(new String[spread.size()]);
        fragment.requestPermissions(p, c);
        // Holds the suspension marker until the fragment resumes c; in that case the probe is
        // notified and the marker is returned so the caller suspends.
        Object result = c.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
