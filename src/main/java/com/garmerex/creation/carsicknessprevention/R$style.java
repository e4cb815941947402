package com.garmerex.creation.carsicknessprevention;

/**
 * No members exist, so adding a reference requires declaring the field here.
 */
public final class R$style {}
