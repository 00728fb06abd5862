// Stand-in for the Bukkit server API: something (here, a snowball) hits an entity; handlers may change the damage.
package org.bukkit.event.entity;

public class EntityDamageByEntityEvent {
	private final Object damager;
	private double damage;

	public EntityDamageByEntityEvent(Object damager, double damage) {
		this.damager = damager;
		this.damage = damage;
	}

	public Object getDamager() {
		return damager;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}
}
