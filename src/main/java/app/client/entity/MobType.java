/*
 * Lists three mob categories: UNDEFINED, UNDEAD and ARTHROPOD.
 */
package app.client.entity;

public enum MobType {
    UNDEFINED,
    UNDEAD,
    ARTHROPOD
}
