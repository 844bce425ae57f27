/*
 * Stand-in for the sign-in service's client library (com.mojang.authlib), which no registry serves.
 * Only the members that the client calls; profiles are real data, and the session service answers as
 * an offline one would: it contacts nothing.
 */
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type {
        SKIN,
        CAPE
    }

    private final String url;

    public MinecraftProfileTexture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The texture's hash is the last path element of its address. */
    public String getHash() {
        int slash = url.lastIndexOf('/');
        int dot = url.lastIndexOf('.');
        return url.substring(slash + 1, dot > slash ? dot : url.length());
    }
}
