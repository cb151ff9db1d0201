/*
 * Callback a Menu invokes from close so its owner can respond.
 */
package app.core.client.gui.menu;

public interface MenuHandler {
    void handle(Menu menu);
}
