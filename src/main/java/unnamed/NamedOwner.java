/*
 * Holds an ActionHandler together with a name, both set once by the constructor.
 */
package unnamed;

public final class NamedOwner {

   private ActionHandler owner;
   private String name;

   public NamedOwner(ActionHandler owner, String name) {
      super();
      this.owner = owner;
      this.name = name;
   }

}
