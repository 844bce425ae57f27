package unnamed;

import java.io.BufferedInputStream;
import java.nio.ByteBuffer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.lwjgl.BufferUtils;

/**
 * Reference-counted holder of one compiled GL shader id, cached in the manager's map under
 * textureName so every load of the same name shares one shader.
 */
public final class ManagedTexture {
    private SetValueCommand resourceManager;
    /** OpenGL shader ID number */
    private int glTextureId;
    private PixelData pixelData;
    /** Shader manager object */
    private PacketMeta manager;
    /** Number of acquired references */
    private int refCount = 0;
	public String textureName; /* Key of this shader in the manager's map */
    private LeavesBlockItem textureLoader;
    private SmoothingLayer bufferOwner;

    public ManagedTexture(PacketMeta shaderManager, int shader, String filename){
        this.manager = shaderManager;
        this.glTextureId = shader;
        this.textureName = filename;
    }

    /**
     * Attaches this shader to the given program and counts the reference
     */
    public final void acquire(ShaderPass shaderBinding){
        ++this.refCount;
        GLCompat.attachShader(shaderBinding.programId, this.glTextureId);
    }

    /**
     * Drops a reference and deletes the shader once none remain, removing it
     * from the manager
     */
    public final void release(){
        --this.refCount;
        // The shader is deleted and its map entry dropped once the count is no longer positive, so
        // the next loadTexture for this name compiles a fresh shader.
        if(this.refCount <= 0){
            GLCompat.deleteShader(this.glTextureId);
            this.manager.textures.remove(this.textureName);
        }
    }

    /**
     * Returns the cached shader for the name, compiling it from its resource on first use
     */
    public static ManagedTexture loadTexture(ResourceLocator minecraft, PacketMeta shaderManager, String name){
        ManagedTexture sd = shaderManager.textures.get(name);

        if(sd == null){
            try{
                // The resource path is the prefix string, then the name, then the manager's
                // extension.
                final String rscPath = LocalizedStrings.strings[371] + name + shaderManager.extension;

                /* Resource location of the shader source */
                final ResourceLocation rsc = new ResourceLocation(rscPath);
                BufferedInputStream stream = new BufferedInputStream(minecraft.openResourcePack(rsc).getInputStream());

                byte[] rawBytes;
                try{
                    rawBytes = IOUtils.toByteArray(stream);
                }
                finally{
                    stream.close();
                }
                ByteBuffer buffer = BufferUtils.createByteBuffer(rawBytes.length);
                buffer.put(rawBytes);
                // put leaves the position at the end, so it is reset to 0 or the GL call would see
                // no remaining bytes.
                buffer.position(0);


                int shader = GLCompat.createShader(shaderManager.shaderType);
                GLCompat.setShaderSource(shader, buffer);

                GLCompat.compileShader(shader);
                /* Throw with the info log if it did not compile properly */
                if(GLCompat.getShaderParameter(shader, GLCompat.programLinkParam) == 0){
                    // The info log is read up to 32768 characters and trimmed into the exception
                    // message.
                    String logText = GLCompat.getShaderInfoLog(shader, 32768);
                    String msg = AttributeStrings.strings[148] + shaderManager.resourceBase;
                    msg += AttributeStrings.strings[149] + StringUtils.trim(logText);

                    MessageChainException exc = new MessageChainException(msg);
                    exc.addMessage(rsc.path);
                    GLCompat.deleteShader(shader);
                    throw(exc);
                }
                else{
                    /* Cache the compiled shader */
                    sd = new ManagedTexture(shaderManager, shader, name);
                    // Only a successful compile is cached; a failed one throws before this line,
                    // so a later call retries the compile.
                    shaderManager.textures.put(name, sd);
                }
            }
            catch(Throwable IOE){
                // Any throwable, checked IO errors included, propagates unchanged rather than
                // wrapped.
                throw rethrow(IOE);
            }
        }

        return(sd);
    }

    /** Rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
