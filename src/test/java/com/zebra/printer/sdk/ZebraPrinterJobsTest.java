/*
 * Runs each public ZebraPrinter job end to end against the PrinterStandIn printer over the
 * Robolectric Bluetooth shadow, and compares every byte the printer received with the expected
 * CPCL text or ESC/POS bytes. Most tests first call open, which also consumes the model query, so
 * assertReceived sees only the job's own output. The base class helpers turn byte lists into
 * ISO-8859-1 strings, so text and raw command bytes join in one expected string. The CPCL tests
 * rely on the base resetting the label, unit and encoding state before each test.
 */
package com.zebra.printer.sdk;

import static com.zebra.printer.sdk.ZebraPrinter.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** One test a job, through ZebraPrinter as an app calls it, on the stand-in printer. */
public class ZebraPrinterJobsTest extends PrinterTestBase {
    /**
     * What CPCL_PrinterInit sends: nine prefixed commands that set GB18030 text, zero the feeds,
     * underline, bold, size, margin and line feed, and set the line-mode font.
     */
    private static final String CPCL_INIT = "! U1 ENCODING GB18030\r\n! U1 PREFEED 0\r\n! U1 POSTFEED 0\r\n"
            + "! U1 UNDERLINE OFF\r\n! U1 SETBOLD 0\r\n! U1 SETMAG 0 0\r\n! U1 LMARGIN 0\r\n! U1 SETLF 0\r\n"
            + "! U1 SETLP 7 0 24\r\n";
    /**
     * The print command that follows each graphics store in escposImages.
     */
    private static final String PRINT_GRAPHICS = bytes(0x1D, 0x28, 0x4C, 0x02, 0x00, 0x30, 0x32);

    /** 8 x 1 dots, white but for the first and the last: 0x81. */
    private static Bitmap edges() {
        // Pixel 0 is the high bit and pixel 7 the low bit of the one row byte, hence 0x81.
        Bitmap bitmap = Bitmap.createBitmap(8, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(7, 0, Color.BLACK);
        return bitmap;
    }

    @Test
    public void connectAndDisconnect() throws Exception {
        // A first argument of 1 is refused while 0 is taken.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, Open(1, MAC));
        // lower-case hex digits are taken too
        assertEquals(ZEBRA_E_SUCCESS, Open(0, MAC.toLowerCase()));
        assertReceived(MODEL_QUERY);
        // Open on an open connection closes it and connects again
        assertEquals(ZEBRA_E_SUCCESS, Open(0, MAC));
        assertReceived(MODEL_QUERY);
        assertEquals(ZEBRA_E_SUCCESS, WriteData("still here".getBytes()));
        assertReceived("still here");
        assertEquals(ZEBRA_E_SUCCESS, Close());
        // After Close, writes report no printer instead of going nowhere.
        assertEquals(ZEBRA_E_NO_PRINTER_OPENED, WriteData("gone".getBytes()));
    }

    @Test
    public void rawData() throws Exception {
        open();
        // An empty write is refused; other bytes, including 0x00 and 0xFF, go out as given.
        assertEquals(ZEBRA_E_INVALID_BUFFER, WriteData(new byte[0]));
        assertEquals(ZEBRA_E_SUCCESS, WriteData(new byte[]{0x00, (byte) 0xFF, 0x1B}));
        assertReceived(bytes(0x00, 0xFF, 0x1B));
        String query = "! U1 getvar \"head.latch\"\r\n";
        assertEquals(ZEBRA_E_SUCCESS, WriteData(query.getBytes()));
        // ReadData returns the reply as sent, quotes included, unlike SGD_GetVar.
        assertEquals("\"closed\"", text(ReadData(2000)));
        // The query stays in the received log, so it can be checked after the read.
        assertReceived(query);
    }

    @Test
    public void printerState() throws Exception {
        // Without a connection the state call reports no printer.
        assertEquals(ZEBRA_E_NO_PRINTER_OPENED, GetPrinterState());
        open();
        // The states in query order: 0 ready, 2 head open, 3 media out, and 1 when the printer
        // does not answer.
        assertEquals(0, GetPrinterState());
        printer.setVariable("device.status", "paused");
        printer.setVariable("head.latch", "open");
        assertEquals(2, GetPrinterState());
        printer.setVariable("head.latch", "closed");
        printer.setVariable("media.status", "out");
        assertEquals(3, GetPrinterState());
        printer.setSilent(true);
        assertEquals(1, GetPrinterState());
    }

    @Test
    public void sgdVariables() throws Exception {
        open();
        // An empty value is refused before anything is written, so the next assertReceived sees
        // only the setvar line.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, SGD_SetVar("media.type", ""));
        assertEquals(ZEBRA_E_SUCCESS, SGD_SetVar("media.type", "label"));
        assertReceived("! U1 setvar \"media.type\" \"label\"\r\n");
        StringBuffer value = new StringBuffer();
        assertEquals(ZEBRA_E_SUCCESS, SGD_GetVar("media.type", value));
        // GetVar returns the value without the quotes the printer sends.
        assertEquals("label", value.toString());
        assertReceived("! U1 getvar \"media.type\"\r\n");
        assertEquals(ZEBRA_E_INVALID_SGD_PARAM, SGD_GetVar("no.such.name", new StringBuffer()));
    }

    @Test
    public void logging() throws Exception {
        open();
        ShadowLog.clear();
        // Bit 0x01 turns on the hex dump alone: one line for the two bytes, under tag LogHex.
        SetLog(0x01);
        assertEquals(ZEBRA_E_SUCCESS, WriteData("AB".getBytes()));
        List<ShadowLog.LogItem> hex = ShadowLog.getLogsForTag("LogHex");
        assertEquals(1, hex.size());
        // Each dump line has 32 three-character slots, 30 of them blank here, then eight spaces
        // and the printable text.
        assertEquals("41 42 " + " ".repeat(30 * 3) + "        AB", hex.get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("ZebraPrinter").isEmpty());

        ShadowLog.clear();
        SetLog(0x02);
        assertEquals(ZEBRA_E_SUCCESS, WriteData("AB".getBytes()));
        // Bit 0x02 turns on the call log under tag ZebraPrinter; its second entry is the result
        // line of WriteData.
        assertEquals("WriteData result = 0", ShadowLog.getLogsForTag("ZebraPrinter").get(1).msg);
        assertTrue(ShadowLog.getLogsForTag("LogHex").isEmpty());

        ShadowLog.clear();
        SetLog(0x00);
        assertEquals(ZEBRA_E_SUCCESS, WriteData("AB".getBytes()));
        assertTrue(ShadowLog.getLogsForTag("LogHex").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("ZebraPrinter").isEmpty());
        // Both kinds of log are switched back on before the test ends.
        SetLog(0x03);
    }

    @Test
    public void cpclLabel() throws Exception {
        open();
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PrinterInit());
        assertReceived(CPCL_INIT);
        // A label height of 0 is refused and writes nothing.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, CPCL_CreateLabel(0, 0, 1));
        // Offset 10, height 400 and quantity 2 fill the header as 10, 200 200, 400 and 2.
        assertEquals(ZEBRA_E_SUCCESS, CPCL_CreateLabel(10, 400, 2));
        assertEquals(ZEBRA_E_INVALID_BUFFER, CPCL_PrintText("4", 0, 30, 40, CPCL_ROTATION0, ""));
        // Rotation 90 makes the command TEXT90.
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PrintText("4", 0, 30, 40, CPCL_ROTATION90, "Hello"));
        // Line and box widths go out one lower: 2 becomes 1, 1 becomes 0 and 3 becomes 2; the
        // inverse flag picks INVERSE-LINE.
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PrintLine(0, 0, 200, 0, 2, false));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PrintLine(0, 10, 200, 10, 1, true));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PrintBox(5, 5, 100, 60, 3));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_Form());
        assertEquals(ZEBRA_E_SUCCESS, CPCL_Print());
        assertReceived("! 10 200 200 400 2\r\nTEXT90 4 0 30 40 Hello\r\nLINE 0 0 200 0 1\r\n"
                + "INVERSE-LINE 0 10 200 10 0\r\nBOX 5 5 100 60 2\r\nFORM\r\nPRINT\r\n");
    }

    @Test
    public void cpclBarcodes() throws Exception {
        open();
        assertEquals(ZEBRA_E_SUCCESS, CPCL_CreateLabel(0, 300, 1));
        // An X among the digits is refused as barcode data.
        assertEquals(ZEBRA_E_INVALID_BARCODE_DATA_VALUE,
                CPCL_PrintBarcode(BARCODE_EAN13, 2, 1, 50, 10, 20, CPCL_ROTATION0, "59012341234X".getBytes()));
        // The last digit is replaced by the computed check digit: for 5512345 the weighted sum
        // 5*3+5+1*3+2+3*3+4+5*3 is 53, so 7 goes out.
        assertEquals(ZEBRA_E_SUCCESS,
                CPCL_PrintBarcode(BARCODE_EAN8, 2, 1, 50, 10, 20, CPCL_ROTATION0, "55123450".getBytes()));
        // Rotation 90 turns BARCODE into VBARCODE.
        assertEquals(ZEBRA_E_SUCCESS,
                CPCL_PrintBarcode(BARCODE_CODE128, 1, 0, 40, 10, 80, CPCL_ROTATION90, "AB12".getBytes()));
        // True sends BARCODE-TEXT with the three numbers; the false call later sends BARCODE-TEXT
        // OFF.
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetBarcodeText(true, 7, 0, 5));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PrintPDF417(10, 120, 2, 4, 3, 0, 1, CPCL_ROTATION0, "PDF".getBytes()));
        // The data line starts with the letter for ECC_H, then M, then B and the byte count in
        // four digits: 0002 for QR.
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PrintQRCode(200, 20, QRCODE_MODEL_2, 4, QRCODE_ECC_H, 0, "QR".getBytes()));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PrintDataMatrix(200, 150, 6, DataMatrix_ECC_200, 0, 1, "DM".getBytes()));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetBarcodeText(false, 0, 0, 0));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_Print());
        assertReceived("! 0 200 200 300 1\r\n"
                + "BARCODE EAN8 1 1 50 10 20 55123457\r\n"
                + "VBARCODE 128 0 0 40 10 80 AB12\r\n"
                + "BARCODE-TEXT 7 0 5\r\n"
                + "BARCODE PDF-417 10 120 XD 2 YD 4 C 3 R 0 S 1\r\nPDF\r\nENDPDF\r\n"
                + "BARCODE QR 200 20 M 2 U 4\r\nHM,B0002QR\r\nENDQR\r\n"
                + "VBARCODE DATAMATRIX 200 150 H 6 S 200 C 0 R 0 F 6\r\nDM\r\nENDDATAMATRIX\r\n"
                + "BARCODE-TEXT OFF\r\n"
                + "PRINT\r\n");
    }

    @Test
    public void cpclImages() throws Exception {
        open();
        Bitmap bitmap = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(9, 0, Color.BLACK);
        bitmap.setPixel(4, 1, Color.BLACK);
        assertEquals(ZEBRA_E_SUCCESS, CPCL_CreateLabel(0, 100, 1));
        assertEquals(ZEBRA_E_INVALID_BITMAP, CPCL_PrintImage(30, 40, CPCL_ROTATION0, null));
        // Rotated 90 the 10 x 2 bitmap becomes VCOMPRESSED-GRAPHICS 2 2: each row packs into 2
        // bytes, so pixels 0 and 9 give 0x80 0x40 and pixel 4 gives 0x08 0x00.
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PrintImage(30, 40, CPCL_ROTATION90, bitmap));
        // Raster data goes out byte for byte; an empty array is refused.
        assertEquals(ZEBRA_E_INVALID_BUFFER, CPCL_PrintRasterImage(0, 0, 1, 2, CPCL_ROTATION0, new byte[0]));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PrintRasterImage(0, 0, 1, 2, CPCL_ROTATION0, new byte[]{(byte) 0xF0, 0x0F}));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_Print());
        assertReceived("! 0 200 200 100 1\r\n"
                + "VCOMPRESSED-GRAPHICS 2 2 30 40 " + bytes(0x80, 0x40, 0x08, 0x00) + "\r\n"
                + "COMPRESSED-GRAPHICS 1 2 0 0 " + bytes(0xF0, 0x0F) + "\r\n"
                + "PRINT\r\n");
    }

    @Test
    public void cpclSettings() throws Exception {
        open();
        // 201 is refused while -50 is sent as TONE -50.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, CPCL_SetDensity(201));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PreFeed(10));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PostFeed(-20));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetDensity(-50));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetAlignment(ALIGNMENT_CENTRE));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetPageWidth(576));
        // Media type 2 is sent as BAR-SENSE.
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetMediaType(2));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetTextUnderline(true));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetTextBold(3));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetTextSize(2, 4));
        // Settings before CreateLabel carry the prefix; those after it, up to Print, go out bare.
        assertEquals(ZEBRA_E_SUCCESS, CPCL_CreateLabel(0, 100, 1));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetDataSequence(3));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetTextSpace(5));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetAlignment(ALIGNMENT_RIGHT));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_Print());
        assertReceived("! U1 PREFEED 10\r\n! U1 POSTFEED -20\r\n! U1 TONE -50\r\n! U1 CENTER\r\n"
                + "! U1 PAGE-WIDTH 576\r\n! U1 BAR-SENSE\r\n! U1 UNDERLINE ON\r\n! U1 SETBOLD 3\r\n"
                + "! U1 SETMAG 2 4\r\n! 0 200 200 100 1\r\nCOUNT 3\r\nSETSP 5\r\nRIGHT\r\nPRINT\r\n");
    }

    @Test
    public void cpclLineMode() throws Exception {
        open();
        // A left margin of 1000 is refused and writes nothing.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, CPCL_SetLeftMargin4LineMode(1000));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetLeftMargin4LineMode(20));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetLineSpace4LineMode(30));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetFont4LineMode("4", 1, 48));
        assertEquals(ZEBRA_E_SUCCESS, CPCL_SetRelativePosition4LineMode(-5, 10));
        assertEquals(ZEBRA_E_INVALID_BUFFER, CPCL_PrintText4LineMode(""));
        // The text goes out as given, so the caller supplies its own line ending.
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PrintText4LineMode("Line one\r\n"));
        assertReceived("! U1 LMARGIN 20\r\n! U1 SETLF 30\r\n! U1 SETLP 4 1 48\r\n! U1 RXY -5 10\r\nLine one\r\n");
    }

    @Test
    public void escposText() throws Exception {
        open();
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrinterInit());
        // No newline is added to the text, and the character goes out as 0xD6 0xD0.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintText("Hi \u4e2d"));
        assertEquals(ZEBRA_E_INVALID_PARAMETER, ESCPOS_SetTextStyle(1, TEXT_SIZE_0WIDTH));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetTextStyle(TEXT_STYLE_BOLD | TEXT_STYLE_REVERSE,
                TEXT_SIZE_2WIDTH | TEXT_SIZE_1HEIGHT));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetTextFont(1));
        // Byte arguments go out as a single byte: 16 as 0x10, 40 as 0x28 and 200 as 0xC8.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetCodePage(16));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetInternationalCharacter(3));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetTextLineSpace(40));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetTextRightSpace(2));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_FeedLines(2));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_FeedPaper(200));
        assertReceived(bytes(0x1B, 0x40) + "Hi " + bytes(0xD6, 0xD0)
                + bytes(0x1B, 0x45, 0x01, 0x1B, 0x2D, 0x00, 0x1D, 0x42, 0x01, 0x1D, 0x21, 0x21)
                + bytes(0x1B, 0x4D, 0x01, 0x1B, 0x74, 0x10, 0x1B, 0x52, 0x03, 0x1B, 0x33, 0x28, 0x1B, 0x20, 0x02)
                + bytes(0x1B, 0x64, 0x02, 0x1B, 0x4A, 0xC8));
    }

    @Test
    public void escposBarcodes() throws Exception {
        open();
        // A width of 1 is refused for EAN13; 3 is taken.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, ESCPOS_PrintBarcode(true, BARCODE_HRI_BELOW, BARCODE_HRI_FONT_B,
                BARCODE_EAN13, 1, 80, "5901234123450".getBytes()));
        // The check digit is recomputed, so the trailing 0 is sent as 7, and the length byte 13
        // precedes the digits.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintBarcode(true, BARCODE_HRI_BELOW, BARCODE_HRI_FONT_B,
                BARCODE_EAN13, 3, 80, "5901234123450".getBytes()));
        // With the text flag false, the position and font go out as 0 whatever was passed.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintBarcode(false, BARCODE_HRI_BELOW, BARCODE_HRI_FONT_B,
                BARCODE_CODE39, 2, 60, "AB-12".getBytes()));
        // Each 2D code is a run of settings, a store whose count is the data plus 3, then a print
        // command.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintPDF417(2, 3, 4, 0, 1, "PDF".getBytes()));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintQRCode(QRCODE_MODEL_2, 4, QRCODE_ECC_M, "QR".getBytes()));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintDataMatrix(3, "DM".getBytes()));
        assertReceived(bytes(0x1D, 0x48, 0x02, 0x1D, 0x66, 0x01, 0x1D, 0x77, 0x03, 0x1D, 0x68, 0x50, 0x1D, 0x6B, 0x43, 13)
                + "5901234123457"
                + bytes(0x1D, 0x48, 0x00, 0x1D, 0x66, 0x00, 0x1D, 0x77, 0x02, 0x1D, 0x68, 0x3C, 0x1D, 0x6B, 0x45, 5)
                + "AB-12"
                + bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x41, 0x04, 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x42, 0x00)
                + bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x43, 0x02, 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x44, 0x03)
                + bytes(0x1D, 0x28, 0x6B, 0x04, 0x00, 0x30, 0x45, 0x30, 0x01, 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x46, 0x00)
                + bytes(0x1D, 0x28, 0x6B, 0x06, 0x00, 0x30, 0x50, 0x30) + "PDF"
                + bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x51, 0x30)
                + bytes(0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00, 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0x04)
                + bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x31, 0x1D, 0x28, 0x6B, 0x05, 0x00, 0x31, 0x50, 0x30) + "QR"
                + bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30)
                + bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x33, 0x43, 0x03, 0x1D, 0x28, 0x6B, 0x05, 0x00, 0x33, 0x50, 0x30) + "DM"
                + bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x33, 0x51, 0x30));
    }

    @Test
    public void escposImages() throws Exception {
        open();
        // Mode 4 is refused; mode 3 stores the image with both factor bytes 2.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, ESCPOS_PrintImage(edges(), 4));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintImage(edges(), 3));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintRasterImage(1, 2, 1, new byte[]{(byte) 0xAA, 0x55}));
        // Thickness 9 is refused; length 3 and thickness 2 give three columns of 0x03, then a zero
        // feed.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, ESCPOS_PrintLine(3, 9));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintLine(3, 2));
        // The downloaded image is stored with factors 1 and 1 and printed by the next call.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_DefineDownloadedImage(edges()));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintDownloadedImage());
        // The first count byte is 10 plus the data: 11 for the single 0x81 byte, 12 for two raster
        // bytes.
        assertReceived(bytes(0x1D, 0x38, 0x4C, 11, 0, 0, 0, 0x30, 0x70, 0x30, 2, 2, 0x31, 8, 0, 1, 0, 0x81)
                + PRINT_GRAPHICS
                + bytes(0x1D, 0x38, 0x4C, 12, 0, 0, 0, 0x30, 0x70, 0x30, 2, 1, 0x31, 16, 0, 1, 0, 0xAA, 0x55)
                + PRINT_GRAPHICS
                + bytes(0x1B, 0x2A, 0x01, 3, 0, 0x03, 0x03, 0x03, 0x1B, 0x4A, 0)
                + bytes(0x1D, 0x38, 0x4C, 11, 0, 0, 0, 0x30, 0x70, 0x30, 1, 1, 0x31, 8, 0, 1, 0, 0x81)
                + PRINT_GRAPHICS);
    }

    @Test
    public void escposStoredImages() throws Exception {
        open();
        // The key bytes A and B go into both the store and the print; 31 is refused as a key.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_DefineNVImage(edges(), 'A', 'B'));
        assertEquals(ZEBRA_E_INVALID_PARAMETER, ESCPOS_PrintNVImage(31, 'B'));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintNVImage('A', 'B'));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_DeleteAllNVImage());
        assertReceived(bytes(0x1D, 0x38, 0x4C, 12, 0, 0, 0, 0x30, 0x43, 0x30, 'A', 'B', 1, 8, 0, 1, 0, 0x31, 0x81)
                + bytes(0x1D, 0x28, 0x4C, 6, 0, 0x30, 0x45, 'A', 'B', 1, 1)
                + bytes(0x1D, 0x28, 0x4C, 5, 0, 0x30, 0x41, 0x43, 0x4C, 0x52));
    }

    @Test
    public void escposMacros() throws Exception {
        open();
        // The same two bytes start and end the definition, so the calls between them go into the
        // macro.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_DefineMacro());
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintText("M"));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_FeedLines(1));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_DefineMacro());
        // 0 is refused as the first count; 2, 10 and 1 go out as given.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, ESCPOS_ExecuteMacro(0, 10, 1));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_ExecuteMacro(2, 10, 1));
        assertReceived(bytes(0x1D, 0x3A) + "M" + bytes(0x1B, 0x64, 1, 0x1D, 0x3A, 0x1D, 0x5E, 2, 10, 1));
    }

    @Test
    public void escposLayout() throws Exception {
        open();
        // An empty list is refused; true with null clears the tabs, sending only the terminating
        // 0.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, ESCPOS_SetTabPosition(false, new byte[0]));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetTabPosition(false, new byte[]{8, 16, 24}));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetTabPosition(true, null));
        // The horizontal 300 and vertical 20 go in two commands, low byte first: 0x2C 0x01 and 20
        // 0.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetAbsolutePrintPosition(300, 20));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetAlignment(ALIGNMENT_RIGHT));
        // 260 goes out as 0x04 0x01 and 512 as 0x00 0x02.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetLeftMargin(260));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetPrintWidth(512));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetMediaType(49));
        assertReceived(bytes(0x1B, 0x44, 8, 16, 24, 0, 0x1B, 0x44, 0)
                + bytes(0x1B, 0x24, 0x2C, 0x01, 0x1D, 0x24, 20, 0)
                + bytes(0x1B, 0x61, 2, 0x1D, 0x4C, 0x04, 0x01, 0x1D, 0x57, 0x00, 0x02)
                + bytes(0x1C, 0x28, 0x4C, 2, 0, 0x21, 49));
    }

    @Test
    public void escposPageMode() throws Exception {
        open();
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SelectPageMode());
        // A width of 0 is refused; 384 and 200 go out as 0x80 0x01 and 0xC8 0x00.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, ESCPOS_SetArea4PageMode(0, 0, 0, 200));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetArea4PageMode(10, 20, 384, 200));
        // BOTTOM_TO_TOP is sent as 1.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SetDirection4PageMode(BOTTOM_TO_TOP));
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_PrintText("P"));
        // The page is printed by the single byte 0x0C sent here.
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_Print4PageMode());
        assertEquals(ZEBRA_E_SUCCESS, ESCPOS_SelectLineMode());
        assertReceived(bytes(0x1B, 0x4C, 0x1B, 0x57, 10, 0, 20, 0, 0x80, 0x01, 0xC8, 0x00, 0x1B, 0x54, 1)
                + "P" + bytes(0x0C, 0x1B, 0x53));
    }
}
