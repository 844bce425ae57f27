package net.minecraft.client.main;

/**
 * Named only as the type of unused fields (DebugFrame, GeneratorSettings, OptionsMenuScreen2); nothing calls it, so it has no members.
 */
public final class IIIIlllIIlIllIllIlIlIIlll {
}
