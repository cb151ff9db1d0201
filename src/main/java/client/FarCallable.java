/*
 * Callable whose call returns the result of game.engine.view.scene.Settings.describe.
 */
package client;

import java.util.concurrent.Callable;

public class FarCallable implements Callable
{
    @Override
    public Object call() throws Exception
    {
        return game.engine.view.scene.Settings.describe();
    }
}
