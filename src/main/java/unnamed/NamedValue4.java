/*
 * Holds a value object with a ResourceLocation; the constructor fills only those two fields.
 */
package unnamed;

public final class NamedValue4
{
    public Object value;
    private ConditionalBlockRule meta;
    private String key;
    public ResourceLocation listener;
    private ErrorCodeException extra;

    public NamedValue4(Object object, String string, ResourceLocation itemId)
    {
        this.value = object;
        this.listener = itemId;
    }
}
