package app.registry;

import shared.SharedHolder;

import app.compat.FlowSource;

import defaults.SharedDefaults;

import dispatch.DefaultDispatcher;
import dispatch.DispatchLookup;

/**
 * Holder whose static block loads SharedHolder, DefaultDispatcher and SharedDefaults in that
 * order.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static final DefaultDispatcher dataStore;

    static {
        // The unused reads make sure the related holders are initialised together.
        DispatchLookup lookup = SharedHolder.lookup;
        // dataStore is the DefaultDispatcher singleton itself.
        dataStore = DefaultDispatcher.INSTANCE;
        FlowSource source = SharedDefaults.source;
    }
}
