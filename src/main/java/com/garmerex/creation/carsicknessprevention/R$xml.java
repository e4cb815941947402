package com.garmerex.creation.carsicknessprevention;

/**
 * Final and empty; nothing can subclass it or read any value from it.
 */
public final class R$xml {}
