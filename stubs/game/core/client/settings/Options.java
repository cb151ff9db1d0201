// Stand-in: the game's options under the name the details page uses (the game's one options object is one).
package game.core.client.settings;

public class Options extends GameSettings {
}
