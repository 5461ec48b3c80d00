/*
 * Passes stub callbacks on to a query.ResultCallback. Success wraps the strings and bundle in a
 * result.QueryResult, and failure forwards the message unchanged.
 */
package app.ads.internal;

import android.os.Bundle;

public final class CallbackBridge extends QueryCallbackStub {
    public final query.ResultCallback callback;

    public CallbackBridge(query.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String a, String b, Bundle bundle) {
        // Argument order differs from the callback: the bundle goes second and b third.
        client.QueryData base = new client.QueryData(a, bundle, b);
        callback.onSuccess(new result.QueryResult(base));
    }

    @Override
    public final void onFailure(String errorMessage) {
        callback.onFailure(errorMessage);
    }
}
