/*
 * Supplies a minimum, a maximum and a named element, as read by DisplayValues.update.
 */
package app.core.attribute.client;

import game.core.api.named.NamedElement;

public interface Ranged
{

    float getMinimum();

    float getMaximum();

    NamedElement getAttribute();
}
