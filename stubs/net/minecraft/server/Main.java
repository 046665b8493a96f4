// Stand-in for the Minecraft server: loads one mod, then runs console lines.
package net.minecraft.server;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent.*;
import com.pixelmonmod.pixelmon.api.pokemon.Element;
import java.io.*;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.server.permission.PermissionAPI;
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        run(Path.of("run"), args[0], new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    public static void run(Path runDir, String modClass, BufferedReader in, PrintStream out) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        Pixelmon.EVENT_BUS = BusBuilder.builder().build();
        var mod = Class.forName(modClass);
        var container = new ModContainer(mod.getAnnotation(net.neoforged.fml.common.Mod.class).value(), new ArrayList<>());
        mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(BusBuilder.builder().build(), container);
        PermissionAPI.NODES.clear();
        NeoForge.EVENT_BUS.post(new PermissionGatherEvent.Nodes());
        var dispatcher = NeoForge.EVENT_BUS.post(new RegisterCommandsEvent()).getDispatcher();
        for (var spec : container.serverConfigs()) spec.load(runDir.resolve("serverconfig/" + container.modId() + "-server.toml"));
        var players = new HashMap<String, ServerPlayer>();
        var console = new CommandSourceStack(4, players, out);
        // Unlike a real server, join, respawn, catch and as are built-in test verbs rather than
        // commands, and "stop" or end of input ends the loop.
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.trim().split(" +", 3);
            try {
                switch (words[0]) {
                    case "join" -> {
                        players.put(words[1], new ServerPlayer(words[1], new ServerPlayer.CompoundTag(), out));
                        out.println(words[1] + " joined the game");
                    }
                    // Respawn only trims persistent data down to the PlayerPersisted tag. The same
                    // player object stays, whereas Minecraft creates a new player on respawn.
                    case "respawn" -> console.player(words[1]).getPersistentData().keySet().retainAll(Set.of(ServerPlayer.PERSISTED_NBT_TAG));
                    case "catch" -> Pixelmon.EVENT_BUS.post(new SuccessfulCapture(console.player(words[1]),
                            new Pokemon(new Stats(Arrays.stream(words[2].split(" +")).map(Element::valueOf).toList()))));
                    case "as" -> dispatcher.execute(words[2], new CommandSourceStack(0, players, out));
                    default -> dispatcher.execute(line, console);
                }
            } catch (Exception e) {
                out.println(e.getMessage());
            }
        }
    }
}
