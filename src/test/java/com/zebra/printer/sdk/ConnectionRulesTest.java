/*
 * Checks the rules every job depends on: which addresses, radio states and models Open accepts,
 * how ReadData treats its timeout, that bad input is reported before a missing connection, and how
 * GetPrinterState chains its variable queries.
 */
package com.zebra.printer.sdk;

import static com.zebra.printer.sdk.ZebraPrinter.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/** The rules of BluetoothPrinter and ZebraPrinter that the jobs rest on. */
public class ConnectionRulesTest extends PrinterTestBase {

    @Test
    public void openRefusesWhatItCannotConnectTo() {
        // A short address and a non-hex digit are both refused as parameters.
        assertEquals(ZEBRA_E_INVALID_PARAMETER, Open(0, "00:07:4D:12:34"));
        assertEquals(ZEBRA_E_INVALID_PARAMETER, Open(0, "00:07:4D:12:34:5G"));
        // With the radio off the result differs from a device without Bluetooth, checked next.
        adapter.setEnabled(false);
        assertEquals(ZEBRA_E_NO_BTH_RADIO_OPENED, Open(0, MAC));
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertEquals(ZEBRA_E_NO_BTH_RADIO, Open(0, MAC));
        // None of the failed Opens left a connection, so a later call reports no printer.
        assertEquals(ZEBRA_E_NO_PRINTER_OPENED, CPCL_Print());
    }

    @Test
    public void openTakesTwoModelsAndRefusesOthers() throws Exception {
        printer.setVariable("device.product_name", "ZR118");
        open();
        printer.setVariable("device.product_name", "OTHER-1");
        // The model query is still sent before the refusal.
        assertEquals(ZEBRA_E_INVALID_MODEL, Open(0, MAC));
        assertReceived(MODEL_QUERY);
        // a failed reopen leaves nothing open, so a label started now leaves no page mode behind
        assertEquals(ZEBRA_E_NO_PRINTER_OPENED, CPCL_CreateLabel(0, 100, 1));
        printer.setVariable("device.product_name", "ZR138");
        open();
        assertEquals(ZEBRA_E_SUCCESS, CPCL_PreFeed(10));
        assertReceived("! U1 PREFEED 10\r\n");
    }

    @Test
    public void readGivesNothingOnceTheTimeoutPasses() throws Exception {
        open();
        printer.setSilent(true);
        long start = System.currentTimeMillis();
        // A 199 ms timeout returns empty within 150 ms, so it is not waited out; the 600 ms one
        // is.
        assertEquals(0, ReadData(199).length);
        assertTrue(System.currentTimeMillis() - start < 150);
        assertEquals(0, ReadData(600).length);
        assertTrue(System.currentTimeMillis() - start >= 600);
    }

    @Test
    public void inputIsCheckedBeforeTheConnection() {
        // Empty text, null barcode data and a null bitmap get their own codes even though no
        // printer is open.
        assertEquals(ZEBRA_E_INVALID_BUFFER, CPCL_PrintText("4", 0, 0, 0, CPCL_ROTATION0, ""));
        assertEquals(ZEBRA_E_INVALID_BUFFER, ESCPOS_PrintBarcode(false, 0, 0, BARCODE_CODE128, 2, 50, null));
        assertEquals(ZEBRA_E_INVALID_BITMAP, ESCPOS_DefineNVImage(null, 'A', 'B'));
        assertEquals(ZEBRA_E_INVALID_PARAMETER, SGD_GetVar("", new StringBuffer()));
        assertEquals(ZEBRA_E_INVALID_PARAMETER, SGD_GetVar("device.status", null));
        assertEquals(ZEBRA_E_NO_PRINTER_OPENED, CPCL_PrintText("4", 0, 0, 0, CPCL_ROTATION0, "text"));
        assertEquals(ZEBRA_E_NO_PRINTER_OPENED, SGD_SetVar("media.type", "label"));
        // Reading and closing with nothing open give an empty array and success instead of an
        // error.
        assertEquals(0, ReadData(1000).length);
        assertEquals(ZEBRA_E_SUCCESS, Close());
    }

    @Test
    public void printerStateStopsAtTheFirstQueryThatDecides() throws Exception {
        open();
        printer.setVariable("device.status", "ready to print");
        // A ready answer ends the check after the first query.
        assertEquals(0, GetPrinterState());
        assertReceived("! U1 getvar \"device.status\"\r\n");
        // not ready, yet neither open nor out: the last query's result
        printer.setVariable("device.status", "paused");
        assertEquals(ZEBRA_E_SUCCESS, GetPrinterState());
        assertReceived("! U1 getvar \"device.status\"\r\n! U1 getvar \"head.latch\"\r\n"
                + "! U1 getvar \"media.status\"\r\n");
        // A ? reply for head.latch, the second query, is reported as an invalid variable.
        printer.setVariable("head.latch", "?");
        assertEquals(ZEBRA_E_INVALID_SGD_PARAM, GetPrinterState());
    }
}
