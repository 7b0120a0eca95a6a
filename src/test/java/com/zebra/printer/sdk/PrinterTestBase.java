package com.zebra.printer.sdk;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;

import com.zebra.printer.sdk.language.CPCL;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import printer.PrinterStandIn;

/** Bluetooth on and the stand-in printer in reach, as an app finds them. */
@RunWith(RobolectricTestRunner.class)
public abstract class PrinterTestBase {
    protected static final String MAC = "00:07:4D:12:34:56";
    protected static final String MODEL_QUERY = "! U1 getvar \"device.product_name\"\r\n";

    protected ShadowBluetoothAdapter adapter;
    protected PrinterStandIn printer;

    @Before
    public void setUpPrinter() throws IOException {
        adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
        adapter.setEnabled(true);
        printer = new PrinterStandIn(MAC, "ZR138");
        printer.start();
        // CPCL keeps page mode, unit and encoding in static fields: each test starts outside a
        // page, in dots, in ASCII.
        CPCL cpcl = new CPCL();
        ByteArrayOutputStream ignored = new ByteArrayOutputStream();
        cpcl.Print(ignored);
        cpcl.SetUnit(0, ignored);
        cpcl.Encoding(0, ignored);
    }

    @After
    public void tearDownPrinter() {
        ZebraPrinter.Close();
        printer.stop();
    }

    /** Opens the stand-in and takes the model query that Open sends. */
    protected void open() throws InterruptedException {
        assertEquals(ZebraPrinter.ZEBRA_E_SUCCESS, ZebraPrinter.Open(0, MAC));
        assertReceived(MODEL_QUERY);
    }

    /** Asserts that the printer received expected (ISO-8859-1 text) and nothing else since. */
    protected void assertReceived(String expected) throws InterruptedException {
        assertEquals(expected, text(printer.take(expected.length())));
    }

    protected static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    /** Bytes written as numbers, as ISO-8859-1 text. */
    protected static String bytes(int... values) {
        StringBuilder text = new StringBuilder();
        for (int value : values) {
            text.append((char) value);
        }
        return text.toString();
    }
}
