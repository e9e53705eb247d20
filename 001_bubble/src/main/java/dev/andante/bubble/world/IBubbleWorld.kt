package dev.andante.bubble.world

// A world made by a BubbleWorldFactory.
interface IBubbleWorld
