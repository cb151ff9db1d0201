/*
 * Two constants, PRE and POST, for tagging which phase an event belongs to.
 */
package client.api.events;

public enum EventPhase {
	PRE, POST
}
