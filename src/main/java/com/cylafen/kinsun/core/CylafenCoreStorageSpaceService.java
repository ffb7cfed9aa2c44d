package com.cylafen.kinsun.core;

/**
 * The storage contract as the core implements it.
 */
public interface CylafenCoreStorageSpaceService extends CylafenCoreStorageSpace {
}
