package com.cylafen.kinsun.core;

/**
 * Marks that the core has been started by the splash screen. Screens only test whether one is
 * registered.
 */
public class CylafenCoreModule {
}
