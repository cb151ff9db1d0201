// Stand-in for the event library's marker type (no registry serves that library): an object that the event bus hands to listeners.
package com.darkmagician6.eventapi.events;

public interface Event {
}
