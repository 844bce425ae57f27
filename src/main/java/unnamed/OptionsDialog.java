/*
 * Builds a settings panel of StyleNode entries, all made in the constructor. Four boolean toggles
 * start true, and most other nodes are attached through setChild to one of them. A group node gets
 * a condition that reads those toggles. Four integer options are each paired with a different
 * default-true toggle. Public fields expose the nodes that other code reads.
 */
package unnamed;

import java.util.function.BooleanSupplier;

final public class OptionsDialog extends Widget2
{
public StyleNode     maxValueOption;
public StyleNode    minValueOption;
public StyleNode   secondaryOption;
public StyleNode      primaryToggle;
public StyleNode     fourthToggle;
public StyleNode      thirdToggle;
public StyleNode    secondaryToggle;
public StyleNode      tertiaryToggle;
public StyleNode       sizeOption;
public StyleNode   defaultValueOption;
public StyleNode       stringsOption;
public StyleNode quinaryToggle;
public StyleNode quaternaryToggle;
public 
OptionsDialog()
{
super(ErrorStrings.strings[868]);
setVisible(true);
{
{
      // This header node and the one passed to setChild below are not kept in fields; only the
      // panel receives them.
      String header   = StringTable2.strings[408]; 
new StyleNode(this, header).setValue(ErrorStrings.strings[869], true);
}
{
// This must be assigned before the nodes below pass primaryToggle to setChild; created later, they
// would receive null.
primaryToggle=new StyleNode(this, ErrorStrings.strings[870]).setValue(Boolean.TRUE, true);
}
secondaryToggle=new StyleNode(this, ErrorStrings.strings[871]).setValue(Boolean.TRUE, true);
quaternaryToggle=new StyleNode(this, ErrorStrings.strings[872]).setValue(Boolean.TRUE, true);
quinaryToggle =new StyleNode(this, ErrorStrings.strings[873]).setValue(Boolean.TRUE, true);
{
new StyleNode(this, StringTable2.strings[408]).setValue(ErrorStrings.strings[874], true).setChild(primaryToggle);
}
{
tertiaryToggle=new StyleNode(this, ErrorStrings.strings[875]).setValue(Boolean.FALSE, true).setChild(primaryToggle);
}
{
thirdToggle=new StyleNode(this, ErrorStrings.strings[876]).setValue(Boolean.FALSE, true).setChild(primaryToggle);
}
{
fourthToggle=new StyleNode(this, ErrorStrings.strings[877]).setValue(Boolean.FALSE, true).setChild(primaryToggle);
}
{
secondaryOption=new StyleNode(this, ErrorStrings.strings[878], ErrorStrings.strings[879]).setValue(Boolean.FALSE, true).setChild(primaryToggle);
}
{
{
stringsOption=new StyleNode(this, ErrorStrings.strings[880]).setValue(StringTable.strings[566], true);
// Two entries are given, and the first is the same string just passed as the default value.
stringsOption.stringValues
        = new String[] { StringTable.strings[566], ErrorStrings.strings[881] };
// The field holds what setChild returns, as the other fields hold what setValue returns.
stringsOption=stringsOption.setChild(secondaryOption);
}
}
{
final StyleNode toggleGroup=new StyleNode(this, StringTable2.strings[408]).setValue(LiteralStrings.literals[78], true);
// true while at least one of the four toggles is on
final BooleanSupplier anyToggleOn=() -> primaryToggle.getBoolean() || secondaryToggle.getBoolean() || quaternaryToggle.getBoolean() || quinaryToggle.getBoolean();
// The lambda reads the toggle fields each time it is evaluated, so the condition follows later
// toggle changes rather than the values at construction.
toggleGroup.condition=anyToggleOn;
}
{
// All four integer options share the same negative default and receive Integer.MIN_VALUE and
// Integer.MAX_VALUE through setKeyAndValue.
sizeOption=new StyleNode(this, ErrorStrings.strings[882]).setValue(-0x7fbf34, true).setKeyAndValue(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setChild(primaryToggle);
}
{
defaultValueOption=new StyleNode(this, ErrorStrings.strings[883]).setValue(-0x7fbf34, true).setKeyAndValue(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setChild(secondaryToggle);
}
{
maxValueOption=new StyleNode(this, ErrorStrings.strings[884]).setValue(-0x7fbf34, true).setKeyAndValue(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setChild(quaternaryToggle);
}
{
minValueOption=new StyleNode(this, ErrorStrings.strings[885]).setValue(-0x7fbf34, true).setKeyAndValue(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setChild(quinaryToggle);
}
setBounds(new ResourceLocation(ErrorStrings.strings[886]), 32, 32);
pages = ErrorStrings.strings[887];
}
}
}
