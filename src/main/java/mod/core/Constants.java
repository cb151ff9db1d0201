/*
 * configFolder is the relative path ".", so it resolves against the process's working directory.
 */
package mod.core;

/**
 * Where the client keeps its files inside the game directory.
 */
public class Constants {
    public static final String configFolder = ".";
}
