/*
 * Extends ContextHolder with five private reference fields and no methods.
 */
package unnamed;

public class StateHolder2 extends ContextHolder {
  private TypeRef pattern;
  private SubtypeItemBlock block;
  private Layer facing;
  private ErrorCodeException3 powered;
  private RuleEvaluator entity;
}
