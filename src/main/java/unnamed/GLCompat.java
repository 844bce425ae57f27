package unnamed;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.ARBFramebufferObject;
import org.lwjgl.opengl.ARBMultitexture;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.ARBVertexShader;
import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.EXTBlendFuncSeparate;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;

/**
 * OpenGL compatibility layer: detects available GL extensions (ARB/EXT/core),
 * selects the best available fallback for each capability, and exposes static
 * wrapper methods so callers don't need to check capabilities themselves.
 */
public class GLCompat {

	// ---- Capability flags ----

	/** Framebuffer-object support (ARB/EXT/core) detected at runtime. */
	private static boolean framebufferSupported = false;

	/** ARB shader-objects extension (vs. core GL 2.0 glCreateProgram etc.). */
	private static boolean arbShaderObjectsSupported = false;

	/** ARB multitexture is used because GL13 is absent. */
	private static boolean arbMultitextureSupported = false;

	/** Separate blend functions for RGB and alpha (GL14 or EXT extension). */
	private static boolean blendFuncSeparateSupported = false;

	/** EXT_blend_func_separate specifically (core path preferred when GL14 also present). */
	private static boolean blendSeparateExtSupported = false;

	/** OpenGL 2.1 or ARB_vertex_shader+fragment_shader+shader_objects all present. */
	private static boolean shaderProgramSupported = false;

	/** OpenGL 2.1 present. */
	private static boolean openGL21Supported = false;

	/** Anisotropic filtering (GL_EXT_texture_filter_anisotropic). */
	public static boolean anisotropySupported = false;

	/** Framebuffer + shaders both present. */
	public static boolean framebufferShaderSupported = false;

	/** Resolved framebuffer backend: 0=GL30, 1=ARB, 2=EXT. */
	private static int framebufferBackend;

	/** glGetParameter index for program link status (GL_LINK_STATUS=35714). */
	public static int programStatusParam;

	/** glGetParameter index for shader compile status (GL_COMPILE_STATUS=35713). */
	public static int programLinkParam;

	/** Shader type constant for vertex shaders (GL_VERTEX_SHADER=35633). */
	public static int vertexShaderType;

	/** Shader type constant for fragment shaders (GL_FRAGMENT_SHADER=35632). */
	public static int fragmentShaderType;

	/** Cached max anisotropic filtering level. */
	private static int maxAnisotropy = 0;

	private static float lodBiasFactor = 0.0F;

	private static float anisotropyFactor = 0.0F;

	/** Log of what the OpenGL extension detection decided. */
	private static String capabilityLog = StringTable2.strings[29];

	// ---- Framebuffer target constants (resolved at startup based on backend) ----

	/** Target for glBindFramebuffer (GL_FRAMEBUFFER or equivalent). */
	public static int framebufferTarget = 0;

	/** Target for glBindRenderbuffer (GL_RENDERBUFFER or equivalent). */
	public static int renderbufferTarget = 0;

	/** Color attachment point (GL_COLOR_ATTACHMENT0). */
	public static int colorAttachment = 0;

	/** Depth attachment point (GL_DEPTH_ATTACHMENT). */
	public static int depthAttachment = 0;

	/** glCheckFramebufferStatus result: GL_FRAMEBUFFER_COMPLETE. */
	public static int framebufferCompleteStatus = 0;

	/** glCheckFramebufferStatus result: GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT. */
	public static int incompleteAttachmentStatus = 0;

	/** glCheckFramebufferStatus result: GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT. */
	public static int missingAttachmentStatus = 0;

	/** glCheckFramebufferStatus result: GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER. */
	public static int incompleteDrawBufferStatus = 0;

	/** glCheckFramebufferStatus result: GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER. */
	public static int incompleteReadBufferStatus = 0;

	/** Multitexture unit 0 (GL_TEXTURE0 = 33984). */
	public static int textureUnit0 = 0;

	/** Multitexture unit 1 (GL_TEXTURE1 = 33985). */
	public static int textureUnit1 = 0;

	// ---- Multitexture and blending wrappers ----

	/** glActiveTexture -- ARB or GL13, caches state. */
	public static void setActiveTexture(int texture)
	{
		// The unit is recorded before the GL call so GlStateHelper.activeTexture matches GL.
		// Calling glActiveTexture directly elsewhere would leave this value stale.
		GlStateHelper.activeTexture = texture;
		// The flag stays false until detectCapabilities runs, so any call made before detection
		// takes the GL13 path.
		if (arbMultitextureSupported) {
			ARBMultitexture.glActiveTextureARB(texture);
		} else
		{
			GL13.glActiveTexture(texture);
		}
	}

	/** glMultiTexCoord2f -- ARB or GL13. */
	public static void multiTexCoord2f(int unit, float s, float t)
	{
		if (arbMultitextureSupported) {
			ARBMultitexture.glMultiTexCoord2fARB(unit, s, t);
		} else
		{
			GL13.glMultiTexCoord2f(unit, s, t);
		}
	}

	/** Sets the lightmap coordinates, which ride on the second texture unit. */
	public static void setLightmapCoords(int unit, float s, float t)
	{
		multiTexCoord2f(unit, s, t);
	}

	/** The entity renderer's name: the lightmap coordinates as whole numbers. */
	public static void setLightmap(int unit, int s, int t)
	{
		setLightmapCoords(unit, (float)s, (float)t);
	}

	public static void setLightmapTextureCoords(int unit, float s, float t)
	{
		multiTexCoord2f(unit, s, t);
	}

	public static void multiTexCoord2i(int unit, int s, int t)
	{
		multiTexCoord2f(unit, (float) s, (float) t);
	}

	/** glClientActiveTexture -- ARB or GL13. */
	public static void setClientActiveTexture(int unit)
	{
		if (arbMultitextureSupported) {
			ARBMultitexture.glClientActiveTextureARB(unit);
		} else
		{
			GL13.glClientActiveTexture(unit);
		}
	}

	/** glBlendFuncSeparate -- EXT/GL14/core, falling back to plain glBlendFunc. */
	public static void blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha)
	{
		// Without separate blend support the alpha factors are dropped, and glBlendFunc applies
		// the RGB factors to alpha as well.
		if (blendFuncSeparateSupported) {
			// The EXT flag is set only when GL14 is absent, so the core entry point wins whenever
			// both exist.
			if (blendSeparateExtSupported) {
				EXTBlendFuncSeparate.glBlendFuncSeparateEXT(srcRgb, dstRgb, srcAlpha, dstAlpha);
			} else
			{
				GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
			}
		} else
		{
			GL11.glBlendFunc(srcRgb, dstRgb);
		}
	}

	public static void blendFunc(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha)
	{
		blendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
	}

	// ---- Shader wrappers (ARB or GL20) ----

	/** glCreateShader -- ARB objects or GL20. */
	public static int createShader(int type)
	{
		// Handles from the ARB path must only be passed to the ARB wrappers, and GL20 handles only
		// to GL20 ones. The flag therefore must not change once objects have been created.
		return arbShaderObjectsSupported
			? ARBShaderObjects.glCreateShaderObjectARB(type)
			: GL20.glCreateShader(type);
	}

	/** glShaderSource -- ARB objects or GL20. */
	public static void setShaderSource(int shader, ByteBuffer source)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glShaderSourceARB(shader, source);
		} else
		{
			GL20.glShaderSource(shader, source);
		}
	}

	/** glCompileShader -- ARB objects or GL20. */
	public static void compileShader(int shader)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glCompileShaderARB(shader);
		} else
		{
			GL20.glCompileShader(shader);
		}
	}

	/** glGetShaderParameter -- ARB objects or GL20. */
	public static int getShaderParameter(int shader, int pname)
	{
		// Pass programLinkParam or programStatusParam here. detectCapabilities gives them the same
		// numbers on both paths.
		return arbShaderObjectsSupported
			? ARBShaderObjects.glGetObjectParameteriARB(shader, pname)
			: GL20.glGetShaderi(shader, pname);
	}

	/** glGetInfoLog for a shader -- ARB objects or GL20; always reads up to 32768 characters, ignoring maxLen. */
	public static String getShaderInfoLog(int shader, int maxLen)
	{
		return arbShaderObjectsSupported
			? ARBShaderObjects.glGetInfoLogARB(shader, 32768)
			: GL20.glGetShaderInfoLog(shader, 32768);
	}

	/** glDeleteShader -- ARB objects or GL20. */
	public static void deleteShader(int shader)
	{
		if (arbShaderObjectsSupported) {
			// The ARB extension frees shaders and programs through one call, which is why
			// deleteProgram uses it too.
			ARBShaderObjects.glDeleteObjectARB(shader);
		} else
		{
			GL20.glDeleteShader(shader);
		}
	}

	/** glCreateProgram -- ARB objects or GL20. */
	public static int createProgram()
	{
		return arbShaderObjectsSupported
			? ARBShaderObjects.glCreateProgramObjectARB()
			: GL20.glCreateProgram();
	}

	/** glAttachShader -- ARB objects or GL20. */
	public static void attachShader(int program, int shader)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glAttachObjectARB(program, shader);
		} else
		{
			GL20.glAttachShader(program, shader);
		}
	}

	/** glLinkProgram -- ARB objects or GL20. */
	public static void linkProgram(int program)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glLinkProgramARB(program);
		} else
		{
			GL20.glLinkProgram(program);
		}
	}

	/** glGetProgramParameter -- ARB objects or GL20. */
	public static int getProgramParameter(int program, int pname)
	{
		return arbShaderObjectsSupported
			? ARBShaderObjects.glGetObjectParameteriARB(program, pname)
			: GL20.glGetProgrami(program, pname);
	}

	/** glGetInfoLog for a program -- ARB objects or GL20; always reads up to 32768 characters, ignoring maxLen. */
	public static String getProgramInfoLog(int program, int maxLen)
	{
		return arbShaderObjectsSupported
			? ARBShaderObjects.glGetInfoLogARB(program, 32768)
			: GL20.glGetProgramInfoLog(program, 32768);
	}

	/** glUseProgram -- ARB objects or GL20. */
	public static void useProgram(int program)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUseProgramObjectARB(program);
		} else
		{
			GL20.glUseProgram(program);
		}
	}

	/** glDeleteProgram -- ARB objects or GL20. */
	public static void deleteProgram(int program)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glDeleteObjectARB(program);
		} else
		{
			GL20.glDeleteProgram(program);
		}
	}

	/** glGetUniformLocation -- ARB objects or GL20. */
	public static int getUniformLocation(int program, CharSequence name)
	{
		return arbShaderObjectsSupported
			? ARBShaderObjects.glGetUniformLocationARB(program, name)
			: GL20.glGetUniformLocation(program, name);
	}

	/** glGetAttribLocation -- ARB objects or GL20. */
	public static int getAttribLocation(int program, CharSequence name)
	{
		// Attribute lookup comes from ARB_vertex_shader, not ARB_shader_objects. The ARB path is
		// only chosen when both extensions are present.
		return arbShaderObjectsSupported
			? ARBVertexShader.glGetAttribLocationARB(program, name)
			: GL20.glGetAttribLocation(program, name);
	}

	/** glUniform1f -- ARB objects or GL20. */
	public static void setUniform1f(int location, FloatBuffer value)
	{
		if (arbShaderObjectsSupported) {
			// The value count comes from the buffer's remaining elements divided by the vector
			// size. For example, 4 floats remaining sent through setUniform2f upload two vec2
			// values.
			ARBShaderObjects.glUniform1ARB(location, value);
		} else
		{
			GL20.glUniform1(location, value);
		}
	}

	/** glUniform1i -- ARB objects or GL20. */
	public static void setUniform1i(int location, int value)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUniform1iARB(location, value);
		} else
		{
			GL20.glUniform1i(location, value);
		}
	}

	/** glUniform1iv -- ARB objects or GL20. */
	public static void setUniform1iv(int location, IntBuffer value)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUniform1ARB(location, value);
		} else
		{
			GL20.glUniform1(location, value);
		}
	}

	/** glUniform2f -- ARB objects or GL20. */
	public static void setUniform2f(int location, FloatBuffer value)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUniform2ARB(location, value);
		} else
		{
			GL20.glUniform2(location, value);
		}
	}

	/** glUniform2i -- ARB objects or GL20. */
	public static void setUniform2i(int location, IntBuffer value)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUniform2ARB(location, value);
		} else
		{
			GL20.glUniform2(location, value);
		}
	}

	/** glUniform3f -- ARB objects or GL20. */
	public static void setUniform3f(int location, FloatBuffer value)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUniform3ARB(location, value);
		} else
		{
			GL20.glUniform3(location, value);
		}
	}

	/** glUniform3i -- ARB objects or GL20. */
	public static void setUniform3i(int location, IntBuffer value)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUniform3ARB(location, value);
		} else
		{
			GL20.glUniform3(location, value);
		}
	}

	/** glUniform4f -- ARB objects or GL20. */
	public static void setUniform4f(int location, FloatBuffer value)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUniform4ARB(location, value);
		} else
		{
			GL20.glUniform4(location, value);
		}
	}

	/** glUniform4i -- ARB objects or GL20. */
	public static void setUniform4i(int location, IntBuffer value)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUniform4ARB(location, value);
		} else
		{
			GL20.glUniform4(location, value);
		}
	}

	/** glUniformMatrix2 -- ARB objects or GL20. */
	public static void setUniformMatrix2(int location, boolean transpose, FloatBuffer value)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUniformMatrix2ARB(location, transpose, value);
		} else
		{
			GL20.glUniformMatrix2(location, transpose, value);
		}
	}

	/** glUniformMatrix3 -- ARB objects or GL20. */
	public static void setUniformMatrix3(int location, boolean transpose, FloatBuffer value)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUniformMatrix3ARB(location, transpose, value);
		} else
		{
			GL20.glUniformMatrix3(location, transpose, value);
		}
	}

	/** glUniformMatrix4 -- ARB objects or GL20. */
	public static void setUniformMatrix4(int location, boolean transpose, FloatBuffer value)
	{
		if (arbShaderObjectsSupported) {
			ARBShaderObjects.glUniformMatrix4ARB(location, transpose, value);
		} else
		{
			GL20.glUniformMatrix4(location, transpose, value);
		}
	}

	// ---- Framebuffer wrappers (GL30 > ARB FBO > EXT FBO) ----

	/** glGenFramebuffers -- GL30 > ARBFramebufferObject > EXTFramebufferObject. */
	public static int genFramebuffer()
	{
		// -1 is the "no framebuffer" result, so callers must check isFramebufferAvailable or test
		// for -1 before using the name.
		if (!framebufferSupported) return -1;
		switch (framebufferBackend) {
			case 0: return GL30.glGenFramebuffers();
			case 1: return ARBFramebufferObject.glGenFramebuffers();
			case 2: return EXTFramebufferObject.glGenFramebuffersEXT();
		}
		// This line is reached only if the backend is outside 0..2. Detection always sets one of
		// the three whenever framebufferSupported is true.
		return -1;
	}

	/** glBindFramebuffer. */
	public static void bindFramebuffer(int target, int framebuffer)
	{
		// When framebuffers are unsupported this and the other framebuffer wrappers silently do
		// nothing.
		if (!framebufferSupported) return;
		switch (framebufferBackend) {
			case 0: GL30.glBindFramebuffer(target, framebuffer); break;
			case 1: ARBFramebufferObject.glBindFramebuffer(target, framebuffer); break;
			case 2: EXTFramebufferObject.glBindFramebufferEXT(target, framebuffer); break;
		}
	}

	/** glGenRenderbuffers. */
	public static int genRenderbuffer()
	{
		if (!framebufferSupported) return -1;
		switch (framebufferBackend) {
			case 0: return GL30.glGenRenderbuffers();
			case 1: return ARBFramebufferObject.glGenRenderbuffers();
			case 2: return EXTFramebufferObject.glGenRenderbuffersEXT();
		}
		return -1;
	}

	/** glRenderbufferStorage -- always uses GL_DEPTH_COMPONENT24 (33190), ignoring the given format. */
	public static void renderbufferStorage(int target, int internalFormat, int width, int height)
	{
		if (!framebufferSupported) return;
		switch (framebufferBackend) {
			case 0: GL30.glRenderbufferStorage(target, 33190, width, height); break;
			case 1: ARBFramebufferObject.glRenderbufferStorage(target, 33190, width, height); break;
			case 2: EXTFramebufferObject.glRenderbufferStorageEXT(target, 33190, width, height); break;
		}
	}

	/** glFramebufferTexture2D -- always GL_TEXTURE_2D at level 0. */
	public static void framebufferTexture2D(int target, int attachment, int texTarget, int texture, int level)
	{
		if (!framebufferSupported) return;
		switch (framebufferBackend) {
			case 0: GL30.glFramebufferTexture2D(target, attachment, GL11.GL_TEXTURE_2D, texture, 0); break;
			case 1: ARBFramebufferObject.glFramebufferTexture2D(target, attachment, GL11.GL_TEXTURE_2D, texture, 0); break;
			case 2: EXTFramebufferObject.glFramebufferTexture2DEXT(target, attachment, GL11.GL_TEXTURE_2D, texture, 0); break;
		}
	}

	/** glFramebufferRenderbuffer. */
	public static void framebufferRenderbuffer(int target, int attachment, int renderbufferTarget, int renderbuffer)
	{
		if (!framebufferSupported) return;
		switch (framebufferBackend) {
			case 0: GL30.glFramebufferRenderbuffer(target, attachment, renderbufferTarget, renderbuffer); break;
			case 1: ARBFramebufferObject.glFramebufferRenderbuffer(target, attachment, renderbufferTarget, renderbuffer); break;
			case 2: EXTFramebufferObject.glFramebufferRenderbufferEXT(target, attachment, renderbufferTarget, renderbuffer); break;
		}
	}

	/** glCheckFramebufferStatus. */
	public static int checkFramebufferStatus(int target)
	{
		if (!framebufferSupported) return -1;
		switch (framebufferBackend) {
			case 0: return GL30.glCheckFramebufferStatus(target);
			case 1: return ARBFramebufferObject.glCheckFramebufferStatus(target);
			case 2: return EXTFramebufferObject.glCheckFramebufferStatusEXT(target);
		}
		return -1;
	}

	/** glBindRenderbuffer. */
	public static void bindRenderbuffer(int target, int renderbuffer)
	{
		if (!framebufferSupported) return;
		switch (framebufferBackend) {
			case 0: GL30.glBindRenderbuffer(target, renderbuffer); break;
			case 1: ARBFramebufferObject.glBindRenderbuffer(target, renderbuffer); break;
			case 2: EXTFramebufferObject.glBindRenderbufferEXT(target, renderbuffer); break;
		}
	}

	/** glDeleteFramebuffers. */
	public static void deleteFramebuffers(int framebuffer)
	{
		if (!framebufferSupported) return;
		switch (framebufferBackend) {
			case 0: GL30.glDeleteFramebuffers(framebuffer); break;
			case 1: ARBFramebufferObject.glDeleteFramebuffers(framebuffer); break;
			case 2: EXTFramebufferObject.glDeleteFramebuffersEXT(framebuffer); break;
		}
	}

	/** glDeleteRenderbuffers. */
	public static void deleteRenderbuffers(int renderbuffer)
	{
		if (!framebufferSupported) return;
		switch (framebufferBackend) {
			case 0: GL30.glDeleteRenderbuffers(renderbuffer); break;
			case 1: ARBFramebufferObject.glDeleteRenderbuffers(renderbuffer); break;
			case 2: EXTFramebufferObject.glDeleteRenderbuffersEXT(renderbuffer); break;
		}
	}

	// ---- Framebuffer state helpers ----

	/** Returns true if framebuffers are enabled in settings AND the GPU supports them. */
	public static boolean isFramebufferAvailable()
	{
		// The support flag is tested first, so the settings are only read when the GPU path
		// exists.
		return !framebufferSupported
			? false
			: GameClient.getInstance().settings.framebufferEnabled;
	}

	/** True if both the framebuffer path and shader path are available. */
	public static boolean isFramebufferAndShaderSupported()
	{
		return framebufferShaderSupported;
	}

	// ---- Capability detection ----

	/**
	 * Probes the GL context capabilities and sets all static capability fields.
	 * Builds a human-readable log string of the decisions.
	 * Also calls Config2.initGlCapabilities() first.
	 */
	public static void detectCapabilities()
	{
		Config2.initGlCapabilities();

		// Multitexture: probe ARB fallback only if GL13 is absent
		ContextCapabilities caps = GLContext.getCapabilities();
		// The ARB path is used only when core GL 1.3 is absent, so a driver exposing both always
		// goes through GL13.
		arbMultitextureSupported = caps.GL_ARB_multitexture && !caps.OpenGL13;
		if (arbMultitextureSupported) {
			capabilityLog += ErrorStrings.strings[0x37A];
			// Both branches store the same numbers because the ARB unit enums equal the core ones
			// (GL_TEXTURE0 is 33984 either way), so callers never need to know which path was
			// picked.
			textureUnit0 = GL13.GL_TEXTURE0;
			textureUnit1 = GL13.GL_TEXTURE1;
		} else
		{
			capabilityLog += ErrorStrings.strings[0x37B];
			textureUnit0 = GL13.GL_TEXTURE0;
			textureUnit1 = GL13.GL_TEXTURE1;
		}

		// Separate blend functions
		blendSeparateExtSupported = caps.GL_EXT_blend_func_separate && !caps.OpenGL14;
		// blendFuncSeparateSupported is true if either source is present, while
		// blendSeparateExtSupported marks only the EXT-without-GL14 case.
		blendFuncSeparateSupported = caps.OpenGL14 || caps.GL_EXT_blend_func_separate;

		// Framebuffer: require blend_func_separate + any FB extension
		framebufferSupported = blendFuncSeparateSupported && (caps.GL_ARB_framebuffer_object || caps.GL_EXT_framebuffer_object || caps.OpenGL30);
		if (framebufferSupported) {
			capabilityLog += ErrorStrings.strings[0x37C];
			// The order GL30, then ARB, then EXT must match the case numbers 0, 1 and 2 in the
			// framebuffer wrappers' switches.
			if (caps.OpenGL30) {
				capabilityLog += ErrorStrings.strings[0x37D];
				framebufferBackend = 0;
				// These literals are the core GL 3.0 enum values, for example 0x8D40 for
				// GL_FRAMEBUFFER. ARB_framebuffer_object uses the same numbers.
				framebufferTarget = 0x8D40;
				renderbufferTarget = 0x8d41;
				colorAttachment = 0x8ce0;
				depthAttachment = 0x8d00;
				framebufferCompleteStatus = 0x8cd5;
				incompleteAttachmentStatus = 0x8cd6;
				missingAttachmentStatus = 0x8cd7;
				incompleteDrawBufferStatus = 0x8cdb;
				incompleteReadBufferStatus = 0x8cdc;
			} else if (caps.GL_ARB_framebuffer_object)
			{
				capabilityLog += ErrorStrings.strings[0x37E];
				framebufferBackend = 1;
				framebufferTarget = ARBFramebufferObject.GL_FRAMEBUFFER;
				renderbufferTarget = ARBFramebufferObject.GL_RENDERBUFFER;
				colorAttachment = ARBFramebufferObject.GL_COLOR_ATTACHMENT0;
				depthAttachment = ARBFramebufferObject.GL_DEPTH_ATTACHMENT;
				framebufferCompleteStatus = ARBFramebufferObject.GL_FRAMEBUFFER_COMPLETE;
				missingAttachmentStatus = ARBFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT;
				incompleteAttachmentStatus = ARBFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT;
				incompleteDrawBufferStatus = ARBFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER;
				incompleteReadBufferStatus = ARBFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER;
			} else if (caps.GL_EXT_framebuffer_object)
			{
				capabilityLog += ErrorStrings.strings[0x37F];
				framebufferBackend = 2;
				framebufferTarget = EXTFramebufferObject.GL_FRAMEBUFFER_EXT;
				renderbufferTarget = EXTFramebufferObject.GL_RENDERBUFFER_EXT;
				colorAttachment = EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT;
				depthAttachment = EXTFramebufferObject.GL_DEPTH_ATTACHMENT_EXT;
				framebufferCompleteStatus = EXTFramebufferObject.GL_FRAMEBUFFER_COMPLETE_EXT;
				missingAttachmentStatus = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT_EXT;
				incompleteAttachmentStatus = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT_EXT;
				incompleteDrawBufferStatus = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER_EXT;
				incompleteReadBufferStatus = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER_EXT;
			}
		} else
		{
			capabilityLog += ErrorStrings.strings[0x380];
			// When framebuffers are unavailable, each prerequisite is logged with one of two table
			// strings chosen by its flag, so the log shows which requirement was missing.
			capabilityLog += ErrorStrings.strings[0x381] + (caps.OpenGL14 ? StringTable2.strings[29] : ErrorStrings.strings[0x382]) + ErrorStrings.strings[0x383];
			capabilityLog += ErrorStrings.strings[0x384] + (caps.GL_EXT_blend_func_separate ? StringTable2.strings[29] : ErrorStrings.strings[0x382]) + ErrorStrings.strings[0x383];
			capabilityLog += ErrorStrings.strings[0x385] + (caps.OpenGL30 ? StringTable2.strings[29] : ErrorStrings.strings[0x382]) + ErrorStrings.strings[0x383];
			capabilityLog += ErrorStrings.strings[0x386] + (caps.GL_ARB_framebuffer_object ? StringTable2.strings[29] : ErrorStrings.strings[0x382]) + ErrorStrings.strings[0x387];
			capabilityLog += ErrorStrings.strings[0x388] + (caps.GL_EXT_framebuffer_object ? StringTable2.strings[29] : ErrorStrings.strings[0x382]) + ErrorStrings.strings[0x389];
		}

		// Anisotropic filtering
		anisotropySupported = caps.GL_EXT_texture_filter_anisotropic;
		// 34047 is GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT. It is queried only when the extension
		// exists, and the result is truncated to int, so 16.0 becomes 16. Without the extension
		// the level is 0.
		maxAnisotropy = anisotropySupported ? (int)GL11.glGetFloat(34047) : 0;
		capabilityLog += ErrorStrings.strings[0x38A] + (anisotropySupported ? StringTable2.strings[29] : ErrorStrings.strings[0x382]) + ErrorStrings.strings[0x38B];
		if (anisotropySupported) {
			capabilityLog += ErrorStrings.strings[0x38C] + maxAnisotropy + ErrorStrings.strings[0x38D];
		} else
		{
			capabilityLog += ErrorStrings.strings[0x38D];
		}

		// Apply detected anisotropy level to render state singleton
		RenderStateInstance.instance.anisotropy = maxAnisotropy;

		// Shader support
		shaderProgramSupported = (openGL21Supported = caps.OpenGL21) || caps.GL_ARB_vertex_shader && caps.GL_ARB_fragment_shader && caps.GL_ARB_shader_objects;
		capabilityLog += ErrorStrings.strings[0x38E] + (shaderProgramSupported ? StringTable2.strings[29] : ErrorStrings.strings[0x382]) + ErrorStrings.strings[0x38F];
		if (shaderProgramSupported) {
			// GL 2.1 takes precedence, so the ARB object path is only used on drivers below 2.1.
			if (caps.OpenGL21) {
				capabilityLog += ErrorStrings.strings[0x390];
				arbShaderObjectsSupported = false;
				programStatusParam = GL20.GL_LINK_STATUS;
				programLinkParam = GL20.GL_COMPILE_STATUS;
				vertexShaderType = GL20.GL_VERTEX_SHADER;
				fragmentShaderType = GL20.GL_FRAGMENT_SHADER;
			} else
			{
				capabilityLog += ErrorStrings.strings[0x391];
				// This flag is written only inside the supported branch. When shaders are
				// unavailable it keeps its previous value, which is false on first detection.
				arbShaderObjectsSupported = true;
				// These literals equal the GL20 constants assigned in the branch above, so the
				// parameter and type fields hold the same numbers on either path.
				programStatusParam = 35714;
				programLinkParam = 35713;
				vertexShaderType = 35633;
				fragmentShaderType = 35632;
			}
		} else
		{
			capabilityLog += ErrorStrings.strings[0x392] + (caps.OpenGL21 ? StringTable2.strings[29] : ErrorStrings.strings[0x382]) + ErrorStrings.strings[0x383];
			capabilityLog += ErrorStrings.strings[0x393] + (caps.GL_ARB_shader_objects ? StringTable2.strings[29] : ErrorStrings.strings[0x382]) + ErrorStrings.strings[0x383];
			capabilityLog += ErrorStrings.strings[0x394] + (caps.GL_ARB_vertex_shader ? StringTable2.strings[29] : ErrorStrings.strings[0x382]) + ErrorStrings.strings[0x387];
			capabilityLog += ErrorStrings.strings[0x395] + (caps.GL_ARB_fragment_shader ? StringTable2.strings[29] : ErrorStrings.strings[0x382]) + ErrorStrings.strings[0x389];
		}

		// The shader-based framebuffer path needs both
		framebufferShaderSupported = framebufferSupported && shaderProgramSupported;

		// Vendor string (GL_VENDOR) check; its result is not used
		GL11.glGetString(7936).toLowerCase().contains(StringTable.strings[0xAA]);
	}

	// ---- Logging ----

	/**
	 * Returns the human-readable capability log built during detectCapabilities().
	 */
	public static String getCapabilityLog()
	{
		// The log is only appended to and never reset, so running detectCapabilities twice repeats
		// every entry.
		return capabilityLog;
	}
}
