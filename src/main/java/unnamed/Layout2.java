package unnamed;

/**
 * Only ever the type of fields that nothing reads (KeyBindButton.layout, ModelCube.elements); it
 * declares no members.
 */
public interface Layout2 {
}
