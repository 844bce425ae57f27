package net.minecraft.client.main;

/**
 * Named only as the type of unused fields (Angles); nothing calls it, so it has no members.
 */
public final class lIIllllIIlIIllIIllIIlllII {
}
