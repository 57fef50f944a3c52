/*
 * Wraps an Android click so that one Listener can serve many views, telling them apart by the
 * integer id fixed when each wrapper is built.
 */
package com.elsazo.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int id) {
        mListener = listener; mSourceId = id;
    }
    @Override public void onClick(android.view.View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }
    public static interface Listener {
        void _internalCallbackOnClick(int id, android.view.View callbackArg_0);
    }
}
