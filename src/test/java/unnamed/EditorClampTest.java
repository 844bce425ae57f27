package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.Test;

/** Job: the HUD editor keeps each widget 2 px inside the screen (EditorScreen.layoutElements), frame after frame. */
public class EditorClampTest {

    @Test
    public void aScaledWidgetPastTheBottomComesBackInsideAndStays() throws Exception {
        Class<?> unsafe = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafe.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Method allocate = unsafe.getMethod("allocateInstance", Class.class);
        EditorScreen editor = (EditorScreen) allocate.invoke(theUnsafe.get(null), EditorScreen.class);
        ZoomScaler resolution = (ZoomScaler) allocate.invoke(theUnsafe.get(null), ZoomScaler.class);
        editor.width = resolution.width = 1280;
        editor.height = resolution.height = 720;
        resolution.scaleX = 1280;
        resolution.scaleY = 720;
        // The overlay's main object, empty: the widget's settings only ask it for the profile in use.
        Field launcher = Launcher.class.getDeclaredField("instance");
        launcher.setAccessible(true);
        launcher.set(null, allocate.invoke(theUnsafe.get(null), Launcher.class));
        Widget2 widget = new Widget2("widget") {
        };
        widget.setSize(40.0F, 10.0F);
        widget.scaleSetting.setValue(1.5F, true);
        widget.setAlignment(Node3.BOTTOM_LEFT);
        widget.setOffset(0.0F, 100.0F);
        Field elements = EditorScreen.class.getDeclaredField("elements");
        elements.setAccessible(true);
        elements.set(editor, Collections.singletonList(widget));
        Method layout = EditorScreen.class.getDeclaredMethod("layoutElements", ZoomScaler.class);
        layout.setAccessible(true);

        layout.invoke(editor, resolution);
        layout.invoke(editor, resolution);
        launcher.set(null, null);

        float bottom = (widget.computePosition(resolution, true)[1] + widget.height) * widget.getScale();
        assertEquals(718.0F, bottom, 0.01F);
    }
}
