/*
 * Calls the CPCL, ESCPOS and SGD builders directly, with a ByteArrayOutputStream or a scripted
 * PrinterBase in place of a connection, and compares the exact bytes and result codes. A range
 * failure comes back as -20001 and leaves the buffer untouched, so one test can mix refused and
 * accepted calls and still compare one expected string. CPCL picks its command prefix from whether
 * a label is open, so tests that need label mode start one with CreateLabel and end it with Print.
 * SGD writes its query through the PrinterBase and parses whatever the read returns.
 */
package com.zebra.printer.sdk;

import static org.junit.Assert.assertEquals;

import com.zebra.printer.sdk.connection.PrinterBase;
import com.zebra.printer.sdk.language.CPCL;
import com.zebra.printer.sdk.language.ESCPOS;
import com.zebra.printer.sdk.language.SGD;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

/** The builder classes on their own, as a caller uses them without a connection. */
public class BuilderRulesTest extends PrinterTestBase {
    /**
     * Every builder call in a test appends here, so the expected strings list the accepted
     * commands in call order; JUnit makes a new buffer for each test.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final CPCL cpcl = new CPCL();
    private final ESCPOS escpos = new ESCPOS();

    /** A caller's own PrinterBase: it keeps what is written and answers with reply. */
    private static class ScriptedPrinter implements PrinterBase {
        final ByteArrayOutputStream written = new ByteArrayOutputStream();
        /**
         * Returned by every write; setting it negative shows that SGD hands a write failure back
         * as its own result.
         */
        int writeResult = 0;
        /**
         * Returned on every read whatever the timeout; it is empty by default, which GetVar treats
         * as no reply.
         */
        byte[] reply = new byte[0];

        public int PrinterOpen() {
            return 0;
        }

        public int PrinterClose() {
            return 0;
        }

        public int PrinterWrite(byte[] data) {
            written.writeBytes(data);
            return writeResult;
        }

        public byte[] PrinterRead(int readTimeoutMS) {
            return reply;
        }
    }

    @Test
    public void buildersWithoutAConnection() {
        assertEquals(0, cpcl.SetUnit(1, out));
        assertEquals(0, cpcl.PreFeed(19, out));
        // In inches 19 is taken and 20 refused, so the failed PostFeed leaves no line in out.
        assertEquals(-20001, cpcl.PostFeed(20, out));
        assertEquals(0, cpcl.SetSpeed(3, out));
        // Speed 6 is refused while 3 is taken; outside a label each accepted command carries the
        // one-line prefix.
        assertEquals(-20001, cpcl.SetSpeed(6, out));
        assertEquals("! U1 IN-INCHES\r\n! U1 PREFEED 19\r\n! U1 SPEED 3\r\n", text(out.toByteArray()));

        out.reset();
        assertEquals(0, escpos.SetPrintMode(true, true, false, true, true, out));
        assertEquals(0, escpos.SetTextDoubleStrike(true, out));
        assertEquals(0, escpos.SetTextUpsideDown(false, out));
        assertEquals(0, escpos.SelectKanjiMode(out));
        assertEquals(0, escpos.CancelKanjiMode(out));
        // 32768 is one past the signed 16-bit range and is refused; -1 goes out in two's
        // complement as 0xFF 0xFF, low byte first.
        assertEquals(-20001, escpos.SetRelativePrintPosition(32768, out));
        assertEquals(0, escpos.SetRelativePrintPosition(-1, out));
        assertEquals(0, escpos.SetRelVerticalPrintPositionInPageMode(300, out));
        assertEquals(0, escpos.AddText("x", out));
        assertEquals(0, escpos.Print(out));
        assertEquals(bytes(0x1B, 0x21, 0xA9, 0x1B, 0x47, 1, 0x1B, 0x7B, 0, 0x1C, 0x26, 0x1C, 0x2E)
                + bytes(0x1B, 0x5C, 0xFF, 0xFF, 0x1D, 0x5C, 0x2C, 0x01, 'x', 0x0A), text(out.toByteArray()));

        ScriptedPrinter printerBase = new ScriptedPrinter();
        printerBase.reply = "\"ready\"".getBytes();
        SGD sgd = new SGD();
        StringBuffer value = new StringBuffer();
        // GetVar writes the getvar line through PrinterWrite, then stores the reply in value
        // without its quotes.
        assertEquals(0, sgd.GetVar(printerBase, "device.status", value));
        assertEquals("ready", value.toString());
        assertEquals(0, sgd.SetVar(printerBase, "media.type", "journal"));
        assertEquals("! U1 getvar \"device.status\"\r\n! U1 setvar \"media.type\" \"journal\"\r\n",
                text(printerBase.written.toByteArray()));
    }

    @Test
    public void cpclPrefixesCommandsOutsideALabelOnly() {
        // No label is open yet, so SPEED gets the prefix.
        cpcl.SetSpeed(2, out);
        cpcl.CreateLabel(0, 200, 200, 100, 1, out);
        // Inside the label the same command goes out bare, but SetLineSpace4LineMode on the next
        // line keeps its prefix either way.
        cpcl.SetSpeed(2, out);
        cpcl.SetLineSpace4LineMode(10, out);
        cpcl.Form(out);
        // The last argument is sent one lower: a width of 1 comes out as 0.
        cpcl.AddBox(0, 0, 10, 10, 1, out);
        cpcl.Print(out);
        cpcl.SetSpeed(2, out);
        // A second Print with no label open writes nothing, and Form outside a label becomes a
        // prefixed command.
        cpcl.Print(out);
        cpcl.Form(out);
        assertEquals("! U1 SPEED 2\r\n! 0 200 200 100 1\r\nSPEED 2\r\n! U1 SETLF 10\r\nFORM\r\n"
                + "BOX 0 0 10 10 0\r\nPRINT\r\n! U1 SPEED 2\r\n! U1 FORM\r\n", text(out.toByteArray()));
    }

    @Test
    public void cpclDrawsNothingOutsideALabel() {
        // These calls return 0 but write nothing while no label is open, which the size check
        // below proves.
        assertEquals(0, cpcl.AddText("4", 0, 0, 0, 0, "x", out));
        assertEquals(0, cpcl.AddLine(0, 0, 10, 10, 1, false, out));
        assertEquals(0, cpcl.AddBox(0, 0, 10, 10, 1, out));
        assertEquals(0, cpcl.SetTextSpace(3, out));
        assertEquals(0, cpcl.SetDataSequence(2, out));
        assertEquals(0, out.size());
        // the values are checked all the same
        assertEquals(-20001, cpcl.AddText("4", 0, 0, 0, 4, "x", out));
        assertEquals(-20001, cpcl.AddLine(0, 0, 10, 10, 0, false, out));
        // a barcode goes out on its own, always horizontal
        assertEquals(0, cpcl.AddQRCode(0, 0, 2, 3, 0, 1, "Q".getBytes(), out));
        // The data length follows the B as four digits, so one byte of data gives 0001.
        assertEquals("! U1 BARCODE QR 0 0 M 2 U 3\r\nLM,B0001Q\r\nENDQR\r\n", text(out.toByteArray()));
    }

    @Test
    public void cpclFeedRangeFollowsTheUnit() {
        // Each unit has its own feed range: 50 in centimetres, -500 in millimetres and 4000 in
        // dots are taken, one step further is not.
        assertEquals(0, cpcl.SetUnit(2, out));
        assertEquals(0, cpcl.PreFeed(50, out));
        assertEquals(-20001, cpcl.PreFeed(51, out));
        assertEquals(0, cpcl.SetUnit(3, out));
        assertEquals(0, cpcl.PostFeed(-500, out));
        assertEquals(-20001, cpcl.PostFeed(-501, out));
        assertEquals(-20001, cpcl.SetUnit(4, out));
        assertEquals(0, cpcl.SetUnit(0, out));
        assertEquals(0, cpcl.PreFeed(4000, out));
        assertEquals(-20001, cpcl.PreFeed(4001, out));
        assertEquals("! U1 IN-CENTIMETERS\r\n! U1 PREFEED 50\r\n! U1 IN-MILLIMETERS\r\n! U1 POSTFEED -500\r\n"
                + "! U1 IN-DOTS\r\n! U1 PREFEED 4000\r\n", text(out.toByteArray()));
    }

    @Test
    public void cpclTextTakesTheCharsetOfTheLastEncoding() {
        cpcl.CreateLabel(0, 200, 200, 100, 1, out);
        // Encoding inside a label writes a bare ENCODING line and sets the charset later text is
        // converted with: é becomes the two UTF-8 bytes 0xC3 0xA9.
        assertEquals(0, cpcl.Encoding(1, out));
        cpcl.AddText("4", 0, 0, 0, 0, "\u00e9", out);
        assertEquals(0, cpcl.Encoding(2, out));
        // Line-mode text goes out as raw bytes with no line ending, here the GB18030 pair 0xD6
        // 0xD0.
        cpcl.AddText4LineMode("\u4e2d", out);
        // The refused encoding writes nothing and leaves GB18030 in force, so the next character
        // is converted the same way.
        assertEquals(-20001, cpcl.Encoding(3, out));
        cpcl.AddText4LineMode("\u4e2d", out);
        assertEquals(0, cpcl.Encoding(0, out));
        cpcl.AddText("4", 0, 0, 0, 0, "\u00e9", out);
        cpcl.Print(out);
        assertEquals("! 0 200 200 100 1\r\nENCODING UTF-8\r\nTEXT 4 0 0 0 " + bytes(0xC3, 0xA9) + "\r\n"
                + "ENCODING GB18030\r\n" + bytes(0xD6, 0xD0, 0xD6, 0xD0)
                + "ENCODING ASCII\r\nTEXT 4 0 0 0 ?\r\nPRINT\r\n", text(out.toByteArray()));
    }

    @Test
    public void escposRejectsValuesOutOfRangeAndWritesNothing() {
        byte[] data = "1".getBytes();
        // Each call below has one value just out of its range, and the loop expects -20001 from
        // every one.
        int[] results = {
                escpos.PrintAndFeedLines(256, out), escpos.PrintAndFeedPaper(-1, out),
                escpos.SetLineSpacing(256, out), escpos.SetAlignment(3, out), escpos.SetAlignment(47, out),
                escpos.SetPrintDirInPageMode(52, out), escpos.SetAbsolutePrintPosition(65536, out),
                escpos.SetRelVerticalPrintPositionInPageMode(-32769, out), escpos.SetPrintWidth(-1, out),
                escpos.SetLeftMargin(65536, out), escpos.SetCharacterRightSpace(256, out),
                escpos.SetCharacterFont(5, out), escpos.SetCharacterCodeTable(6, out),
                escpos.SetCharacterSize(8, out), escpos.SetCharacterSize(0x80, out),
                escpos.SetInternationalSet(14, out), escpos.SetBarcodeHRIPosition(4, out),
                escpos.SetBarcodeHRIFont(2, out), escpos.SetBarcodeHeight(0, out), escpos.SetBarcodeWidth(7, out),
                escpos.SetBarcodeData(9, data, out), escpos.AddPDF417(2, 2, 1, 2, 0, 0, data, out),
                escpos.AddQRCode(49, 9, 48, data, out), escpos.AddQRCode(50, 3, 52, data, out),
                escpos.AddDataMatrix(8, data, out), escpos.AddBitmapImage(1, 1, 73, 1, data, out),
                escpos.AddNVBitmapImage(127, 65, 1, 1, data, out), escpos.PrintNVBitmapImage(65, 66, 3, 1, out),
                escpos.MacroDefinitionExecute(1, 256, 0, out), escpos.SetMediaType(52, out),
                escpos.SetHorizontalTabPosition(false, new byte[33], out),
        };
        for (int result : results) {
            assertEquals(-20001, result);
        }
        // Barcode data that is refused has its own code, -30001, and also writes nothing, as the
        // size check after it shows.
        assertEquals(-30001, escpos.SetBarcodeData(0, "123".getBytes(), out));
        assertEquals(0, out.size());
        // the edges of the ranges are taken
        assertEquals(0, escpos.SetAlignment(50, out));
        assertEquals(0, escpos.SetPrintDirInPageMode(48, out));
        assertEquals(0, escpos.SetCharacterSize(0x77, out));
        assertEquals(0, escpos.SetCharacterCodeTable(19, out));
        assertEquals(bytes(0x1B, 0x61, 50, 0x1B, 0x54, 48, 0x1D, 0x21, 0x77, 0x1B, 0x74, 19), text(out.toByteArray()));
    }

    @Test
    public void escposCountsAreLittleEndian() {
        // The store command's count is the data length plus 3: 303 is 0x012F, sent as 0x2F 0x01;
        // the substring skips the commands written before the store.
        assertEquals(0, escpos.AddQRCode(50, 3, 48, new byte[300], out));
        assertEquals(bytes(0x1D, 0x28, 0x6B, 0x2F, 0x01, 0x31, 0x50, 0x30), text(out.toByteArray()).substring(25, 33));
        out.reset();
        // yMultiple 1, xMultiple 2: the horizontal factor is sent first
        assertEquals(0, escpos.AddBitmapImage(1, 2, 72, 1000, new byte[72000], out));
        assertEquals(17 + 72000, out.size());
        // The count 0x01194A is 72010, the data plus 10; width 0x0240 is 576 dots, 72 bytes of 8;
        // height 0x03E8 is 1000.
        assertEquals(bytes(0x1D, 0x38, 0x4C, 0x4A, 0x19, 0x01, 0x00, 0x30, 0x70, 0x30, 2, 1, 0x31, 0x40, 0x02, 0xE8, 0x03),
                text(out.toByteArray()).substring(0, 17));
        out.reset();
        // The signed edge -32768 goes out as 0x00 0x80 and -2 as 0xFE 0xFF, low byte first.
        escpos.SetRelativePrintPosition(-32768, out);
        escpos.SetRelVerticalPrintPositionInPageMode(-2, out);
        assertEquals(bytes(0x1B, 0x5C, 0x00, 0x80, 0x1D, 0x5C, 0xFE, 0xFF), text(out.toByteArray()));
    }

    @Test
    public void escposTabListEndsAtADrop() {
        // The list stops at the first position not larger than the one before: 12 after 16 ends
        // it, so only 8 and 16 go out before the closing 0, while an equal neighbour, as in 8, 8,
        // 9, does not end it.
        escpos.SetHorizontalTabPosition(false, new byte[]{8, 16, 12, 20}, out);
        escpos.SetHorizontalTabPosition(false, new byte[]{8, 8, 9}, out);
        assertEquals(bytes(0x1B, 0x44, 8, 16, 0, 0x1B, 0x44, 8, 8, 9, 0), text(out.toByteArray()));
    }

    @Test
    public void sgdPassesOnNoReplyAndWriteErrors() {
        ScriptedPrinter printerBase = new ScriptedPrinter();
        SGD sgd = new SGD();
        StringBuffer value = new StringBuffer("kept ");
        // An empty reply gives -10004 and leaves value as it was.
        assertEquals(-10004, sgd.GetVar(printerBase, "device.status", value));
        printerBase.reply = "\"a\"b\"".getBytes();
        // Every quote is dropped, not only the outer pair, and the result is appended after what
        // value already held.
        assertEquals(0, sgd.GetVar(printerBase, "device.status", value));
        assertEquals("kept ab", value.toString());
        printerBase.writeResult = -10005;
        // A failed write is returned unchanged by both calls, and value is not touched.
        assertEquals(-10005, sgd.GetVar(printerBase, "device.status", value));
        assertEquals(-10005, sgd.SetVar(printerBase, "media.type", "journal"));
        assertEquals("kept ab", value.toString());
    }
}
