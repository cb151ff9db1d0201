// Stand-in for the game's world settings and weather: rain level (0 to 1) and difficulty (0 peaceful to 3 hard).
package game.core.world;

public interface LevelData {
    float getRainLevel();

    int getDifficulty();
}
