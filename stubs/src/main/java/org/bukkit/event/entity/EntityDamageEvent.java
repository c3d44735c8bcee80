// Stand-in for the server API's damage event: what is hit, by what cause, and whether it is cancelled.
package org.bukkit.event.entity;

public class EntityDamageEvent {
	public enum DamageCause {
		FALL, FIRE
	}

	private final Object entity;
	private final DamageCause cause;
	private boolean cancelled;

	public EntityDamageEvent(Object entity, DamageCause cause) {
		this.entity = entity;
		this.cause = cause;
	}

	public Object getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
