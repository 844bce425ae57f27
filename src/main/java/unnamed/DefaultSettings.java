/*
 * A final settings type that adds nothing beyond BaseSettings.
 */
package unnamed;

public final class DefaultSettings extends BaseSettings
{
}
