/*
 * Holds references to AWT widgets, threads and session objects as fields. Its only behaviour is a
 * static factory. Apart from the static initialisers, no shown code reads or writes these fields.
 */
package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.Vector;

public final class DebugFrame extends AppSettings {
   private FileEntry2 listener2;
   public EnumSwitchMap3 settingsPanel;
   private Checkbox enabledBox;
   private StructureHutPiece layout;
   private static Class frameClass;
   private MenuEntry selection;
   private ImageCanvas handler;
   public Button okButton;
   /**
    * Built once when the class loads, with style 0 (Font.PLAIN) and a size of 12 points.
    */
   private static Font labelFont = new Font(UiStrings.strings[772], 0, 12);
   public List entryList;
   private TextArea logArea;
   public TextField searchField;
   private net.minecraft.client.main.IIIIlllIIlIllIllIlIlIIlll game;
   private static int maxVisibleRows = 4;
   private Button cancelButton;
   private Button closeButton;
   private Label footerLabel;
   public Vector items;
   public TextField inputField;
   private Vector names;
   private Tracker model;
   public Thread workerThread;
   public DebugSession session;
   private Frame window;
   private Label headerLabel;
   private Label statusLabel;
   
   /**
    * Each call returns a new EnumSwitchMap3 and caches nothing. It uses none of this class's
    * fields.
    */
   public static EnumSwitchMap3 create() {
      return new EnumSwitchMap3();
   }
}
