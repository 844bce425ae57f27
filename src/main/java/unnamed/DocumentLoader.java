package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.awt.Dimension;

/**
 * Reads one player item document: its texture size, whether it draws with the player's own skin,
 * and its models, each a tree of boxes fastened to one part of the player's body.
 */
public final class DocumentLoader
{
    // The body parts a model can be fastened to; the index is the BoneNode's type.
    private static String[] attachNames = { "body", "head", "rightArm", "leftArm", "rightLeg", "leftLeg", "cape" };

    /**
     * A document without models gives a TileMap with none. An unknown body part or a box without
     * coordinates throws JsonParseException.
     */
    public static TileMap parse(JsonObject document)
    {
        int[] size = JsonHelper.getIntPair(document.get("textureSize"), 2);
        if(size == null)
        {
            size = new int[] { 64, 32 };
        }
        Dimension textureSize = new Dimension(size[0], size[1]);
        boolean usePlayerTexture = JsonHelper.getBoolean(document, "usePlayerTexture", false);
        JsonArray models = (JsonArray) document.get("models");
        BoneNode[] parts = new BoneNode[models == null ? 0 : models.size()];
        for(int i = 0; i < parts.length; i++)
        {
            JsonObject model = (JsonObject) models.get(i);
            int attachTo = attachIndex(JsonHelper.getString(model, "attachTo"));
            float scale = JsonHelper.getFloat(model, "scale", 1.0F);
            AbstractView base = new AbstractView() {};
            base.tileWidth = textureSize.width;
            base.tileSize = textureSize.height;
            parts[i] = new BoneNode(attachTo, scale, parsePart(model, base));
        }
        return new TileMap(textureSize, usePlayerTexture, parts);
    }

    private static int attachIndex(String name)
    {
        for(int i = 0; i < attachNames.length; i++)
        {
            if(attachNames[i].equals(name))
            {
                return i;
            }
        }
        throw new JsonParseException("Unknown attachTo: " + name);
    }

    /**
     * Translation is in pixels and rotation in degrees; "mirrorTexture" may hold "u", "v" or both.
     */
    private static ModelPart2 parsePart(JsonObject json, AbstractView base)
    {
        ModelPart2 part = new ModelPart2(base, JsonHelper.getString(json, "id"));
        float[] translate = JsonHelper.getFloatArray(json.get("translate"), 3, new float[3]);
        part.setRotationPoint(translate[0], translate[1], translate[2]);
        float[] rotate = JsonHelper.getFloatArray(json.get("rotate"), 3, new float[3]);
        part.rotateAngleX = rotate[0] * (float) Math.PI / 180.0F;
        part.rotateAngleY = rotate[1] * (float) Math.PI / 180.0F;
        part.rotateAngleZ = rotate[2] * (float) Math.PI / 180.0F;
        String mirror = JsonHelper.getString(json, "mirrorTexture", "");
        part.mirror = mirror.contains("u");
        part.flipU = mirror.contains("v");
        JsonArray boxes = (JsonArray) json.get("boxes");
        for(int i = 0; boxes != null && i < boxes.size(); i++)
        {
            JsonObject box = (JsonObject) boxes.get(i);
            int[] offset = JsonHelper.getIntPair(box.get("textureOffset"), 2);
            if(offset != null)
            {
                part.setTextureOffset(offset[0], offset[1]);
            }
            float[] c = JsonHelper.getFloatSix(box.get("coordinates"), 6);
            if(c == null)
            {
                throw new JsonParseException("Box without coordinates");
            }
            float sizeAdd = JsonHelper.getFloat(box, "sizeAdd", 0.0F);
            part.addCubeInflated(c[0], c[1], c[2], (int) c[3], (int) c[4], (int) c[5], sizeAdd);
        }
        JsonObject submodel = (JsonObject) json.get("submodel");
        if(submodel != null)
        {
            part.addChild(parsePart(submodel, base));
        }
        JsonArray submodels = (JsonArray) json.get("submodels");
        for(int i = 0; submodels != null && i < submodels.size(); i++)
        {
            part.addChild(parsePart((JsonObject) submodels.get(i), base));
        }
        return part;
    }
}
