/*
 * Pairs a resource name with its raw bytes. The constructor stores the name and the array
 * reference as given; the other fields stay null.
 */
package unnamed;

public class ResourceEntry extends ContextHolder {
    private HitType hitType;
    public String name;
    private EventBus eventBus;
    public byte[] data;
    private MenuScreen4 menuScreen;
    private CropBlock3 cropBlock;
    private StatusEntry status;

    public ResourceEntry(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
