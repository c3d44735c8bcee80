// Stand-in for the server API's monster: only its type matters.
package org.bukkit.entity;

public class Monster {
}
