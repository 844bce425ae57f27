/*
 * Block action that forwards each accept call to the given Enchantment, passing the public
 * targetNode and targetLabel fields and the int unchanged.
 */
package unnamed;

public final class ChildLink implements BlockAction
{
    private ItemType sourceNode;
    public LivingEntity targetNode;
    private ItemType sourceLabel;
    public Entity targetLabel;

    @Override
    public final void accept(Enchantment i, int j)
    {
            i.accept(targetNode, targetLabel, j);
    }

    public ChildLink()
    {
    }
}
