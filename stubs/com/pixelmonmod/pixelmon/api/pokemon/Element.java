// Stand-in for Pixelmon's Element.
package com.pixelmonmod.pixelmon.api.pokemon;

public enum Element { NORMAL, FIRE, WATER, GRASS, ELECTRIC, ICE, FIGHTING, POISON, GROUND, FLYING, PSYCHIC, BUG, ROCK, GHOST, DRAGON, DARK, STEEL, FAIRY }
