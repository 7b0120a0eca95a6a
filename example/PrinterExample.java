import com.zebra.printer.sdk.ZebraPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLog;

import android.bluetooth.BluetoothAdapter;

import printer.PrinterStandIn;

/**
 * Prints a label and a receipt line as an app would, on the stand-in printer. Robolectric is the
 * Android host here: mvn -q test -Dtest=PrinterExample
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterExample {
    private static final String MAC = "00:07:4D:12:34:56";

    @Test
    public void run() throws Exception {
        // the host's part: Bluetooth on, a printer in reach, the log on stdout
        ShadowBluetoothAdapter adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
        adapter.setEnabled(true);
        PrinterStandIn printer = new PrinterStandIn(MAC, "ZR138");
        printer.start();
        ShadowLog.stream = System.out;

        // the app's part
        ZebraPrinter.SetLog(0x02);
        System.out.println("Open: " + ZebraPrinter.Open(0, MAC));
        StringBuffer name = new StringBuffer();
        System.out.println("SGD_GetVar: " + ZebraPrinter.SGD_GetVar("device.product_name", name) + " " + name);
        System.out.println("GetPrinterState: " + ZebraPrinter.GetPrinterState());
        printer.take(0);

        System.out.println("CPCL_PrinterInit: " + ZebraPrinter.CPCL_PrinterInit());
        System.out.println("CPCL_CreateLabel: " + ZebraPrinter.CPCL_CreateLabel(0, 300, 1));
        System.out.println("CPCL_PrintText: " + ZebraPrinter.CPCL_PrintText("4", 0, 30, 40, ZebraPrinter.CPCL_ROTATION0, "Hello"));
        System.out.println("CPCL_PrintBarcode: " + ZebraPrinter.CPCL_PrintBarcode(ZebraPrinter.BARCODE_EAN13, 2, 1, 50, 30, 100, 0, "5901234123457".getBytes()));
        System.out.println("CPCL_PrintQRCode: " + ZebraPrinter.CPCL_PrintQRCode(300, 100, ZebraPrinter.QRCODE_MODEL_2, 4, ZebraPrinter.QRCODE_ECC_M, 0, "https://example.com".getBytes()));
        System.out.println("CPCL_Print: " + ZebraPrinter.CPCL_Print());
        System.out.println("The printer received:\n" + show(printer.takeThrough("PRINT\r\n")));

        System.out.println("ESCPOS_PrinterInit: " + ZebraPrinter.ESCPOS_PrinterInit());
        System.out.println("ESCPOS_PrintText: " + ZebraPrinter.ESCPOS_PrintText("Total 12.50"));
        System.out.println("ESCPOS_FeedLines: " + ZebraPrinter.ESCPOS_FeedLines(3));
        System.out.println("The printer received:\n" + show(printer.takeThrough("\u001bd\u0003")));

        System.out.println("Close: " + ZebraPrinter.Close());
        printer.stop();
    }

    /** Printable bytes as text, the others as hex. */
    private static String show(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            if ((b >= 0x20 && b < 0x7F) || b == '\n') {
                text.append((char) b);
            } else if (b != '\r') {
                text.append(String.format("<%02X>", b));
            }
        }
        return text.toString();
    }
}
