package com.garmerex.creation.carsicknessprevention;

/**
 * Declares no fields or methods; callers can only use the type name.
 */
public final class R$string {}
