package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: a character typed into a full text field replaces the selected text (TextField3.insertText). */
public class TextFieldTypingTest {
    @Test
    public void typingOverAFullSelectionReplacesIt() {
        TextField3 field = new TextField3(null, "", 0, 0);
        field.setText("abcdefghijklmnopqrstuvwxyzabcdef"); // 32, the field's limit
        field.setFocused(true);
        field.keyTyped('\u0001', 30); // Ctrl+A: cursor at the end, selection back to 0
        field.keyTyped('x', 45);
        assertEquals("x", field.text);
    }
}
