/*
 * Pairs a slot index with an active flag, both set at construction.
 */
package unnamed;

public class SlotState extends ContextHolder
{
    public int index;
    public boolean active;

    public SlotState(int index, boolean active)
    {
        this.index = index;
        this.active = active;
    }
}
