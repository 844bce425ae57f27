/*
 * Wraps an OpenGL framebuffer with an RGBA8 color texture and an optional 24-bit depth
 * renderbuffer. The constructor marks all ids as -1 and sets a transparent white clear color, then
 * calls resize. resize frees any existing objects, allocates new ones and checks that the
 * framebuffer is complete. Callers bind the target to draw into it, then unbind it and call
 * drawFullscreenQuad to draw its texture over the screen. When framebuffers are unavailable, most
 * methods return at once and resize only records the size.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

public class RenderTarget {

	private int previousFramebuffer;

	public int width;

	public int height;

	private int framebufferId;

	private ScrollBarWidget depthAttachment;

	public int textureId;

	private CategoryAdapter bufferFlags;

	/**
	 * allocate sets these equal to width and height, so the UV extent computed in
	 * drawFullscreenQuad is 1.0; for example, width 854 and texWidth 854 give 1.0.
	 */
	public int texWidth;

	public int texHeight;

	private int depthBufferId;

	private float[] clearColor;

	private boolean hasDepth;

	private void allocate(int width, int height) {
		this.width = width;
		this.height = height;

		texWidth = width;
		texHeight = height;

		if (!GlHelper.isFramebufferAvailable()) {
			clear();
			return;
		}

		framebufferId = GlHelper.genFramebuffer();
		textureId = MipmapGenerator.genTexture();
		if (hasDepth)
			depthBufferId = GlHelper.genRenderbuffer();

		// setTextureFilter leaves texture 0 bound, so the texture must be bound again before its
		// storage is allocated.
		setTextureFilter(GL_NEAREST);
		glBindTexture(GL_TEXTURE_2D, textureId);
		// The null buffer reserves storage without uploading pixels, so the contents stay
		// undefined until clear() runs.
		GL11.glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA8, texWidth, texHeight, 0,
				GL_RGBA, GL_UNSIGNED_BYTE, (ByteBuffer) null);

		GlHelper.bindFramebuffer(GlHelper.framebufferTarget, framebufferId);
		GlHelper.framebufferTexture2D(GlHelper.framebufferTarget, GlHelper.colorAttachment,
				GL_TEXTURE_2D, textureId, 0);

		if (hasDepth) {
			GlHelper.bindRenderbuffer(GlHelper.renderbufferTarget,
					depthBufferId);

			GlHelper.renderbufferStorage(GlHelper.renderbufferTarget,
					GL14.GL_DEPTH_COMPONENT24, texWidth, texHeight);

			GlHelper.framebufferRenderbuffer(GlHelper.framebufferTarget,
					GlHelper.depthAttachment, GlHelper.renderbufferTarget,
					depthBufferId);
		}

		// clear() fills the new attachments with clearColor and depth 1.0, then leaves framebuffer
		// 0 bound.
		clear();
		unbindTexture();
	}

	/** The same as bindFramebuffer, under the name the camera controller rebinds the main target by. */
	public final void bind(boolean updateTexSize) {
		this.bindFramebuffer(updateTexSize);
	}

	public final void bindFramebuffer(boolean updateTexSize) {
		if (!GlHelper.isFramebufferAvailable()) {
			return;
		} else {
			GlHelper.bindFramebuffer(GlHelper.framebufferTarget, framebufferId);

			// true sets the viewport to this target's size so that draws cover the whole texture;
			// false keeps the caller's viewport.
			if (updateTexSize)
				glViewport(0, 0, width, height);
		}
	}

	public static void unbindFramebuffer() {
		if (!GlHelper.isFramebufferAvailable()) {
			return;
		} else {
			GlHelper.bindFramebuffer(GlHelper.framebufferTarget, 0);
			return;
		}
	}

	private void bindTexture() {
		if (!GlHelper.isFramebufferAvailable()) 
			return;
		else	
			glBindTexture(GL_TEXTURE_2D, textureId);
	}

	// The given components become the clear color used by clear()
	public final void setClearColor(float red, float green, float blue, float alpha) {
		clearColor[0] = red;
		clearColor[1] = green;
		clearColor[2] = blue;
		clearColor[3] = alpha;
	}

	public final void clear() {
		// After this, framebuffer 0 is bound, whichever framebuffer was bound before the call.
		bindFramebuffer(true);
		glClearColor(clearColor[0], clearColor[1], clearColor[2],
				clearColor[3]);

		int i = GL_COLOR_BUFFER_BIT;

		if (hasDepth) {
			i |= GL_DEPTH_BUFFER_BIT;
			// Depth is cleared to 1.0, the far end of the default depth range, and only when a
			// depth buffer exists.
			glClearDepth(1.0D);
		}

		glClear(i);
		unbindFramebuffer();
	}

	public RenderTarget(int width, int height, boolean hasDepth) {
		this.hasDepth = hasDepth;
		// The -1 ids make the first resize skip dispose and let dispose skip objects that were
		// never created.
		framebufferId = -1;
		textureId = -1;
		depthBufferId = -1;
		clearColor = new float[4];
		clearColor[0] = 1F;
		clearColor[1] = 1F;
		clearColor[2] = 1F;
		clearColor[3] = 0F;
		resize(width, height);
	}

	// Always applies nearest filtering and clamping, whatever filter is passed
	public final void setTextureFilter(int filter) {
		if (!GlHelper.isFramebufferAvailable())
			return;

		glBindTexture(GL_TEXTURE_2D, textureId);
		glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
		glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
		glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP);
		glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP);
		glBindTexture(GL_TEXTURE_2D, 0);
	}

	public final void drawFullscreenQuad(int screenWidth, int screenHeight) {
		if (!GlHelper.isFramebufferAvailable())
			return;

		glColorMask(true, true, true, false);

		glDisable(GL_DEPTH_TEST);
		glDepthMask(false);

		glMatrixMode(GL_PROJECTION);
		glLoadIdentity();
		// Top at 0 and bottom at screenHeight make y grow downward; the near/far range 1000..3000
		// with the translate of -2000 puts the z=0 quad in the middle of that range.
		glOrtho(0.0D, screenWidth, screenHeight, 0.0D, 1000D, 3000D);
		glMatrixMode(GL_MODELVIEW);
		glLoadIdentity();
		glTranslatef(0F, 0F, -2000F);
		glViewport(0, 0, screenWidth, screenHeight);

		glEnable(GL_TEXTURE_2D);
		glDisable(GL_LIGHTING);
		glDisable(GL_ALPHA_TEST);
		glDisable(GL_BLEND);
		glColor4f(1F, 1F, 1F, 1F);
		glEnable(GL_COLOR_MATERIAL);

		bindTexture();
		float f = screenWidth;
		float f1 = screenHeight;
		float f2 = (float) width / texWidth;
		float f3 = (float) height / texHeight;
		Tessellator tessellator = Tessellator.instance;
		Tessellator tessellator1 = tessellator;
		Tessellator tessellator2 = tessellator;
		// Mode 7 is GL_QUADS, so the four vertices below make one quad.
		tessellator2.startDrawing(7);
		tessellator1.setColor(-1);
		// The screen-bottom vertex gets v=0 and the top gets v=f3, which flips the image because
		// GL textures start at the bottom-left while this projection puts y=0 at the top.
		tessellator1.addVertexWithUV(0.0D, f1, 0.0D,
				0.0D, 0.0D);
		tessellator1.addVertexWithUV(f, f1, 0.0D,
				f2, 0.0D);
		tessellator1.addVertexWithUV(f, 0.0D, 0.0D,
				f2, f3);
		tessellator1.addVertexWithUV(0.0D, 0.0D, 0.0D,
				0.0D, f3);
		tessellator1.draw();
		unbindTexture();

		glDepthMask(true);
		glColorMask(true, true, true, true);
	}

	public final void resize(int width, int height) {
		if (!GlHelper.isFramebufferAvailable()) {
			this.width = width;
			this.height = height;
			return;
		}

		glEnable(GL_DEPTH_TEST);

		// On the first call framebufferId is still -1, so nothing is freed.
		if (framebufferId >= 0) {
			dispose();
		}

		allocate(width, height);
		checkFramebufferStatus();
		GlHelper.bindFramebuffer(GlHelper.framebufferTarget, 0);
	}

	private static void checkFramebufferStatus() {

        int status;

		// Any status other than complete throws; each known incomplete status has its own message,
		// and any other status has its number appended.
		if ((status = GlHelper.checkFramebufferStatus(GlHelper.framebufferTarget)) != GlHelper.framebufferCompleteStatus) {

			if (status == GlHelper.incompleteAttachmentStatus) {
				throw new RuntimeException(ConstantStrings.strings[787]);
			}

			else if (status == GlHelper.incompleteDrawBufferStatus) {
				throw new RuntimeException(ConstantStrings.strings[788]);
			}

			else if (status == GlHelper.incompleteReadBufferStatus) {
				throw new RuntimeException(ConstantStrings.strings[789]);
			}

			else if (status == GlHelper.missingAttachmentStatus) {
				throw new RuntimeException(ConstantStrings.strings[790]);
			}

			else {
				throw new RuntimeException(ConstantStrings.strings[791]
						+ status);
			}
		}
	}

	public static void unbindTexture() {
		if (!GlHelper.isFramebufferAvailable())
			return;
		else
			glBindTexture(GL_TEXTURE_2D, 0);
	}

	public final void dispose() {
		if (!GlHelper.isFramebufferAvailable())
			return;

		unbindTexture();
		unbindFramebuffer();

		// Each id is freed only while it is 0 or more and is then reset to -1, so a second dispose
		// call frees nothing.
		if (depthBufferId >= 0) {
			GlHelper.deleteRenderbuffers(depthBufferId);
			depthBufferId = -1;
		}

		if (textureId >= 0) {
			MipmapGenerator.clear(textureId);
			textureId = -1;
		}

		if (framebufferId >= 0) {
			GlHelper.bindFramebuffer(GlHelper.framebufferTarget, 0);
			GlHelper.deleteFramebuffers(framebufferId);
			framebufferId = -1;
		}
	}
}
