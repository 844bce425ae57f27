/*
 * Builds a shader pass from a JSON resource and drives its OpenGL state for drawing. The
 * constructor reads sampler names, attribute names, uniform definitions, blend settings and a cull
 * flag. It then loads the two shader stages, registers the pass with CacheManager, and resolves
 * samplers and uniforms against the program id. Callers assign textures with setTexture or
 * addSampler, change uniform values through getUniform or findUniform, call apply (or bind) before
 * drawing and unbind afterwards. Static fields hold the last program id and cull flag across all
 * passes, so apply makes those GL calls only when a value changes.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

public class ShaderPass
{
    /**
     * Shared by every pass; resolveSamplers writes its warnings here.
     */
    private static Logger logger = LogManager.getLogger();
    /**
     * One shared object that getUniform returns for unknown names, so callers can set values
     * without a null check.
     */
    private static EmptyDrawable missingTexture = new EmptyDrawable();
    private BlendState blendState;
    /**
     * Sampler name to texture source (RenderTarget, ByteSink, Integer or null). A null value and a
     * missing key both mean apply binds nothing for that sampler.
     */
    private Map<String, Object> boundTextures = Maps.<String, Object>newHashMap();
    /**
     * After resolveSamplers, holds only names that have a uniform location, in JSON order,
     * index-aligned with textureSlots; a name's index is also the integer apply uploads to that
     * sampler.
     */
    private List<String> samplerNames;
    private List<Integer> textureSlots;
    /**
     * Every parsed uniform in JSON order, including those whose location lookup failed; apply
     * walks this list.
     */
    private List<ShaderUniform2> passes;
    private List<Integer> uniformLocations;
    private List<Integer> samplerLocations;
    /**
     * Names read from the optional second JSON array; null when that array is absent, and then
     * samplerLocations is null too.
     */
    private List<String> fallbackSamplers;
    private AppDirectoryResolver program;
    private String name;
    private boolean cullEnabled;
    private boolean dirty;
    /**
     * Only uniforms that resolved to a location; findUniform and getUniform read from here.
     */
    private Map<String, ShaderUniform2> uniformsByName;
    
    /**
     * Any failure is wrapped in a MessageChainException that carries the resource path; failures
     * inside an array also carry the element index. The stream is closed whether or not parsing
     * succeeds.
     */
    public ShaderPass(final ResourceLocator location, final String name) throws Exception {
        this.samplerNames = Lists.newArrayList();
        this.textureSlots = Lists.newArrayList();
        this.passes = Lists.newArrayList();
        this.uniformLocations = Lists.newArrayList();
        this.uniformsByName = Maps.newHashMap();
        final JsonParser jsonparser = new JsonParser();
        final ResourceLocation resourcelocation = new ResourceLocation(StringTable2.strings[371] + name + StringTable2.strings[372]);
        this.name = name;
        InputStream inputstream = null;
        try {
            // If this throws, inputstream stays null and the finally block closes nothing.
            inputstream = location.openResourcePack(resourcelocation).openStream();
            final JsonObject jsonobject = jsonparser.parse(IOUtils.toString(inputstream, Charsets.UTF_8)).getAsJsonObject();
            final String s = JsonUtils.getString(jsonobject, StringTable2.strings[373]);
            final String s2 = JsonUtils.getString(jsonobject, StringTable2.strings[374]);
            // The sampler array is optional; with no array the pass has no samplers.
            final JsonArray jsonarray = JsonUtils.getArrayOrDefault(jsonobject, StringTable2.strings[375], (JsonArray)null);
            if (jsonarray != null) {
                int i = 0;
                for (final JsonElement jsonelement : jsonarray) {
                    try {
                        final JsonObject jsonobject2 = JsonUtils.getJsonObject(jsonelement, StringTable2.strings[388]);
                        final String s3 = JsonUtils.getString(jsonobject2, StringTable2.strings[389]);
                        // Both branches record the name. Only entries without the boolean key also
                        // get a null slot in boundTextures.
                        if (!JsonUtils.hasBoolean(jsonobject2, StringTable2.strings[390])) {
                            this.boundTextures.put(s3, null);
                            this.samplerNames.add(s3);
                        }
                        else {
                            this.samplerNames.add(s3);
                        }
                    }
                    catch (final Exception exception) {
                        // The index i is counted outside the try, so the message names the
                        // zero-based position of the failing element.
                        final MessageChainException ps = MessageChainException.wrap(exception);
                        ps.appendText(StringTable2.strings[376] + i + StringTable2.strings[2]);
                        throw ps;
                    }
                    ++i;
                }
            }
            final JsonArray jsonarray2 = JsonUtils.getArrayOrDefault(jsonobject, StringTable2.strings[377], (JsonArray)null);
            if (jsonarray2 != null) {
                int j = 0;
                // Sized to the array but filled only after the program id exists, further below.
                this.samplerLocations = Lists.newArrayListWithCapacity(jsonarray2.size());
                this.fallbackSamplers = Lists.newArrayListWithCapacity(jsonarray2.size());
                for (final JsonElement jsonelement2 : jsonarray2) {
                    try {
                        this.fallbackSamplers.add(JsonUtils.getJsonString(jsonelement2, StringTable2.strings[378]));
                    }
                    catch (final Exception exception2) {
                        final MessageChainException ps2 = MessageChainException.wrap(exception2);
                        ps2.appendText(StringTable2.strings[379] + j + StringTable2.strings[2]);
                        throw ps2;
                    }
                    ++j;
                }
            }
            else {
                this.samplerLocations = null;
                this.fallbackSamplers = null;
            }
            final JsonArray jsonarray3 = JsonUtils.getArrayOrDefault(jsonobject, StringTable2.strings[380], (JsonArray)null);
            if (jsonarray3 != null) {
                int k = 0;
                for (final JsonElement jsonelement3 : jsonarray3) {
                    try {
                        this.parseUniform(jsonelement3);
                    }
                    catch (final Exception exception3) {
                        final MessageChainException ps3 = MessageChainException.wrap(exception3);
                        ps3.appendText(StringTable2.strings[381] + k + StringTable2.strings[2]);
                        throw ps3;
                    }
                    ++k;
                }
            }
            // A missing blend object is passed as null, so BlendState.fromJson decides the
            // default.
            this.blendState = BlendState.fromJson(JsonUtils.getObjectOrDefault(jsonobject, StringTable2.strings[382], (JsonObject)null));
            // Face culling defaults to on when the key is absent.
            this.cullEnabled = JsonUtils.getBooleanOrDefault(jsonobject, StringTable2.strings[383], true);
            this.fragmentShader = ManagedTexture.loadTexture(location, PacketMeta.FRAGMENT, s);
            this.vertexShader = ManagedTexture.loadTexture(location, PacketMeta.VERTEX, s2);
            // The program id must be set before validate and resolveSamplers, because both work
            // against it.
            this.programId = CacheManager.getInstance().getCount();
            CacheManager.getInstance().validate(this);
            // Lookups run only now, after validate has been given this pass.
            this.resolveSamplers();
            if (this.fallbackSamplers != null) {
                for (final String s4 : this.fallbackSamplers) {
                    // Each name gets the result of getAttribLocation, appended in the same order
                    // as fallbackSamplers.
                    final int l = GLCompat.getAttribLocation(this.programId, s4);
                    this.samplerLocations.add(l);
                }
            }
        }
        catch (final Exception exception4) {
            // Adds the resource path to the message, so a failure anywhere in loading points at
            // the JSON file.
            final MessageChainException ps4 = MessageChainException.wrap(exception4);
            ps4.addMessage(resourcelocation.path);
            throw ps4;
        }
        finally {
            IOUtils.closeQuietly(inputstream);
        }
    }
    
    /**
     * Runs once from the constructor after the program id is set. It trims samplerNames so it
     * lines up with textureSlots, and it fills uniformsByName.
     */
    private void resolveSamplers() {
        // samplers and uniforms without a location in the linked program are dropped with a warning
        for (int i = 0, j = 0; i < this.samplerNames.size(); ++i, ++j) {
            final String s = this.samplerNames.get(i);
            final int k;
            if ((k = GLCompat.getUniformLocation(this.programId, s)) == -1) {
                ShaderPass.logger.warn(StringTable2.strings[384] + this.name + StringTable2.strings[385] + s + StringTable2.strings[386]);
                this.boundTextures.remove(s);
                // Decrementing i after the removal makes the loop's increment revisit the same
                // index, which now holds the next name. Example: with [a, b] and a missing, a is
                // removed, i goes 0 to -1 to 0, and b is checked at index 0.
                this.samplerNames.remove(i--);
            }
            else {
                // textureSlots grows only for found samplers, so its index i matches samplerNames
                // index i once the loop ends.
                this.textureSlots.add(k);
            }
        }
        for (final ShaderUniform2 uniform2 : this.passes) {
            final String s2 = uniform2.name;
            final int l;
            // A missing uniform stays in passes but is left out of uniformsByName, so findUniform
            // returns null for it.
            if ((l = GLCompat.getUniformLocation(this.programId, s2)) == -1) {
                ShaderPass.logger.warn(StringTable2.strings[387] + s2 + StringTable2.strings[386]);
            }
            else {
                this.uniformLocations.add(l);
                uniform2.location = l;
                this.uniformsByName.put(s2, uniform2);
            }
        }
    }
    
    /**
     * Unlike findUniform, never returns null: unknown names get the shared fallback object.
     */
    public final ShaderUniform2 getUniform(final String locationName) {
        return this.uniformsByName.containsKey(locationName) ? ((ShaderUniform2)this.uniformsByName.get(locationName)) : ShaderPass.missingTexture;
    }
    
    /**
     * Resetting the static cache to -1 and true makes the next apply call useProgram again and
     * re-check culling. Textures are unbound only for samplers whose boundTextures value is
     * non-null.
     */
    public final void unbind() {
        GLCompat.useProgram(0);
        ShaderPass.boundProgram = -1;
        ShaderPass.cullState = true;
        // Uses the same list index i as apply, so the unit cleared here is the one apply bound.
        for (int i = 0; i < this.textureSlots.size(); ++i) {
            if (this.boundTextures.get(this.samplerNames.get(i)) != null) {
                GL13.glActiveTexture(33984 + i);
                GL11.glBindTexture(3553, 0);
            }
        }
    }
    
    /**
     * Sets blend state, the program, the cull flag and sampler textures, then uploads every
     * uniform in passes. The program and cull calls are skipped when the static cache already
     * matches.
     */
    public final void apply() {
        blend:
        {
            final BlendState blendstate = this.blendState;
            // Nothing is done for blending when this pass's state equals BlendState.cachedDefault.
            if (!blendstate.equals(BlendState.cachedDefault)) {
                // The cache is replaced, and GL blending switched on or off, only when no state is
                // cached or the useDefault flag differs. When useDefault is true, the equation and
                // function calls below are skipped.
                if (BlendState.cachedDefault == null || blendstate.useDefault != BlendState.cachedDefault.useDefault) {
                    BlendState.cachedDefault = blendstate;
                    if (blendstate.useDefault) {
                        GL11.glDisable(3042);
                        break blend;
                    }
                    else {
                        GL11.glEnable(3042);
                    }
                }
                // When enabled is set, separate RGB and alpha factors are used; otherwise only the
                // RGB pair goes to glBlendFunc.
                GL14.glBlendEquation(blendstate.equation);
                if (blendstate.enabled) {
                    GL14.glBlendFuncSeparate(blendstate.srcRgb, blendstate.dstRgb, blendstate.srcAlpha, blendstate.dstAlpha);
                }
                else {
                    GL11.glBlendFunc(blendstate.srcRgb, blendstate.dstRgb);
                }
            }
        }
        // The program id is cached in a static field across all passes, so two passes in a row
        // with the same id make only one useProgram call.
        if (this.programId != ShaderPass.boundProgram) {
            GLCompat.useProgram(this.programId);
            ShaderPass.boundProgram = this.programId;
        }
        if (ShaderPass.cullState != this.cullEnabled) {
            ShaderPass.cullState = this.cullEnabled;
            if (this.cullEnabled) {
                GL11.glEnable(2884);
            }
            else {
                GL11.glDisable(2884);
            }
        }
        // The unit is offset by the sampler's list index i, and the same i is uploaded to the
        // sampler uniform. Unit and uniform therefore always agree.
        for (int i = 0; i < this.textureSlots.size(); ++i) {
            if (this.boundTextures.get(this.samplerNames.get(i)) != null) {
                GL13.glActiveTexture(33984 + i);
                GL11.glEnable(3553);
                Object object = this.boundTextures.get(this.samplerNames.get(i));
                // A value of any other type leaves j at -1, so nothing is bound for that sampler.
                int j = -1;
                if (object instanceof RenderTarget) {
                    j = ((RenderTarget)object).textureId;
                }
                else if (object instanceof ByteSink) {
                    // For a ByteSink, the value of size() is what gets bound as the texture id.
                    j = ((ByteSink)object).size();
                }
                else if (object instanceof Integer) {
                    j = (Integer)object;
                }
                if (j != -1) {
                    GL11.glBindTexture(3553, j);
                    // The location is looked up again by name here rather than read from
                    // textureSlots.
                    GLCompat.setUniform1i(GLCompat.getUniformLocation(this.programId, (CharSequence)this.samplerNames.get(i)), i);
                }
            }
        }
        // types 0-3 upload the int buffer, 4-7 the float buffer, 8-10 a matrix from the float buffer
        for (final ShaderUniform2 shaderuniform : this.passes) {
            // The flag is cleared before the upload, for every uniform whether or not its type
            // matches a case.
            shaderuniform.dirty = false;
            if (shaderuniform.components <= 3) {
                switch (shaderuniform.components) {
                    case 0: {
                        GLCompat.setUniform1iv(shaderuniform.location, shaderuniform.intBuffer);
                        continue;
                    }
                    case 1: {
                        GLCompat.setUniform2i(shaderuniform.location, shaderuniform.intBuffer);
                        continue;
                    }
                    case 2: {
                        GLCompat.setUniform3i(shaderuniform.location, shaderuniform.intBuffer);
                        continue;
                    }
                    case 3: {
                        GLCompat.setUniform4i(shaderuniform.location, shaderuniform.intBuffer);
                        continue;
                    }
                    default: {
                        ShaderUniform2.logger.warn(StringTable4.strings[700] + shaderuniform.count + StringTable4.strings[701]);
                        continue;
                    }
                }
            }
            if (shaderuniform.components <= 7) {
                switch (shaderuniform.components) {
                    case 4: {
                        GLCompat.setUniform1f(shaderuniform.location, shaderuniform.floatBuffer);
                        continue;
                    }
                    case 5: {
                        GLCompat.setUniform2f(shaderuniform.location, shaderuniform.floatBuffer);
                        continue;
                    }
                    case 6: {
                        GLCompat.setUniform3f(shaderuniform.location, shaderuniform.floatBuffer);
                        continue;
                    }
                    case 7: {
                        GLCompat.setUniform4f(shaderuniform.location, shaderuniform.floatBuffer);
                        continue;
                    }
                    default: {
                        ShaderUniform2.logger.warn(StringTable4.strings[700] + shaderuniform.count + StringTable4.strings[702]);
                        continue;
                    }
                }
            }
            // Types above 10 only log a warning and upload nothing.
            if (shaderuniform.components > 10) {
                ShaderUniform2.logger.warn(StringTable4.strings[698] + shaderuniform.components + StringTable4.strings[699]);
                continue;
            }
            switch (shaderuniform.components) {
                case 8: {
                    // Matrices are uploaded with transpose true, from the float buffer.
                    GLCompat.setUniformMatrix2(shaderuniform.location, true, shaderuniform.floatBuffer);
                    continue;
                }
                case 9: {
                    GLCompat.setUniformMatrix3(shaderuniform.location, true, shaderuniform.floatBuffer);
                    continue;
                }
                case 10: {
                    GLCompat.setUniformMatrix4(shaderuniform.location, true, shaderuniform.floatBuffer);
                    continue;
                }
                default: {
                    continue;
                }
            }
        }
    }
    
    /**
     * Returns null for names that were not parsed or had no location; getUniform is the variant
     * that never returns null.
     */
    public final ShaderUniform2 findUniform(final String name) {
        return this.uniformsByName.containsKey(name) ? ((ShaderUniform2)this.uniformsByName.get(name)) : null;
    }
    
    /** apply and setTexture under the names the post-effect atlas draws a pass by. */
    public final void bind() {
        this.apply();
    }

    /**
     * Same effect as setTexture.
     */
    public final void addSampler(final String name, final Object texture) {
        this.setTexture(name, texture);
    }

    /**
     * Any name is accepted, but apply binds only names kept in samplerNames. A texture stored
     * under another name is ignored.
     */
    public final void setTexture(final String name, final Object texture) {
        // The remove before put does not change the result: the new value replaces any old one,
        // including a null placeholder.
        this.boundTextures.remove(name);
        this.boundTextures.put(name, texture);
    }
    
    /**
     * Reads one uniform definition: name, base type, count and values. It derives the final type
     * number and appends the uniform to passes.
     */
    private void parseUniform(final JsonElement element) throws Exception {
        final JsonObject jsonobject = JsonUtils.getJsonObject(element, StringTable2.strings[391]);
        final String s = JsonUtils.getString(jsonobject, StringTable2.strings[389]);
        final int i = ShaderUniform2.parseType(JsonUtils.getString(jsonobject, StringTable2.strings[392]));
        final int j = JsonUtils.getInt(jsonobject, StringTable2.strings[393]);
        // At least 16 slots, so the fixed reads of indexes 0 to 3 below, and a full 4x4 matrix,
        // stay in range even for a small count. Unfilled slots stay 0.
        final float[] afloat = new float[Math.max(j, 16)];
        final JsonArray jsonarray = JsonUtils.getArray(jsonobject, StringTable2.strings[394]);
        // The values array must have exactly count elements, or at most one. An empty array leaves
        // every value at 0.
        if (jsonarray.size() != j && jsonarray.size() > 1) {
            throw new MessageChainException(StringTable2.strings[395] + j + StringTable2.strings[396] + jsonarray.size() + StringTable2.strings[23]);
        }
        int k = 0;
        for (final JsonElement jsonelement : jsonarray) {
            try {
                afloat[k] = JsonUtils.getJsonFloat(jsonelement, StringTable2.strings[397]);
            }
            catch (final Exception exception) {
                final MessageChainException ps = MessageChainException.wrap(exception);
                ps.appendText(StringTable2.strings[398] + k + StringTable2.strings[2]);
                throw ps;
            }
            ++k;
        }
        // a single value fills every component
        if (j > 1 && jsonarray.size() == 1) {
            while (k < j) {
                afloat[k] = afloat[0];
                ++k;
            }
        }
        // For int and float base types with a count of 2 to 4, the count shifts the type up to the
        // matching vector upload. Example: base 4 with count 3 gives type 6, so apply calls
        // setUniform3f. Matrix base types (8 and above) are not shifted.
        final int i2 = (j > 1 && j <= 4 && i < 8) ? (j - 1) : 0;
        final ShaderUniform2 shaderuniform2 = new ShaderUniform2(s, i + i2, j, this);
        // Int types take the first four values truncated to int; float types take the first four
        // as they are. Matrix types get the whole array.
        if (i <= 3) {
            shaderuniform2.setInts((int)afloat[0], (int)afloat[1], (int)afloat[2], (int)afloat[3]);
        }
        else if (i <= 7) {
            shaderuniform2.setFloatsPartial(afloat[0], afloat[1], afloat[2], afloat[3]);
        }
        else {
            shaderuniform2.setFloatArray(afloat);
        }
        this.passes.add(shaderuniform2);
    }
    
    public ManagedTexture vertexShader;
    public ManagedTexture fragmentShader;
    public int programId;
    private static ShaderPass instance;
    /**
     * -1 means no program is cached, so the next apply calls useProgram.
     */
    private static int boundProgram;
    private static boolean cullState;
    
    static {
        // These start values match what unbind restores: no cached program, culling assumed on.
        ShaderPass.boundProgram = -1;
        ShaderPass.cullState = true;
    }
}
