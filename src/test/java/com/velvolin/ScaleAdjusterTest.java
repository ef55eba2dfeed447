/*
 * Drives the mod through one shared Host and checks four outputs: the console text that run
 * captures, the log text in LOG, the JSON record under the run directory and the client's last
 * rendered frame. The static block serves a whitelist over HTTP on a free port and sets
 * velvolin.whitelist.url to it before the Host constructor runs the entrypoints. Before each test
 * a new server starts in a fresh temporary directory and all heights are cleared, while the Host,
 * its client and LOG persist across tests.
 */
package com.velvolin;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import com.velvolin.example.Host;
import com.velvolin.network.ModMessages;
import com.velvolin.scaleadjuster.pehkui.ScaleCalculator;
import com.velvolin.util.Whitelist;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

// The mod, run through the example host as one process; the whitelist is served on 127.0.0.1 before the client starts.
class ScaleAdjusterTest {
    /**
     * Never cleared, so a check on it also sees messages logged during static setup and by earlier
     * tests.
     */
    static final StringWriter LOG = new StringWriter();
    static final Host HOST;

    static {
        try {
            HttpServer whitelist = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            whitelist.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, 0);
                // whitelistLoadsAtClientStart expects Ann allowed and Zed refused against this
                // body, so the spaces, the blank line and the letter case all get exercised.
                exchange.getResponseBody().write("  ANN \n\nbob\n".getBytes());
                exchange.close();
            });
            whitelist.start();
            // The context registered on / covers every path, so the /list suffix needs no handler
            // of its own.
            System.setProperty("velvolin.whitelist.url", "http://127.0.0.1:" + whitelist.getAddress().getPort() + "/list");
            WriterAppender appender = WriterAppender.createAppender(PatternLayout.createDefaultLayout(), null, LOG, "log", false, true);
            appender.start();
            ((Logger) LogManager.getRootLogger()).addAppender(appender);
            HOST = new Host();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @TempDir
    File dir;

    @BeforeEach
    void startServerWithNoPlayerRecorded() {
        HOST.start(dir);
        run("height clear allplayer");
    }

    /**
     * Sends System.out to a buffer while the lines run, so the returned text is what those lines
     * printed.
     */
    static String run(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setOut(new PrintStream(shown, true));
        for (String line : lines) HOST.line(line);
        System.setOut(console);
        return shown.toString();
    }

    static void assertShows(String shown, String... expected) {
        for (String line : expected) assertTrue(shown.contains(line), line + " not in:\n" + shown);
    }

    static String record(File runDir) throws Exception {
        return Files.readString(new File(runDir, "config/ms_complete_scale.json").toPath());
    }

    @Test
    void loadCallsTheEntrypoints() {
        assertShows(LOG.toString(), "Scale Adjuster Mod - Network registered!", "Scale Adjuster Commands registered!", "Scale data loaded!");
    }

    @Test
    void serverStartMakesAMissingRecordAndReadsAnExistingOne() throws Exception {
        // Bob is recorded in dir; clearing in other and starting in fresh leave dir's file alone,
        // fresh gets an empty record, and restarting in dir must read Bob back, so joining opens
        // no screen.
        run("join Bob", "type 170", "click");
        HOST.start(new File(dir, "other"));
        run("height clear allplayer");
        File fresh = new File(dir, "fresh");
        HOST.start(fresh);
        assertEquals("[]", record(fresh));
        HOST.start(dir);
        assertFalse(run("join Bob").contains("screen opened"));
    }

    @Test
    void joinOpensTheScreenForANewPlayer() {
        assertShows(run("join Bob"), "client: screen opened: ScaleAdjusterScreen");
    }

    @Test
    void confirmSetsTheScaleAndRecordsThePlayerOnce() throws Exception {
        assertShows(run("join Bob", "type 170", "click", "height gui Bob", "type 180", "click"), "Bob action bar: Height: 170 cm Successfully resized",
                "Bob action bar: Sending height: 170 cm", "client: screen closed", "Bob scale: 1.03");
        assertShows(LOG.toString(), "Player Bob set height to 170 cm (scale: 1.03x)");
        // Splitting on the quoted name gives two parts only when Bob appears once, so the second
        // confirmation must not add a second entry.
        assertEquals(2, record(dir).split("\"Bob\"").length);
        // Packets of 999 and 1000 cm sent straight from the client, the latter with the screen
        // reopened, must log no height change.
        ModMessages.sendSetScale(999);
        run("height gui Bob");
        ModMessages.sendSetScale(1000);
        assertFalse(LOG.toString().contains("to 999 cm") || LOG.toString().contains("to 1000 cm"));
    }

    @Test
    void screenRendersEveryFrame() {
        run("join Bob", "type 185");
        assertTrue(HOST.frame.drawn.containsAll(List.of("mansion:textures/gui/input.png 61x18", "cm", "entity Bob size 58")));
        assertNotNull(Host.class.getResource("/assets/mansion/textures/gui/input.png"));
    }

    @Test
    void heightSetScalesThePlayer() {
        assertShows(run("join Bob", "height set Bob 150"), "console: Set Bob Height: 150 cm", "Bob scale: 0.85");
    }

    @Test
    void heightGuiOpensTheScreen() {
        run("join Bob", "type 170", "click");
        assertShows(run("height gui Bob"), "console: Gui Opened height screen for Bob", "client: screen opened");
    }

    @Test
    void heightClearForgetsThePlayer() throws Exception {
        assertShows(run("join Bob", "type 170", "click", "height clear Bob"), "console: Reset height data for Bob");
        assertEquals("[]", record(dir));
        assertShows(run("join Bob"), "client: screen opened");
    }

    @Test
    void heightClearAllplayerEmptiesTheRecord() throws Exception {
        assertShows(run("join Bob", "type 170", "click", "height clear allplayer"), "console: All Height data has been Clear Now");
        assertEquals("[]", record(dir));
    }

    @Test
    void scaleIsKeptWithinZeroAndTwenty() {
        run("join Bob");
        // HOST.tick fires only END_SERVER_TICK, so the clamp to 0..20 comes from a listener on
        // that event.
        ScaleData bob = ScaleTypes.BASE.getScaleData(HOST.client.field_1724);
        bob.setScale(25);
        HOST.tick();
        assertEquals(20, bob.getScale());
        bob.setScale(-1);
        HOST.tick();
        assertEquals(0, bob.getScale());
    }

    @Test
    void whitelistLoadsAtClientStart() throws Exception {
        // Polls up to 100 times, 50 ms apart, about 5 s in all.
        for (int i = 0; i < 100 && !Whitelist.isLoaded(); i++) Thread.sleep(50);
        assertTrue(Whitelist.isLoaded());
        run("join Ann");
        assertTrue(Whitelist.isAllowedClient());
        run("join Zed");
        assertFalse(Whitelist.isAllowedClient());
    }

    @Test
    void scaleStepsAtTheirBoundaries() {
        int[] heights = {145, 146, 160, 161, 184, 185};
        float[] scales = {0.80f, 0.85f, 1.00f, 1.015f, 1.08f, 1.11f};
        // Each pair sits at a step edge, e.g. 145 gives 0.80 and 146 gives 0.85; floats are
        // compared exactly, without a delta.
        for (int i = 0; i < heights.length; i++) assertEquals(scales[i], ScaleCalculator.calculateScale(heights[i]), "height " + heights[i]);
    }

    @Test
    void commandsRefuseBadCalls() {
        // /height set runs at level 0 and fails as unknown, 0 and 1000 fall outside the integer
        // range, and Zed is not online; none of these may print a scale.
        String shown = run("join Bob", "/height set Bob 170", "height set Bob 0", "height set Bob 1000", "height clear Zed");
        assertShows(shown, "error: Unknown or incomplete command", "found 0", "found 1000", "error: No player was found");
        assertFalse(shown.contains("scale:"));
    }

    @Test
    void screenRefusesBadInput() {
        assertShows(run("join Bob", "click", "type a01705", "click"), "Bob action bar: Invalid number!", "Sending height: 170 cm");
    }
}
