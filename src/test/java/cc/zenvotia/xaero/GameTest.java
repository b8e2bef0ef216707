package cc.zenvotia.xaero;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;

// Each test launches the game anew, types its commands and reads what the game prints.
class GameTest {
    // Alpha's east neighbour has its label in another colour, its south neighbour another label
    static final String CLAIMS = """
            claim overworld 0 0 #FF0000 Alpha
            claim overworld 1 0 #0000FF Alpha
            claim overworld 0 1 #00FF00 Beta (Subclaim)
            sync 7
            """;

    /**
     * Fails unless each expected string occurs somewhere in the capture as one unbroken passage.
     * The order between separate strings is not checked, so lines that must follow one another
     * belong in the same string.
     */
    static void assertPrints(String commands, String... expected) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream((CLAIMS + commands).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        // Set after setOut, so System.out here is already the capturing stream and anything
        // written to standard error lands in the same capture.
        System.setErr(System.out);
        try {
            Launcher.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        for (String lines : expected) assertTrue(printed.toString(StandardCharsets.UTF_8).contains(lines), printed::toString);
    }

    @Test
    void launchRegistersBothHighlighters() throws Exception {
        assertPrints("", "world map highlighters: [WorldMapClaimsHighlighter]\nminimap highlighters: [MinimapClaimsHighlighter]\n");
    }

    // A sync replaces every claim; chunk -1 -33 lies in region -1 -2
    @Test
    void syncDeliversTheClaimsOfEachDimension() throws Exception {
        // Block -513 shifts down four bits to chunk -33 and block -1 to chunk -1, so the first map
        // command lands on the Nether claim. Sync 8 carries only that one claim because sync 7
        // emptied the queue.
        assertPrints("claim the_nether -1 -33 #00FF00 Città\nsync 8\nmap the_nether -1 -513\nmap overworld 5 5\n",
                "Synced 3 claims (rev 7)\nminimap: refresh requested\n",
                "Synced 1 claims (rev 8)\n", "subtle Città #00FF00", "lines [Città #00FF00]\n",
                "world map: region hash 8, block tooltips []\nminimap: lines []\n");
    }

    @Test
    void worldMapDrawsClaimsWithTheRevisionAsRegionHash() throws Exception {
        // Block 5 5 is chunk 0 0, red Alpha. Its east neighbour shares the label, so that edge
        // keeps the faint fill alpha 48. The differently labelled south neighbour and the empty
        // north and west get D0.
        assertPrints("map overworld 5 5\nsync 9\nmap overworld 5 5\n",
                "world map: region hash 7, fill FF000048, edges N FF0000D0 E FF000048 S FF0000D0 W FF0000D0,"
                        + " subtle Alpha #FF0000, blunt Alpha #FF0000, block tooltips [Alpha #FF0000]\n",
                "world map minecraft:overworld: cached hashes cleared\nminimap: refresh requested\n"
                        + "world map: region hash 9, block tooltips []\n");
    }

    @Test
    void minimapDrawsClaimsWithTheirTooltipLine() throws Exception {
        // Block 17 5 is chunk 1 0, blue Alpha, whose west neighbour is the red Alpha chunk, hence
        // the faint W edge.
        assertPrints("map overworld 17 5\n",
                "minimap: fill 0000FF48, edges N 0000FFD0 E 0000FFD0 S 0000FFD0 W 0000FF48, lines [Alpha #0000FF]\n");
    }

    @Test
    void rightClickMenuSendsClaimCommandsInThePlayersDimensionOnly() throws Exception {
        // Block -17 is chunk -2, so the first menu offers chunk -1 -2, and block 5 20 is the
        // subclaimed Beta chunk 0 1. A Nether menu stays bare until the player's level is switched
        // there, and it is bare again after the disconnect.
        assertPrints("""
                rightclick overworld -1 -17
                option 1
                option 2
                rightclick overworld 5 5
                option 2
                option 3
                rightclick overworld 5 20
                option 1
                rightclick the_nether 5 5
                dimension the_nether
                rightclick the_nether 5 5
                disconnect
                rightclick overworld 5 5
                help
                """,
                "0. X: -1, Z: -17\n1. Claima chunk\n2. Claima per città\n"
                        + "server received /claim at -1 -2\nserver received /claim town -1 -2\n",
                "0. X: 5, Z: 5\n1. Gestisci claim\n2. Imposta Subclaim\n3. Unclaim chunk\n"
                        + "server received /claim subclaim 0 0\nserver received /unclaim at 0 0\n",
                "2. Rimuovi Subclaim\n3. Unclaim chunk\nGuiMap closed\nserver received /claim manage 0 1\n",
                "0. X: 5, Z: 5\n0. X: 5, Z: 5\n1. Claima chunk\n",
                "disconnected\n0. X: 5, Z: 5\njava.lang.IllegalArgumentException: unknown command help\ncommands: ");
    }

    @Test
    void disconnectClearsEveryClaim() throws Exception {
        // Disconnecting clears the world map's cached hashes and requests a minimap refresh, after
        // which the chunk draws empty under region hash 8.
        assertPrints("map overworld 5 5\ndisconnect\nmap overworld 5 5\n", "world map minecraft:overworld: cached hashes cleared\n"
                + "minimap: refresh requested\ndisconnected\nworld map: region hash 8, block tooltips []\nminimap: lines []\n");
    }
}
