package app.binding;

import android.widget.CompoundButton;

/**
 * Check-change listener that forwards to its handler together with the number of the check box it
 * was made for.
 */
public final class ReasonCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ReasonHandler mListener;
    final int mSourceId;

    public ReasonCheckedListener(ReasonHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface ReasonHandler {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
