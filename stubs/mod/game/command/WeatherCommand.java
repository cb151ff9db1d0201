// Stand-in for the game's server command "weather" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's weather sets weather.
 */
public class WeatherCommand extends BaseCommand {
    public WeatherCommand() {
        super("weather", 2);
    }
}
