package unnamed;

/**
 * The base DefaultLayout extends: a Swing dialog, which EnterKeyListener hides when Enter is
 * pressed in it.
 */
public abstract class LayoutBase extends javax.swing.JDialog {
}
