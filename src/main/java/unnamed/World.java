package unnamed;

public abstract class World implements BlockAccess {
}
