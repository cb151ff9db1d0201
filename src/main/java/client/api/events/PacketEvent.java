/*
 * Event wrapping a network packet that listeners may swap or cancel, plus a byte id and a
 * direction flag read through isSent and isNotSent.
 */
package client.api.events;

import com.darkmagician6.eventapi.events.Event;

import net.minecraft.network.Packet;

public class PacketEvent implements Event {
	
	/**
	 * Public as well as settable, so a listener can replace the packet that is passed on after
	 * dispatch.
	 */
	public Packet packet;
	private boolean cancelled;
	public byte id;
	private boolean sent;
	public boolean fromServer;
	
	public PacketEvent(Packet packet) {
		this.packet = packet;
	}
	
	public Packet getPacket() {
		return packet;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setPacket(Packet packet) {
		this.packet = packet;
	}
	
	public byte getId() {
		return id;
	}
	
	public void setId(byte id) {
		this.id = id;
	}
	
	/**
	 * Returns fromServer directly; isSent returns its negation, so exactly one of the two is true.
	 */
	public boolean isNotSent() {
		return fromServer;
	}
	
	public boolean isSent() {
		return !fromServer;
	}
}
