/*
 * Three independent press latches over LWJGL's Mouse: one for the button index chosen at
 * construction and fixed ones for buttons 1 and 2. Each check must be polled while its button is
 * up to clear the flag; otherwise the next press is missed.
 */
package client.main.util.input;

import org.lwjgl.input.Mouse;

// Reports a mouse button only on the frame it goes from released to pressed.
public class MouseClickTracker {
   /**
    * Public, so other code can reset a latch directly.
    */
   public boolean buttonWasDown;
   public boolean rightWasDown;
   public boolean middleWasDown;
   private int buttonIndex;

   public MouseClickTracker(int buttonIndex) {
      this.buttonIndex = buttonIndex;
   }

   public boolean checkButton() {
      if (Mouse.isButtonDown(this.buttonIndex)) {
         if (!this.buttonWasDown) {
            this.buttonWasDown = true;
            return true;
         }
      } else {
         this.buttonWasDown = false;
      }

      return false;
   }

   public boolean checkRightButton() {
      if (Mouse.isButtonDown(1)) {
         if (!this.rightWasDown) {
            this.rightWasDown = true;
            return true;
         }
      } else {
         this.rightWasDown = false;
      }

      return false;
   }

   public boolean checkMiddleButton() {
      if (Mouse.isButtonDown(2)) {
         if (!this.middleWasDown) {
            this.middleWasDown = true;
            return true;
         }
      } else {
         this.middleWasDown = false;
      }

      return false;
   }
}
