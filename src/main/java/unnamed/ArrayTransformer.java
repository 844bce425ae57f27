/*
 * Single-method contract mapping an Expression array to ValueKind values.
 */
package unnamed;

public interface ArrayTransformer
{
    ValueKind[] transform(final Expression[] input);
}
