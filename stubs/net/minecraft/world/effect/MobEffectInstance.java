// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

/**
 * Takes an id where Minecraft takes a Holder.
 */
public record MobEffectInstance(ResourceLocation effect, int duration, int amplifier) {}
