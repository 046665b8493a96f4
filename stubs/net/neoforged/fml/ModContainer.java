// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import java.util.List;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, List<ModConfigSpec> serverConfigs) {
    /**
     * The config type is ignored here.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { serverConfigs.add(spec); }
}
