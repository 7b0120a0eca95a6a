/*
 * Tests ZebraPrinterUtils under Robolectric, which lets the bitmap test build real Android
 * Bitmaps. BarcodeDataVerify takes a barcode type, the data as bytes and a UPC-E short-form flag,
 * and returns 0 or an error code. The helpers keep the byte array and read it back afterwards,
 * because the check-digit tests expect the digit to be written into that array in place.
 * bitmapToBytes is checked on a tiny bitmap whose expected bytes can be worked out by hand.
 */
package com.zebra.printer.sdk.utils;

import static com.zebra.printer.sdk.ZebraPrinter.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZebraPrinterUtilsTest {

    /** Verifies data of type, asserting result, and gives the data as verified. */
    private static String verified(int type, String data, boolean upce7, int result) {
        byte[] bytes = data.getBytes();
        assertEquals(data, result, ZebraPrinterUtils.BarcodeDataVerify(type, bytes, upce7));
        return new String(bytes);
    }

    private static void accepted(int type, String data, boolean upce7) {
        verified(type, data, upce7, 0);
    }

    @Test
    public void checkDigitsOfUpcAndEan() {
        // Check digit for 03600029145: odd positions 0+6+0+2+1+5=14, times 3 is 42, plus even
        // positions 3+0+0+9+4=16 gives 58, so the digit is 2.
        assertEquals("036000291452", verified(BARCODE_UPC_A, "036000291450", false, 0));
        // With eleven digits there is no check slot, and the array, whose length is fixed, comes
        // back unchanged.
        assertEquals("03600029145", verified(BARCODE_UPC_A, "03600029145", false, 0));
        // Weights 1,3 from the left: 17 + 3×22 = 83, so the check digit is 7.
        assertEquals("5901234123457", verified(BARCODE_EAN13, "5901234123450", false, 0));
        // Weights 3,1 over 5512345: 15+5+3+2+9+4+15 = 53, so the check digit is 7.
        assertEquals("55123457", verified(BARCODE_EAN8, "55123450", false, 0));
        assertEquals("73513537", verified(BARCODE_EAN8, "73513530", false, 0));
        // With an add-on, only the main code before the space gets its check digit.
        assertEquals("036000291452 12", verified(BARCODE_UPC_A_2, "036000291450 12", false, 0));
        assertEquals("036000291452 12345", verified(BARCODE_UPC_A_5, "036000291450 12345", false, 0));
        assertEquals("5901234123457 12", verified(BARCODE_EAN13_2, "5901234123450 12", false, 0));
        assertEquals("5901234123457 12345", verified(BARCODE_EAN13_5, "5901234123450 12345", false, 0));
        assertEquals("55123457 12", verified(BARCODE_EAN8_2, "55123450 12", false, 0));
        assertEquals("73513537 12345", verified(BARCODE_EAN8_5, "73513530 12345", false, 0));
    }

    @Test
    public void lengthAndCharacterErrors() {
        verified(BARCODE_UPC_A, "0360002914", false, ZEBRA_E_INVALID_BARCODE_DATA_LENGTH);
        verified(BARCODE_UPC_A, "0360002914A", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        verified(BARCODE_EAN13, "59012341234567", false, ZEBRA_E_INVALID_BARCODE_DATA_LENGTH);
        verified(BARCODE_EAN8, "551234A", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        // Code 39 takes uppercase letters, digits, space and - $ % + . /.
        accepted(BARCODE_CODE39, "AB-12 $%+./", false);
        verified(BARCODE_CODE39, "A", false, ZEBRA_E_INVALID_BARCODE_DATA_LENGTH);
        verified(BARCODE_CODE39, "ab", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        accepted(BARCODE_ITF, "1234", false);
        verified(BARCODE_ITF, "123", false, ZEBRA_E_INVALID_BARCODE_DATA_LENGTH);
        verified(BARCODE_ITF, "12A4", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        accepted(BARCODE_CODABAR, "A12-3:4D", false);
        // Codabar data must begin and end with one of A–D, and its body may only hold characters
        // such as digits, '-' and ':'.
        verified(BARCODE_CODABAR, "1234", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        verified(BARCODE_CODABAR, "A12E", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        verified(BARCODE_CODABAR, "A1*2B", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        // Built from raw bytes because 0x80 is not ASCII and cannot come from a plain Java
        // literal.
        assertEquals(ZEBRA_E_INVALID_BARCODE_DATA_VALUE,
                ZebraPrinterUtils.BarcodeDataVerify(BARCODE_CODE93, new byte[]{0x41, (byte) 0x80}, false));
        verified(BARCODE_CODE128, "AB", false, ZEBRA_E_INVALID_BARCODE_DATA_LENGTH);
        accepted(BARCODE_UCCEAN128, "(01)123", false);
        // An unknown type is passed through as valid, even with empty data.
        accepted(99, "", false);
    }

    @Test
    public void upcETakesCompressibleDataOrItsShortForm() {
        // Manufacturer ending 00, 10 or 20 followed by 0000 and a three-digit item compresses to
        // UPC-E.
        accepted(BARCODE_UPC_E, "01200000789", false);
        accepted(BARCODE_UPC_E, "01210000789", false);
        accepted(BARCODE_UPC_E, "01220000789", false);
        accepted(BARCODE_UPC_E, "01230000045", false);
        accepted(BARCODE_UPC_E, "01234000006", false);
        accepted(BARCODE_UPC_E, "01234500005", false);
        accepted(BARCODE_UPC_E, "01234500009", false);
        // No run of zeros in the pattern that UPC-E compression needs.
        verified(BARCODE_UPC_E, "01234567890", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        // Number system 1 is refused.
        verified(BARCODE_UPC_E, "11200000789", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        verified(BARCODE_UPC_E, "0120000078A", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        verified(BARCODE_UPC_E, "0120000078", false, ZEBRA_E_INVALID_BARCODE_DATA_LENGTH);
        // the short form
        accepted(BARCODE_UPC_E, "123456", true);
        accepted(BARCODE_UPC_E, "0123456", true);
        verified(BARCODE_UPC_E, "1123456", true, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        verified(BARCODE_UPC_E, "12345", true, ZEBRA_E_INVALID_BARCODE_DATA_LENGTH);
    }

    @Test
    public void addOnFollowsASpace() {
        // A two-digit add-on must follow exactly one space after the main data.
        accepted(BARCODE_UPC_A_2, "03600029145 12", false);
        verified(BARCODE_UPC_A_2, "03600029145-12", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        verified(BARCODE_UPC_A_2, "036000291450-12", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        verified(BARCODE_UPC_A_5, "03600029145 1234A", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        accepted(BARCODE_UPC_E_2, "123456 12", false);
        accepted(BARCODE_UPC_E_2, "0123456 12", false);
        verified(BARCODE_UPC_E_2, "123456x12", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        accepted(BARCODE_UPC_E_5, "123456 12345", false);
        verified(BARCODE_UPC_E_5, "1123456 12345", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        verified(BARCODE_UPC_E_5, "0123456x12345", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        accepted(BARCODE_EAN13_2, "590123412345 12", false);
        verified(BARCODE_EAN13_5, "5901234123450x12345", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        accepted(BARCODE_EAN8_5, "5512345 12345", false);
        verified(BARCODE_EAN8_2, "5512345x12", false, ZEBRA_E_INVALID_BARCODE_DATA_VALUE);
        // The add-on length must match the type: one digit is too short for the _2 form.
        verified(BARCODE_EAN8_2, "5512345 1", false, ZEBRA_E_INVALID_BARCODE_DATA_LENGTH);
    }

    @Test
    public void bitmapRowsArePackedDarkPixelsHighBitFirst() {
        // Ten pixels give two bytes per row; the six spare low bits of each row's second byte stay
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        // pure red is dark: grey 77
        bitmap.setPixel(9, 0, Color.RED);
        // 127 counts as dark and 128 as light, so the cutoff lies between them: row 1 packs to
        // 0x40, 0x00.
        bitmap.setPixel(1, 1, Color.rgb(127, 127, 127));
        bitmap.setPixel(2, 1, Color.rgb(128, 128, 128));
        assertArrayEquals(new byte[]{(byte) 0x80, 0x40, 0x40, 0x00}, ZebraPrinterUtils.bitmapToBytes(bitmap));
    }
}
