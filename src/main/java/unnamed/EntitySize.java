package unnamed;

/**
 * The size class an entity falls in, chosen from its width whenever its size is set (see
 * Entity.setSize).
 */
public enum EntitySize {
    SIZE_1,
    SIZE_2,
    SIZE_3,
    SIZE_4,
    SIZE_5,
    SIZE_6;
}
