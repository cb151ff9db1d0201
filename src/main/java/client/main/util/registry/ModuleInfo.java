/*
 * Pairs a fixed lookup name, which ModuleRegistry matches ignoring case, with a display name that
 * can be changed later.
 */
package client.main.util.registry;

public class ModuleInfo {
   private String name;
   private String displayName;

   public ModuleInfo(String name, String displayName) {
      this.name = name;
      this.displayName = displayName;
   }

   public String getName() {
      return this.name;
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public void setDisplayName(String displayName) {
      this.displayName = displayName;
   }
}
