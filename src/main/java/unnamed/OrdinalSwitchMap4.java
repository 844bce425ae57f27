/*
 * Maps SwitchKey ordinals to case numbers; only CASE_ONE is set, to 1.
 */
package unnamed;

public final class OrdinalSwitchMap4

{

    public static int[] switchMap = new int[SwitchKey.values().length];

    static

    {

        try

        {

            switchMap[SwitchKey.CASE_ONE.ordinal()] = 1;

        }

        catch (NoSuchFieldError e)

        {

        }

    }

}
