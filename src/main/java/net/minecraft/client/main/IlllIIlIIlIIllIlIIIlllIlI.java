package net.minecraft.client.main;

/**
 * Named only as the type of unused fields (ChannelDispatcher, ModeSwitchMap); nothing calls it, so it has no members.
 */
public final class IlllIIlIIlIIllIlIIIlllIlI {
}
