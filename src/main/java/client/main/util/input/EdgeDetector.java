package client.main.util.input;

// Returns true only when the given state turns from false to true.
public class EdgeDetector {
   private boolean wasDown;

   /**
    * The first true after construction returns true, because wasDown starts false.
    */
   public boolean update(boolean down) {
      if (down) {
         if (!this.wasDown) {
            this.wasDown = true;
            return true;
         }
      } else {
         this.wasDown = false;
      }

      return false;
   }
}
