/*
 * Static, process-wide list of ModuleInfo entries searched linearly by name, ignoring case.
 * getEntries hands out the live list, so entries are added and removed through it.
 */
package client.main.util.registry;

import game.core.api.named.NamedElement;

import java.util.ArrayList;
import java.util.Iterator;

public class ModuleRegistry {
   /**
    * Raw list; every lookup casts its items to ModuleInfo.
    */
   private static ArrayList entries = new ArrayList();

   public static ArrayList getEntries() {
      return entries;
   }

   /**
    * Matches on the element's own getName, not on display names.
    */
   public static boolean containsModule(NamedElement element) {
      Iterator iterator = entries.iterator();

      ModuleInfo info;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         info = (ModuleInfo)iterator.next();
      } while(!info.getName().equalsIgnoreCase(element.getName()));

      return true;
   }

   public static boolean containsName(String name) {
      Iterator iterator = entries.iterator();

      ModuleInfo info;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         info = (ModuleInfo)iterator.next();
      } while(!info.getName().equalsIgnoreCase(name));

      return true;
   }

   public static ModuleInfo findByName(String name) {
      Iterator iterator = entries.iterator();

      ModuleInfo info;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         info = (ModuleInfo)iterator.next();
      } while(!info.getName().equalsIgnoreCase(name));

      // With duplicate names the first entry in list order is returned; no match gives null.
      return info;
   }
}
