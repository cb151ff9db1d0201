/*
 * Checked exception that carries only a message, with no cause attached.
 */
package client.game.world;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

}
