/*
 * Declares IBubbleWorld, an interface with no members.
 */
package dev.andante.bubble.world

interface IBubbleWorld
