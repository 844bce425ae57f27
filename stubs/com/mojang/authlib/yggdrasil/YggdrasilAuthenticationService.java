/*
 * Stand-in for the sign-in service's client library (com.mojang.authlib), which no registry serves.
 * Only the members that the client calls; profiles are real data, and the session service answers as
 * an offline one would: it takes a join and answers a check with the profile of the name that asks,
 * and it contacts nothing.
 */
package com.mojang.authlib.yggdrasil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.ProfileLookupCallback;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.properties.Property;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public class YggdrasilAuthenticationService {
    private final Proxy proxy;
    private final String clientToken;

    public YggdrasilAuthenticationService(Proxy proxy, String clientToken) {
        this.proxy = proxy;
        this.clientToken = clientToken;
    }

    public MinecraftSessionService createMinecraftSessionService() {
        return new MinecraftSessionService() {
            /** Takes the join: there is no service to tell of it. */
            @Override
            public void joinServer(GameProfile profile, String authenticationToken, String serverId) {
            }

            /** The profile of the name that asks, its id made from the name as an offline profile's is. */
            @Override
            public GameProfile hasJoinedServer(GameProfile user, String serverId) {
                return new GameProfile(UUID.nameUUIDFromBytes(user.getName().getBytes(StandardCharsets.UTF_8)), user.getName());
            }

            /** Reads the textures that the profile itself carries; nothing is fetched. */
            @Override
            public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure) {
                Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> result = new EnumMap<MinecraftProfileTexture.Type, MinecraftProfileTexture>(MinecraftProfileTexture.Type.class);
                for (Property property : profile.getProperties().get("textures")) {
                    if (requireSecure && !property.hasSignature()) {
                        continue;
                    }
                    String json = new String(Base64.getDecoder().decode(property.getValue()), StandardCharsets.UTF_8);
                    JsonElement textures = new JsonParser().parse(json).getAsJsonObject().get("textures");
                    if (textures == null) {
                        continue;
                    }
                    for (MinecraftProfileTexture.Type type : MinecraftProfileTexture.Type.values()) {
                        JsonObject texture = textures.getAsJsonObject().getAsJsonObject(type.name());
                        if (texture != null && texture.has("url")) {
                            result.put(type, new MinecraftProfileTexture(texture.get("url").getAsString()));
                        }
                    }
                }
                return result;
            }

            @Override
            public GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure) {
                return profile;
            }
        };
    }

    public GameProfileRepository createProfileRepository() {
        return new GameProfileRepository() {
            @Override
            public void findProfilesByNames(String[] names, Agent agent, ProfileLookupCallback callback) {
                for (String name : names) {
                    callback.onProfileLookupFailed(new GameProfile(null, name), new AuthenticationUnavailableException("The profile service is offline"));
                }
            }
        };
    }
}
