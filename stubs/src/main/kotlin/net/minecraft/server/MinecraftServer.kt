// Stand-in for Minecraft's server: a bare type.
package net.minecraft.server

/**
 * Has no members and can be constructed, unlike Minecraft's abstract server class.
 */
class MinecraftServer
