// Stand-in for the game's screen that waits for the server's data (the stats): the dots it shows while
// loading, and the call that ends the loading when the data comes.
package app.game.client.gui;

public interface Interactive {
    String[] loadingDots = {"oooooo", "Oooooo", "oOoooo", "ooOooo", "oooOoo", "ooooOo", "oooooO"};

    void finishLoading();
}
