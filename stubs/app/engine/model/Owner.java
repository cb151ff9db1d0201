// Stand-in: the world that render chunks are made in, under the name the selector factories use (World).
package app.engine.model;

public interface Owner {
}
