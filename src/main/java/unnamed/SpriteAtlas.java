/*
 * Builds a chain of drawing steps from a JSON layout resource and runs them each frame, drawing
 * one full-size quad per step into that step's output target. The constructor sets up the maps and
 * the projection, then loadLayout reads the named render targets first and the step entries
 * second, so steps can refer to targets declared earlier. Each step entry becomes a
 * ModelTransformState appended to elements, and its uniform values are applied through applyValues
 * to the last appended state, which makes that append order required. Targets the size of the
 * screen are also kept in activeTextures so that resize can forward new sizes to them. Load
 * failures are wrapped in MessageChainException with the failing entry index and the resource
 * path, then rethrown unchecked.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.vecmath.Matrix4f;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;

public final class SpriteAtlas
{

	/**
	 * texture must be assigned before updateProjection, which reads its texWidth and texHeight.
	 * loadLayout runs last because addTexture compares sizes against screenWidth and screenHeight.
	 * Those are taken here from width and height, whereas resize takes them from texWidth and
	 * texHeight.
	 */
	public SpriteAtlas(AnimationHandler handler, ResourceLocator resourceLocator, RenderTarget fTexture, ResourceLocation location) throws IOException
	{
		elementsByName = Maps.newHashMap();
        activeTextures = Lists.newArrayList();
        resourceLoader = resourceLocator;
		texture = fTexture;
		animationTime = 0.0F;
		lastPosition = 0.0F;
		screenWidth = texture.width;
		screenHeight = texture.height;
		name = location.toString();
		updateProjection();
		loadLayout(handler, location);
	}

    /** The same as resize, under the name the camera controller sizes a new atlas by. */
    public final void loadLayout(int currentWidth, int currentHeight)
    {
    	this.resize(currentWidth, currentHeight);
    }

    /**
     * The screen size is re-read from the main texture rather than taken from the arguments. The
     * arguments only go to the screen-sized targets in activeTextures, so targets declared with
     * their own size keep it.
     */
    public final void resize(int currentWidth, int currentHeight)
    {
    	screenWidth = texture.texWidth;
    	screenHeight = texture.texHeight;
    	updateProjection();
    	ModelTransformState state;
    	// The assignment in the update clause runs after next() in the body, so each state
    	// receives the newly built matrix. All states share that one Matrix4f instance.
    	for(Iterator iterator = elements.iterator(); iterator.hasNext(); state.transform = projection)
    		state = (ModelTransformState)iterator.next();

    	RenderTarget target;
        for(Iterator iterator1 = activeTextures.iterator(); iterator1.hasNext(); target.resize(currentWidth, currentHeight))
        	target = (RenderTarget)iterator1.next();

    }

    /**
     * Parses one step entry, whose input and output names are resolved by findTexture. Either name
     * not resolving aborts the entry with a MessageChainException.
     */
    private void loadElement(AnimationHandler handler, JsonElement jsonelement)
    {
    	try
    	{
    		JsonObject jsonobject = JsonUtils.getJsonObject(jsonelement, ErrorStrings.strings[563]);
    		String s = JsonUtils.getString(jsonobject, LocalizedStrings.strings[389]);
    		String sourceTex = JsonUtils.getString(jsonobject, ErrorStrings.strings[564]);
    		String destinationTex = JsonUtils.getString(jsonobject, ErrorStrings.strings[565]);
    		RenderTarget container1 = findTexture(sourceTex);
    		RenderTarget destination = findTexture(destinationTex);
    		if(container1 == null)
    			throw new MessageChainException((new StringBuilder()).append(ErrorStrings.strings[566]).append(sourceTex).append(ErrorStrings.strings[567]).toString());
    		if(destination == null)
    			throw new MessageChainException((new StringBuilder()).append(ErrorStrings.strings[568]).append(destinationTex).append(ErrorStrings.strings[567]).toString());

			ModelTransformState textureState = new ModelTransformState(resourceLoader, s, container1, destination);
			// Appending at the end keeps elements in file order, which is also the order update
			// draws them in, and makes this state the one applyValues edits below.
			elements.add(elements.size(), textureState);
			// Optional array of extra inputs. Each one is either an already known target, or a
			// resource loaded by name with its width and height given in the entry.
			JsonArray jsonarray = JsonUtils.getArrayOrDefault(jsonobject, ErrorStrings.strings[569], (JsonArray)null);
    		if(jsonarray != null)
    		{
    			int i = 0;
    			JsonElement jsonelement1;
    			for(Iterator iterator = jsonarray.iterator(); iterator.hasNext(); i++)
    			{
    				jsonelement1 = (JsonElement)iterator.next();
    				try
    				{
    					JsonObject jsonobject1 = JsonUtils.getJsonObject(jsonelement1, ErrorStrings.strings[570]);
    					String s1 = JsonUtils.getString(jsonobject1, LocalizedStrings.strings[389]);
    					String s2 = JsonUtils.getString(jsonobject1, LocalizedStrings.strings[959]);
    					RenderTarget existing = findTexture(s2);
    					if(existing == null)
    					{
    						// The resource location is built as a fixed prefix, the entry's name,
    						// then a fixed suffix.
    						ResourceLocation location = new ResourceLocation((new StringBuilder()).append(ErrorStrings.strings[571]).append(s2).append(LocalizedStrings.strings[333]).toString());
    						try
    						{
    							// lets the checked exception be caught although the call does not declare it
    							if(false)
    								throw (FileNotFoundException)null;
								resourceLoader.openResourcePack(location);
    						} catch(FileNotFoundException filenotfoundexception)
    						{
    							throw new MessageChainException((new StringBuilder()).append(ErrorStrings.strings[572]).append(s2).append(ErrorStrings.strings[567]).toString());
							}
							handler.attachResource(location);
							ByteSink resource = handler.openSink(location);
							int j = JsonUtils.getInt(jsonobject1, ModeStrings.strings[777]);
							int k = JsonUtils.getInt(jsonobject1, ModeStrings.strings[778]);
							// The boolean picks linear or nearest filtering for whichever texture
							// is bound to GL_TEXTURE_2D at this moment.
							if(JsonUtils.getBoolean(jsonobject1, ErrorStrings.strings[573]))
							{
								GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
								GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
							}else
							{
								GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
								GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
							}
							// For a loaded resource the boxed resource.size() is stored as the
							// input, with the explicit size read from the entry. A known target at
							// 123 supplies itself and its own texture size instead.
							textureState.addVertex(s1, Integer.valueOf(resource.size()), j, k);
						} else
						{
							textureState.addVertex(s1, existing, existing.texWidth, existing.texHeight);
						}
					}
					catch(Exception exception)
					{
						// The index i is appended to the message, so an error names which input
						// entry failed. i only advances through the for-loop's update clause.
						MessageChainException illegalargumentexception = MessageChainException.wrap(exception);
    					illegalargumentexception.appendText((new StringBuilder()).append(ErrorStrings.strings[574]).append(i).append(LocalizedStrings.strings[2]).toString());
    					throw illegalargumentexception;
    				}
    			}

    		}
    		// Optional uniform list. Each item goes to applyValues, which reaches this step's
    		// state only because it was the last one appended at 79.
    		jsonarray = JsonUtils.getArrayOrDefault(jsonobject, LocalizedStrings.strings[380], (JsonArray)null);
    		if(jsonarray != null)
    		{
    			int j = 0;
    			JsonElement jsonelement2;
    			for(Iterator iterator1 = jsonarray.iterator(); iterator1.hasNext(); j++)
    			{
					jsonelement2 = (JsonElement)iterator1.next();
					try
					{
						applyValues(jsonelement2);
					}
					catch(Exception exception1)
					{
						MessageChainException illegalargumentexception1 = MessageChainException.wrap(exception1);
						illegalargumentexception1.appendText((new StringBuilder()).append(LocalizedStrings.strings[381]).append(j).append(LocalizedStrings.strings[2]).toString());
						throw illegalargumentexception1;
					}
				}

			}
    	}
    	catch(Throwable thrown)
    	{
    		throw rethrow(thrown);
    	}
    }

	/**
	 * Builds an orthographic matrix that maps x from 0 to texWidth onto -1 to 1, and y from 0 to
	 * texHeight onto 1 to -1, so y is flipped. For example, with texWidth 800: x = 800 gives
	 * 2/800·800 − 1 = 1, and with texHeight 600: y = 600 gives −2/600·600 + 1 = −1. The depth
	 * terms are constants that do not depend on the size. A new instance is made on every call, so
	 * states keep the old matrix until resize hands them the new one.
	 */
	private void updateProjection()
	{
		projection = new Matrix4f();
		projection.setIdentity();
		projection.m00 = 2.0F / texture.texWidth;
		projection.m11 = 2.0F / -texture.texHeight;
		projection.m22 = -0.0020001999F;
		projection.m33 = 1.0F;
		projection.m03 = -1F;
		projection.m13 = 1.0F;
		projection.m23 = -1.0001999F;
	}

	/**
	 * Each new target clears to fully transparent black. Re-adding an existing name disposes the
	 * old target and drops it from activeTextures. Only a target exactly matching screenWidth by
	 * screenHeight joins activeTextures and follows later resizes.
	 */
	private void addTexture(String name, int width, int height)
	{
		RenderTarget target = new RenderTarget(width, height, true);
		target.setClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		RenderTarget previous = (RenderTarget)elementsByName.put(name, target);
		if(previous != null)
		{
			activeTextures.remove(previous);
			previous.dispose();
		}
		if(width == screenWidth && height == screenHeight)
			activeTextures.add(target);
	}

	/**
	 * A null name or an unknown name gives null. One reserved name gives the main texture, which
	 * is never stored in elementsByName.
	 */
	private RenderTarget findTexture(String name)
	{
		if(name == null)
			return null;
		if(name.equals(ErrorStrings.strings[576]))
			return texture;
		else
			return (RenderTarget)elementsByName.get(name);
	}

	/**
	 * Sets one uniform on the last appended state's shader from a list of one to four floats. The
	 * list length picks the setter: [0.5, 1] ends with j = 2 and calls setVec2(0.5, 1). An empty
	 * list sets nothing. A fifth value overflows values[4], and that error is wrapped with index
	 * 4. A name with no matching uniform throws before any value is read.
	 */
	private void applyValues(JsonElement jsonelement)
	{
		try
		{
			JsonObject jsonobject = JsonUtils.getJsonObject(jsonelement, LocalizedStrings.strings[391]);
			String s = JsonUtils.getString(jsonobject, LocalizedStrings.strings[389]);
			ModelTransformState textureState = elements.get(elements.size() - 1);
			ShaderUniform2 renderContainer;
			if((renderContainer = textureState.shader.findUniform(s)) == null)
				throw new MessageChainException((new StringBuilder()).append(ErrorStrings.strings[575]).append(s).append(ErrorStrings.strings[567]).toString());
			float values[] = new float[4];
			int j = 0;
			Iterator iterator = JsonUtils.getArray(jsonobject, LocalizedStrings.strings[394]).iterator();
			do
			{
				if(!iterator.hasNext())
					break;
				JsonElement jsonelement1 = (JsonElement)iterator.next();
				try
				{
					values[j] = JsonUtils.getJsonFloat(jsonelement1, LocalizedStrings.strings[397]);
					j++;
				}
				catch(Exception exception)
				{
					MessageChainException illegalargumentexception = MessageChainException.wrap(exception);
					illegalargumentexception.appendText((new StringBuilder()).append(LocalizedStrings.strings[398]).append(j).append(LocalizedStrings.strings[2]).toString());
					throw illegalargumentexception;
				}
			} while(true);
			switch(j)
			{
			default:
				break;

			case 1:
				renderContainer.setFloat(values[0]);
				break;

			case 2:
				renderContainer.setVec2(values[0], values[1]);
				break;

			case 3:
				renderContainer.setVec3(values[0], values[1], values[2]);
				break;

			case 4:
				renderContainer.setVec4(values[0], values[1], values[2], values[3]);
				break;
			}
		}
		catch(Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Reads the whole resource as UTF-8 and parses it as one JSON object. The targets array is
	 * processed fully before the steps array.
	 */
	private void loadLayout(AnimationHandler handler, ResourceLocation location)
	{
		try
		{
			JsonParser jsonparser = new JsonParser();
			InputStream inputstream = null;
			try
			{
				ResourceLoader3 resource;
				try
				{
					resource = resourceLoader.openResourcePack(location);
					inputstream = resource.openStream();
					JsonObject jsonobject1 = jsonparser.parse(IOUtils.toString(inputstream, Charsets.UTF_8)).getAsJsonObject();
					if(JsonUtils.hasArray(jsonobject1, ErrorStrings.strings[557]))
					{
						JsonArray jsonarray = jsonobject1.getAsJsonArray(ErrorStrings.strings[557]);
						int k = 0;
						for(Iterator iterator = jsonarray.iterator(); iterator.hasNext();)
						{
							JsonElement jsonelement = (JsonElement)iterator.next();
							try
							{
								if(JsonUtils.isJsonString(jsonelement))
								{
									// A bare string declares a screen-sized target. This path does
									// not check for duplicates, so a repeated name replaces the
									// earlier target through addTexture.
									addTexture(jsonelement.getAsString(), screenWidth, screenHeight);
								} else
								{
									JsonObject jsonobject2 = JsonUtils.getJsonObject(jsonelement, ErrorStrings.strings[561]);
									String s1 = JsonUtils.getString(jsonobject2, LocalizedStrings.strings[389]);
									int l = JsonUtils.getIntOrDefault(jsonobject2, ModeStrings.strings[777], screenWidth);
									int i1 = JsonUtils.getIntOrDefault(jsonobject2, ModeStrings.strings[778], screenHeight);
									// In object form a name that already exists is rejected rather
									// than replaced. Width and height default to the screen size
									// when absent.
									if(elementsByName.containsKey(s1))
										throw new MessageChainException((new StringBuilder()).append(s1).append(ErrorStrings.strings[562]).toString());
									addTexture(s1, l, i1);
								}
							}
							catch(Exception exception1)
							{
								MessageChainException illegalargumentexception2 = MessageChainException.wrap(exception1);
								illegalargumentexception2.appendText((new StringBuilder()).append(ErrorStrings.strings[558]).append(k).append(LocalizedStrings.strings[2]).toString());
								throw illegalargumentexception2;
							}
							// k is advanced only after a successful entry, so a wrapped error
							// reports the index of the entry that failed.
							k++;
						}

					}
					if(JsonUtils.hasArray(jsonobject1, ErrorStrings.strings[559]))
					{
						JsonArray jsonarray1 = jsonobject1.getAsJsonArray(ErrorStrings.strings[559]);
						int l1 = 0;
						for(Iterator iterator1 = jsonarray1.iterator(); iterator1.hasNext();)
						{
							JsonElement jsonelement1 = (JsonElement)iterator1.next();
							try
							{
								loadElement(handler, jsonelement1);
							}
							catch(Exception exception2)
							{
								MessageChainException illegalargumentexception3 = MessageChainException.wrap(exception2);
								illegalargumentexception3.appendText((new StringBuilder()).append(ErrorStrings.strings[560]).append(l1).append(LocalizedStrings.strings[2]).toString());
								throw illegalargumentexception3;
							}
							l1++;
						}

					}
				}
				catch(Exception exception)
				{
					MessageChainException messagechainexception = MessageChainException.wrap(exception);
					// Adds the resource path to any failure raised while opening, parsing or
					// loading entries.
					messagechainexception.addMessage(location.path);
					throw messagechainexception;
				}
			}
			finally
			{
				// inputstream is still null if opening the resource failed; it is closed on both
				// success and failure.
				IOUtils.closeQuietly(inputstream);
			}
		}
		catch(Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

    /**
     * f is treated as a position that wraps past 1, and a drop below the previous value counts as
     * one wrap. With lastPosition 0.9 and f 0.1 the time grows by 0.1 + 0.1 = 0.2. The total is
     * then kept at or below 20, so f1 lies in 0 to 1 inclusive.
     */
    public final void update(float f)
    {
		if(f < lastPosition)
		{
			animationTime += 1.0F - lastPosition;
			animationTime += f;
		} else
		{
			animationTime += f - lastPosition;
		}
		lastPosition = f;
    	while(this.animationTime > 20F)
    		this.animationTime -= 20F;
    	Iterator iterator = this.elements.iterator();

        while(iterator.hasNext()) 
        {
            ModelTransformState state = (ModelTransformState)iterator.next();
            float f1 = this.animationTime / 20F;
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDisable('\u0be2');
            GL11.glDisable('\u0b71');
            GL11.glDisable('\u0bc0');
            GL11.glDisable('\u0b60');
            GL11.glDisable('\u0b50');
            GL11.glDisable('\u0b57');
            GL11.glEnable('\u0de1');
            GL11.glBindTexture('\u0de1', 0);
            RenderTarget.unbindFramebuffer();
            // The viewport and quad use the size of parentTransform, which is the target cleared
            // and bound for drawing below.
            float f2 = (float)state.parentTransform.texWidth;
			float f3 = (float)state.parentTransform.texHeight;
			GL11.glViewport(0, 0, (int)f2, (int)f3);
			state.shader.setTexture(ApiStrings.strings[841], state.rotation);
			// Binds every extra input of the step as a sampler, and sets a numbered uniform per
			// input to two integers taken from the state's lists.
			for(int i1 = 0; i1 < state.vertices.size(); i1++)
			{
				state.shader.addSampler((String)state.children.get(i1), state.vertices.get(i1));
				state.shader.getUniform((new StringBuilder()).append(ApiStrings.strings[842]).append(i1).toString()).setVec2(((Integer)state.faces.get(i1)).intValue(), ((Integer)state.indices.get(i1)).intValue());
			}

			state.shader.getUniform(ApiStrings.strings[843]).setMatrix(state.transform);
			state.shader.getUniform(ApiStrings.strings[844]).setVec2(state.rotation.texWidth, state.rotation.texHeight);
			state.shader.getUniform(ApiStrings.strings[845]).setVec2(f2, f3);
			state.shader.getUniform(LiteralStrings.strings[922]).setFloat(f1);
			GameClient display = GameClient.getInstance();
			state.shader.getUniform(ApiStrings.strings[846]).setVec2(display.width, display.height);
			state.shader.bind();
			// The target is cleared before binding, so each step overwrites its output instead of
			// blending onto it.
			state.parentTransform.clear();
			state.parentTransform.bindFramebuffer(false);
			// Depth writes and alpha writes are off for the quad and restored right after, so the
			// step leaves depth and the target's alpha untouched.
			GL11.glDepthMask(false);
			GL11.glColorMask(true, true, true, false);
			Tessellator tessellator = Tessellator.instance;
			tessellator.startDrawing(7);
			tessellator.setColorOpaque(-1);
			tessellator.addVertex(0.0D, f3, 500D);
			tessellator.addVertex(f2, f3, 500D);
			tessellator.addVertex(f2, 0.0D, 500D);
			tessellator.addVertex(0.0D, 0.0D, 500D);
			tessellator.draw();
			GL11.glDepthMask(true);
			GL11.glColorMask(true, true, true, true);
			state.shader.unbind();
			RenderTarget.unbindFramebuffer();
			RenderTarget.unbindTexture();
			// Calls unbindTexture once for each extra input that is a RenderTarget; inputs of
			// other types are skipped.
			Iterator samplers = state.vertices.iterator();
            do
            {
                if(!samplers.hasNext())
                    break;
                Object obj = samplers.next();
                if(obj instanceof RenderTarget)
                    RenderTarget.unbindTexture();
            } while(true);
        }

    }

    /**
     * Disposes only the targets created by addTexture, never the main texture passed to the
     * constructor. It then calls applyTransform on each state and empties elements, so update
     * draws nothing afterwards.
     */
    public final void dispose()
    {
        Iterator iterator = this.elementsByName.values().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            RenderTarget target = (RenderTarget)iterator.next();
            target.dispose();
        } while(true);
        Iterator iterator1 = this.elements.iterator();
        do
        {
            if(!iterator1.hasNext())
                break;
            ModelTransformState state = (ModelTransformState)iterator1.next();
            state.applyTransform();
        } while(true);
        this.elements.clear();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast is erased at runtime, so the original throwable propagates unchanged. Returning
        // RuntimeException lets callers write throw rethrow(...), which tells the compiler that
        // the branch ends there.
        throw (T)thrown;
    }

    public String name;
    /**
     * Named render targets keyed by layout name, filled by addTexture and read by findTexture.
     */
    private Map elementsByName;
    /**
     * Subset of elementsByName that matched the screen size when created; resize forwards to
     * these.
     */
    private List activeTextures;
    /**
     * Accumulated time in the range 0 to 20, advanced by update.
     */
    private float animationTime;
    private RenderTarget texture;
    private Matrix4f projection;
    private MessageHolder context;
    private int screenWidth;
    private int screenHeight;
    /**
     * Previous argument to update, used to detect when the position wraps around.
     */
    private float lastPosition;
    private ResourceLocator resourceLoader;
    /**
     * Steps in file order; update draws them in this order and applyValues edits the last one.
     */
    public List<ModelTransformState> elements = Lists.newArrayList();
    private RenderContext renderContext;

}
