package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import org.lwjgl.opengl.GL20;

/**
 * The two kinds of shader a ShaderPass compiles. Each keeps the name a compile error gives, the
 * extension its source files end in, its GL shader type, and the compiled shaders of its kind by
 * name (ManagedTexture shares one per name and drops it when the last user releases it).
 */
public enum PacketMeta {
	VERTEX("vertex", ".vsh", GL20.GL_VERTEX_SHADER),
	FRAGMENT("fragment", ".fsh", GL20.GL_FRAGMENT_SHADER);

	public final String resourceBase;
	public final String extension;
	public final int shaderType;
	public final Map<String, ManagedTexture> textures = Maps.newHashMap();

	private PacketMeta(String resourceBase, String extension, int shaderType) {
		this.resourceBase = resourceBase;
		this.extension = extension;
		this.shaderType = shaderType;
	}
}
