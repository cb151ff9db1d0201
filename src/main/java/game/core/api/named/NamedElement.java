/*
 * A one-method contract, getName, so modules and other elements can be handled alike by their
 * name.
 */
package game.core.api.named;

/**
 * Something the client knows by name, such as a module.
 */
public interface NamedElement {
    String getName();
}
