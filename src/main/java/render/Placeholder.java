/*
 * Declares an empty render class with no fields, constructors or methods.
 */
package render;

public class Placeholder
{
}
