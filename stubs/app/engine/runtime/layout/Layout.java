// Stand-in: the world renderer that render chunks are made for, under the name the selector factories use.
package app.engine.runtime.layout;

public interface Layout {
}
