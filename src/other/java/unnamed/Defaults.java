/*
 * Builds one shared Store from the default factory when this class is first loaded.
 */
package unnamed;

public abstract class Defaults {
   public static final Store defaultStore;

   static {
      ComposeFactory factory = ComposeFactory.DEFAULT;
      defaultStore = new Store(factory);
   }
}
