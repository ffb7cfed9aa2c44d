package com.cylafen.kinsun.core;

/**
 * The resource contract as the core implements it.
 */
public interface CylafenCoreResourceService extends CylafenCoreResource {
}
