/*
 * Holds a screen handler that activate makes the client's active screen. setModule stores it, then
 * reflectively builds a class named by a string-table entry through its constructor that takes a
 * ModuleBase, passing this loader. It then shows the created object's editor, and on any failure
 * it logs the error and keeps the stored screen.
 */
package unnamed;

import java.lang.reflect.Constructor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ModuleLoader extends ModuleBase {

	private static Logger logger = LogManager.getLogger();
	private GuiScreenHandler module;

	@Override
	public final void activate() {
		GameClient.getInstance().setActiveScreen(module);
	}

	public final void setModule(GuiScreenHandler module) {
		this.module = module;

		// create the class named in the string table reflectively and register what it provides
		try {
			Class c = Class.forName(StringTable.strings[821]);
			Constructor declaredConstructor;
			(declaredConstructor = c.getDeclaredConstructor(ModuleBase.class)).setAccessible(true);
			Object instance = declaredConstructor.newInstance(this);
			ModuleBase loaded;
			GameClient.getInstance().setActiveScreen((loaded = (ModuleBase) instance).editor);
		} catch (Exception e) {
			logger.error(StringTable.strings[822], e);
		}
	}
}
