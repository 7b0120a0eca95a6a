/*
 * Stand-in for the printer, a device that cannot be had here. It plays a Bluetooth printer on
 * Robolectric's RFCOMM socket: it keeps every byte the library sends, answers SGD getvar from its
 * own table of variables ("?" for a name the table lacks) and takes setvar into that table. It
 * prints nothing and understands no CPCL or ESC/POS.
 */
package printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrinterStandIn {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Pattern GETVAR = Pattern.compile("! U1 getvar \"([^\"]*)\"\r\n$");
    private static final Pattern SETVAR = Pattern.compile("! U1 setvar \"([^\"]*)\" \"([^\"]*)\"\r\n$");

    private final BluetoothDevice device;
    private final Map<String, String> variables = new HashMap<>();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private volatile boolean silent = false;
    private volatile boolean stopped = false;
    private ShadowBluetoothSocket socket;
    private Thread thread;

    /** A printer at mac whose device.product_name is productName, ready, closed and with media. */
    public PrinterStandIn(String mac, String productName) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        variables.put("device.product_name", productName);
        variables.put("device.status", "ready");
        variables.put("head.latch", "closed");
        variables.put("media.status", "ok");
    }

    /** Takes the socket that the next connect to the printer gets, and serves it. */
    public void start() throws IOException {
        socket = takeSocket();
        thread = new Thread(this::serve, "printer stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        stopped = true;
        thread.interrupt();
    }

    /** A busy printer: it keeps what it receives and answers nothing. */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public synchronized void setVariable(String name, String value) {
        variables.put(name, value);
    }

    /**
     * Waits up to five seconds for count bytes, then hands over all received so far and forgets
     * them.
     */
    public synchronized byte[] take(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (received.size() < count && System.currentTimeMillis() < end) {
            wait(100);
        }
        byte[] bytes = received.toByteArray();
        received.reset();
        return bytes;
    }

    /** Like take, but waits for the bytes received to end with last, read as ISO-8859-1. */
    public synchronized byte[] takeThrough(String last) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!received.toString(StandardCharsets.ISO_8859_1).endsWith(last) && System.currentTimeMillis() < end) {
            wait(100);
        }
        return take(0);
    }

    private ShadowBluetoothSocket takeSocket() throws IOException {
        // Robolectric hands every connect the same socket until it is reset.
        ShadowBluetoothDevice.reset();
        return Shadow.extract(device.createRfcommSocketToServiceRecord(SERIAL_PORT));
    }

    private void serve() {
        byte[] buffer = new byte[4096];
        StringBuilder line = new StringBuilder();
        try {
            while (!stopped) {
                int length = socket.getOutputStreamSink().read(buffer);
                if (length < 0) {
                    // the library closed the connection: be ready for the next one
                    socket = takeSocket();
                    line.setLength(0);
                    continue;
                }
                synchronized (this) {
                    received.write(buffer, 0, length);
                    notifyAll();
                }
                for (int i = 0; i < length; i++) {
                    line.append((char) (buffer[i] & 0xFF));
                    if (buffer[i] == '\n') {
                        answer(line.toString());
                        line.setLength(0);
                    }
                }
            }
        } catch (IOException e) {
            // stopped
        }
    }

    private synchronized void answer(String command) {
        Matcher set = SETVAR.matcher(command);
        if (set.find()) {
            variables.put(set.group(1), set.group(2));
            return;
        }
        Matcher get = GETVAR.matcher(command);
        if (get.find() && !silent) {
            String value = variables.getOrDefault(get.group(1), "?");
            try {
                socket.getInputStreamFeeder().write(("\"" + value + "\"").getBytes());
            } catch (IOException e) {
                // the library closed the connection before the answer
            }
        }
    }
}
