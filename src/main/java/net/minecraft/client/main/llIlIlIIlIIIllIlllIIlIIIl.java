package net.minecraft.client.main;

/**
 * Named only as the type of unused fields (ClientScreen, WanderingMobRenderer); nothing calls it, so it has no members.
 */
public final class llIlIlIIlIIIllIlllIIlIIIl {
}
