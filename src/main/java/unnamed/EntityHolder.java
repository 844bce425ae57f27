/*
 * Extends ContextHolder with eight private references; the class declares no methods or
 * constructors, and nothing in it reads or writes them.
 */
package unnamed;

public final class EntityHolder extends ContextHolder {
	private ActionHandler actionHandler;
    private ValueHolder3         holder;
    private ValueCallable2       callable;
    private BoneNode             creature;
    private EnumSwitchMap7       switchMap;
    private OptionKeyMap         keyMap;
    private ButtonListScreen     buttonList;
    private ItemHandlerHolder    itemHandler;
}
