/*
 * A JProgressBar subclass that adds no state or behavior of its own.
 */
package unnamed;

import javax.swing.JProgressBar;

public class LoadingProgressBar extends JProgressBar
{
}
