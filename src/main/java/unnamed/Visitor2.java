package unnamed;

/**
 * 访客
 */
public interface Visitor2 {
    // 访问
    // @param target 被访问的对象
    void visit(SoundEventListener target);
}
