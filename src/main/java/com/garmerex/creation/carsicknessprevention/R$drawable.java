package com.garmerex.creation.carsicknessprevention;

/**
 * Empty by design here; any reference to a member will not compile.
 */
public final class R$drawable {}
