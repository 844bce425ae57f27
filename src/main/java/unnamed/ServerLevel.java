package unnamed;

public class ServerLevel extends World {
}
