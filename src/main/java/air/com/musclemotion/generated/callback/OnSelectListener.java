/*
 * Same pattern for PlansTypeItemView selections. The binding receives only the source id, because
 * itemSelectChanged carries no arguments.
 */
package air.com.musclemotion.generated.callback;

/**
 * Data-binding listener that hands a plan item's selection to its binding with the listener's
 * source id.
 */
public final class OnSelectListener implements air.com.musclemotion.view.custom.PlansTypeItemView.OnSelectListener {
    final Listener mListener;
    final int mSourceId;

    public OnSelectListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void itemSelectChanged() {
        // No view or state goes along with the call; only mSourceId tells the binding which item
        // changed, so it must read the new state itself.
        mListener._internalCallbackItemSelectChanged(mSourceId);
    }

    public interface Listener {
        void _internalCallbackItemSelectChanged(int sourceId);
    }
}
