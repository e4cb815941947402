package com.garmerex.creation.carsicknessprevention;

/**
 * Holds no members, so code cannot reference any field of this class.
 */
public final class R$color {}
