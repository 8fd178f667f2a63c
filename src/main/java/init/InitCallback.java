package init;

import base.UnitValue;
import collections.ListOps;
import functions.UpdateAction;

public final class InitCallback implements Callback {

    public final UpdateAction action;

    public InitCallback(UpdateAction action) {
        this.action = action;
    }

    @Override
    public final void invoke() {
        UpdateAction action = this.action;
        // The shared list is replaced under SharedState.lock, so other holders of the lock never
        // lose an added action.
        synchronized (SharedState.lock) {
            SharedState.actions = ListOps.combine(SharedState.actions, action);
            UnitValue unitValue = UnitValue.INSTANCE;
        }
    }
}
