/*
 * Stand-in for the sign-in service's client library (com.mojang.authlib), which no registry serves.
 * Only the members that the client calls; profiles are real data, and the session service answers as
 * an offline one would: it contacts nothing.
 */
package com.mojang.authlib;

public interface GameProfileRepository {
    void findProfilesByNames(String[] names, Agent agent, ProfileLookupCallback callback);
}
