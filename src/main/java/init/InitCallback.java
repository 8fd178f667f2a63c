/*
 * When invoked, appends its UpdateAction to the shared action list under SharedState.lock.
 */
package init;

import functions.UpdateAction;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class InitCallback implements Callback {

    public final UpdateAction action;

    public InitCallback(UpdateAction action) {
        this.action = action;
    }

    @Override
    public final void invoke() {
        UpdateAction action = this.action;
        synchronized (SharedState.lock) {
            // plus builds a new list with the action at its end. Holding the lock keeps concurrent
            // invokes from losing entries.
            SharedState.actions = CollectionsKt.plus(SharedState.actions, action);
            Unit unitValue = Unit.INSTANCE;
        }
    }
}
