/*
 * Stand-in for com.mojang.util.UUIDTypeAdapter from the sign-in service's client library, which no
 * registry serves. Only the member that the client calls.
 */
package com.mojang.util;

import java.util.UUID;

public class UUIDTypeAdapter {
    /** Reads an id written with or without its dashes. */
    public static UUID fromString(String input) {
        return UUID.fromString(input.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
    }
}
