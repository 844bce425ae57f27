package unnamed;

/**
 * Only the return type of ClientServices.getImage, which nothing implements or calls; it declares no
 * members.
 */
public interface ImageService {
}
