/*
 * Stand-in for the sign-in service's client library (com.mojang.authlib), which no registry serves.
 * Only the members that the client calls; profiles are real data, and the session service answers as
 * an offline one would: it contacts nothing.
 */
package com.mojang.authlib;

public class Agent {
    public static final Agent MINECRAFT = new Agent("Minecraft", 1);

    private final String name;
    private final int version;

    public Agent(String name, int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return "Agent{name=" + name + ", version=" + version + "}";
    }
}
