/*
 * A final subclass of LoadingProgressBar that adds no members.
 */
package unnamed;

public final class ProgressBarStub extends LoadingProgressBar {
}
