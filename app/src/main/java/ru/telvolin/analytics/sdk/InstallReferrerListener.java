/*
 * Bridges the install referrer client's callbacks to a suspended coroutine. When the client
 * finishes connecting or loses the connection, this listener logs through InstallReferrerHandler
 * and resumes the continuation with a parsed ReferrerResult or null. Only an OK response reads the
 * referrer details, and only that path ends the client connection.
 */
package ru.telvolin.analytics.sdk;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    /**
     * Client that is queried and closed only after an OK setup.
     */
    public final InstallReferrerClient referrerClient;
    public final InstallReferrerHandler handler;
    public final CancellableContinuation<ReferrerResult> continuation;

    public InstallReferrerListener(InstallReferrerClient installReferrerClient, InstallReferrerHandler installReferrerHandler, CancellableContinuationImpl cancellableContinuationImpl) {
        this.referrerClient = installReferrerClient;
        this.handler = installReferrerHandler;
        this.continuation = cancellableContinuationImpl;
    }

    /**
     * Logs the lost connection and resumes the waiting coroutine with null, so it gets no
     * referrer.
     */
    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerServiceDisconnected() {
        CancellableContinuation<ReferrerResult> cancellableContinuation = this.continuation;
        Result.Companion companion = Result.Companion;
        InstallReferrerHandler.log(this.handler, "connection lost");
        cancellableContinuation.resumeWith(null);
    }

    /**
     * Each non-OK code is logged and leaves the result null; only OK with a ready client reads and
     * parses the details.
     */
    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerSetupFinished(int responseCode) {
        Object result;
        ReferrerResult referrerResult = null;
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED) {
            InstallReferrerHandler.log(this.handler, "error:DISCONNECTED");
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            // The client can report OK and still not be ready; then nothing is read and null is
            // returned.
            if (this.referrerClient.isReady()) {
                InstallReferrerHandler installReferrerHandler = this.handler;
                InstallReferrerClient installReferrerClient = this.referrerClient;
                // Any Throwable from getInstallReferrer is caught and becomes null, so
                // parseDetails can receive null details instead of the exception spreading.
                try {
                    Result.Companion companion = Result.Companion;
                    result = installReferrerClient.getInstallReferrer();
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    result = ResultKt.createFailure(th);
                }
                if (result instanceof Result.Failure) {
                    result = null;
                }
                ReferrerDetails details = (ReferrerDetails) result;
                installReferrerHandler.getClass();
                referrerResult = InstallReferrerHandler.parseDetails(details);
            } else {
                InstallReferrerHandler.log(this.handler, "is not ready");
            }
            // The connection is closed after reading, on the OK path only; an error from
            // endConnection is dropped so the continuation is still resumed.
            InstallReferrerClient installReferrerClient2 = this.referrerClient;
            try {
                Result.Companion companion3 = Result.Companion;
                installReferrerClient2.endConnection();
            } catch (Throwable th) {
                Result.Companion companion4 = Result.Companion;
                ResultKt.createFailure(th);
            }
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
            InstallReferrerHandler.log(this.handler, "error:UNAVAILABLE");
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            InstallReferrerHandler.log(this.handler, "error:NOT_SUPPORTED");
        } else if (responseCode != InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR) {
            InstallReferrerHandler.log(this.handler, "unknown response:" + responseCode);
        } else {
            InstallReferrerHandler.log(this.handler, "error:DEVELOPER_ERROR");
        }
        // Resumes once at the end, after the connection is closed, with the parsed result or null.
        CancellableContinuation<ReferrerResult> cancellableContinuation = this.continuation;
        Result.Companion companion5 = Result.Companion;
        cancellableContinuation.resumeWith(referrerResult);
    }
}
