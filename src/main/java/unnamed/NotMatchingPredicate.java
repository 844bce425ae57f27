/*
 * A Guava predicate that casts its argument to String and accepts it exactly when
 * TextUtil2.isEmpty reports it is not empty.
 */
package unnamed;

import com.google.common.base.Predicate;

public final class NotMatchingPredicate implements Predicate
{
    public final boolean apply(final Object o) {
        final String s;
        boolean b;
        if (!TextUtil2.isEmpty(s = (String)o)) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
}
