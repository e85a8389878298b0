// Stand-in for Minecraft's Enchantment (intermediary class_1887); here it only types enchantment holders.
package net.minecraft;

public class class_1887 {
}
