package com.example.TypeHastePixelmon;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TypeHastePixelmonTest {
    @TempDir Path dir;

    /**
     * Each call loads the mod afresh against the temporary directory. It feeds the lines joined by
     * newlines as console input and returns everything printed, decoded as UTF-8.
     */
    String run(String... lines) throws Exception {
        var out = new ByteArrayOutputStream();
        Main.run(dir, TypeHastePixelmon.class.getName(), new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, "UTF-8"));
        return out.toString("UTF-8");
    }

    @Test
    void modLoadsAndWritesEverySectionWithCommentsInDefineOrder() throws Exception {
        run();
        String text = Files.readString(dir.resolve("serverconfig/typehastemod-server.toml"));
        // The regex keeps only the [name] headers, for example "[a]\nx = 1\n[b]" becomes "[a][b]".
        // The assertion therefore checks both which sections exist and their order.
        assertEquals("[miningTypes][fighting][fire][dragon][flyingPsychic][waterBreathing][waterGrace][ghost][electric][grassBug][fairy][poison][dark]",
                text.replaceAll("(?s)[^\\[]*(\\[\\w+])[^\\[]*", "$1"));
        // The first value of the first section must carry its comment, indented by a tab.
        assertTrue(text.startsWith("[miningTypes]\n\t#Whether this effect is active at all\n"));
    }

    @Test
    void catchGivesEveryEnabledEffectOfItsTypesAsEditedToGrantedPlayersOnly() throws Exception {
        // The file is written before the first run, so loading keeps these edited values and fills
        // in every other key with its default.
        Files.writeString(Files.createDirectories(dir.resolve("serverconfig")).resolve("typehastemod-server.toml"), "dark.enabled = false\n"
                + "electric.amplifier = 3\nghost.durationTicks = 0\nfire.effectId = \"minecraft:nope\"\npoison.effectId = \"Not An Id!\"\n");
        // The first catch comes before the grant, so it must produce no effect lines.
        String out = run("join Ash", "catch Ash WATER", "typehaste grant Ash", "catch Ash WATER ELECTRIC", "catch Ash GHOST DARK",
                "catch Ash FIRE DRAGON POISON", "catch Ash STEEL GROUND");
        // The regex drops every line that is not "<name> got ..." and strips the fixed words. For
        // example, "Ash got effect minecraft:speed amplifier 3 for 1800 ticks" becomes "speed 3
        // 1800".
        assertEquals("water_breathing 0 1800\ndolphins_grace 0 1800\nspeed 3 1800\nnight_vision 0 1800\nresistance 0 1800\nhaste 1 1800\n", out.replaceAll("(?m)^(?!\\w+ got).*\\n|\\w+ got effect minecraft:| ticks| amplifier| for", ""));
        assertTrue(out.endsWith("ticks\n[Ash] §7[TypeHaste] §aHaste II for catching a Mining-type!\n"));
    }

    @Test
    void grantRevokeAndStatusRefuseANonOpAndAnUnknownPlayer() throws Exception {
        // At level 0 the grant node is not offered to Ash, so the dispatcher reports an unknown
        // command. Misty never joined, so her status lookup fails. The respawn between grant and
        // status shows that the grant survives it.
        assertEquals("Ash joined the game\nUnknown or incomplete command\nNo player was found\nTypeHaste for Ash: §aGRANTED\n[Ash] §7[TypeHaste] §aYou now receive status effects when catching Pokémon!\n"
                + "TypeHaste for Ash: §aGRANTED\nTypeHaste for Ash: §cREVOKED\n[Ash] §7[TypeHaste] §cYour TypeHaste effects have been revoked.\nTypeHaste for Ash: §cNOT GRANTED\n",
                run("join Ash", "as Ash typehaste grant Ash", "typehaste status Misty", "typehaste grant Ash", "respawn Ash", "typehaste status Ash", "typehaste revoke Ash", "typehaste status Ash"));
    }
}
