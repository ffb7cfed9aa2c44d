package com.cylafen.kinsun.core;

/**
 * The third-party contract (share, router, injection) as the core implements it.
 */
public interface CylafenCoreThirdPartyService extends CylafenCoreThirdParty {
}
