/*
 * Opens, writes to and reads from a printer over a Bluetooth RFCOMM serial-port link, implementing
 * PrinterBase with integer result codes. The constructor stores the upper-cased MAC address.
 * PrinterOpen connects, builds the socket streams, then sends a getvar query for the product name
 * and keeps the link only when the reply matches one of two accepted model strings. PrinterWrite
 * and PrinterRead rely on the socket and stream fields that PrinterOpen fills, and PrinterClose
 * releases them and clears the stored address, so a later PrinterOpen on the same object fails the
 * address check.
 */
package com.zebra.printer.sdk.connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import androidx.annotation.NonNull;

import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_CLOSE_FAILED;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_INVALID_MODEL;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_INVALID_PARAMETER;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_NO_BTH_RADIO;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_NO_BTH_RADIO_OPENED;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_OPEN_FAILED;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_WRITE_FAILED;
import static com.zebra.printer.sdk.utils.ZebraPrinterUtils.LogHex;
import static com.zebra.printer.sdk.utils.ZebraPrinterUtils.LogStr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothPrinter implements PrinterBase {
    private static final String TAG = "BluetoothPrinter";

    /**
     * Well-known Bluetooth Serial Port Profile service class UUID, used to request an RFCOMM
     * channel from the remote device.
     */
    private static final UUID SERIAL_PORT_SERVICE_CLASS_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Null when the device has no Bluetooth hardware; PrinterOpen checks this before any other
     * step.
     */
    final private BluetoothAdapter mBTHAdapter;
    private BluetoothDevice mBTHDevice;
    private BluetoothSocket mBTHSocket;
    private InputStream mBTHInputStream;
    private OutputStream mBTHOutputStream;

    /**
     * Read by PrinterOpen for validation and lookup; PrinterClose resets it to an empty string.
     */
    private String mBTHMACAddress = "";

    /**
     * Returns false on IOException, and PrinterOpen then reports an open failure and closes the
     * socket.
     */
    private boolean _BTHSocketStreamInit() {
        LogStr(TAG, "_BTHSocketStreamInit");

        try {
            this.mBTHInputStream = this.mBTHSocket.getInputStream();
            this.mBTHOutputStream = this.mBTHSocket.getOutputStream();

            LogStr(TAG, "_BTHSocketStreamInit ：success");
            return true;
        } catch (IOException e) {
            LogStr(TAG, "_BTHSocketStreamInit : error " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * build BluetoothPrinter Object
     * @param strBTHMacAddress Bluetooth MAC Address
     * */
    public BluetoothPrinter(@NonNull String strBTHMacAddress) {
        LogStr(TAG, "BluetoothPrinter : MAC Address : " + strBTHMacAddress);

        this.mBTHAdapter = BluetoothAdapter.getDefaultAdapter();
        this.mBTHDevice = null;
        this.mBTHSocket = null;
        this.mBTHInputStream = null;
        this.mBTHOutputStream = null;
        // Upper-cased because BluetoothAdapter.checkBluetoothAddress accepts only upper-case hex
        // letters, so "00:11:aa:bb:cc:dd" would otherwise be rejected.
        this.mBTHMACAddress = strBTHMacAddress.toUpperCase();
    }

    /**
     * The implementation of PrinterBase.PrinterOpen, open the bluetooth printer with the MAC address.
     * @return ret: 0 = success, other values represent errors
     */
    @SuppressLint("MissingPermission")
    @Override
    public int PrinterOpen() {
        int ret;

        LogStr(TAG, "PrinterOpen");

        if(null == this.mBTHAdapter) {
            LogStr(TAG, "PrinterOpen error : Device Bluetooth is not support");
            ret = ZEBRA_E_NO_BTH_RADIO;
        } else if(!this.mBTHAdapter.isEnabled()) {
            LogStr(TAG, "PrinterOpen error : Device Bluetooth is not open");
            ret = ZEBRA_E_NO_BTH_RADIO_OPENED;
        } else {
            // An ongoing device discovery slows down RFCOMM connection setup, so it is stopped
            // first.
            this.mBTHAdapter.cancelDiscovery();

            try {
                // A malformed address returns ZEBRA_E_INVALID_PARAMETER without creating a socket.
                if(BluetoothAdapter.checkBluetoothAddress(this.mBTHMACAddress)) {
                    this.mBTHDevice = this.mBTHAdapter.getRemoteDevice(this.mBTHMACAddress);

                    this.mBTHSocket = this.mBTHDevice.createRfcommSocketToServiceRecord(SERIAL_PORT_SERVICE_CLASS_UUID);
                    // Blocks until the link is up or throws IOException, which the catch below
                    // turns into ZEBRA_E_OPEN_FAILED.
                    this.mBTHSocket.connect();

                    if (!_BTHSocketStreamInit()) {
                        ret = ZEBRA_E_OPEN_FAILED;
                        this.PrinterClose();
                    } else {
                        // Waits half a second after the streams exist before sending the model
                        // query.
                        Thread.sleep(500);

                        // check if open printer is a Zebra Printer
                        {
                            String strTmp = "! U1 getvar \"device.product_name\"\r\n";

                            // A failed write returns its own code (-10005), skips the model
                            // check and closes the connection.
                            ret =  PrinterWrite(strTmp.getBytes());

                            if(0 == ret) {
                                String strResultTmp;
                                // Waits up to 5000 ms for the reply; a timeout yields an empty
                                // array, which fails the model comparison below.
                                byte[] byteTmp = PrinterRead(5000);

                                strResultTmp = new String(byteTmp);

                                LogStr(TAG, "PrinterOpen : verify strResultTmp = " + strResultTmp);

                                // The comparison is exact and includes the double quotes the
                                // printer puts around the value; any other reply, extra whitespace
                                // included, closes the link.
                                if (strResultTmp.equals("\"ZR138\"") || strResultTmp.equals("\"ZR118\"")) {
                                    LogStr(TAG, "PrinterOpen : verify ok ");
                                    ret = 0;
                                } else {
                                    this.PrinterClose();

                                    // connected device is not a supported printer model
                                    ret = ZEBRA_E_INVALID_MODEL;

                                    LogStr(TAG, "PrinterOpen : verify error ");
                                }
                            } else {
                                this.PrinterClose();
                            }
                        }
                    }
                } else {
                    // invalid MAC address
                    ret = ZEBRA_E_INVALID_PARAMETER;
                }
            } catch (IOException | InterruptedException e) {
                // Covers failures in connect, stream setup and the sleep; PrinterClose then
                // releases whatever part of the connection was already created.
                LogStr(TAG, "PrinterOpen : error " + e.getMessage());
                ret = ZEBRA_E_OPEN_FAILED;
                e.printStackTrace();
                this.PrinterClose();
            }
        }

        LogStr(TAG, "PrinterOpen result = " + ret);

        return ret;
    }

    /**
     * The implementation of PrinterBase.PrinterClose, close the bluetooth printer.
     * @return ret: 0 = success, other values represent errors
     */
    @Override
    public int PrinterClose() {
        int ret;

        LogStr(TAG, "PrinterClose");

        // Streams are closed before the socket, and each field is set to null so a repeated close
        // skips it.
        try {
            if(null != this.mBTHInputStream) {
                this.mBTHInputStream.close();
                this.mBTHInputStream = null;
            }

            if(null != this.mBTHOutputStream) {
                this.mBTHOutputStream.close();
                this.mBTHOutputStream = null;
            }

            if(null != this.mBTHSocket) {
                this.mBTHSocket.close();
                this.mBTHSocket = null;
            }

            this.mBTHMACAddress = "";

            // stop 2000 ms for closing the destination connection
            Thread.sleep(2000);

            // Reached only when every close succeeded. Because of the 2000 ms sleep above, each
            // close, including those inside failed PrinterOpen calls, takes at least two seconds.
            ret = 0;
        } catch (IOException | InterruptedException e) {
            LogStr(TAG, "PrinterClose : error " + e.getMessage());
            ret = ZEBRA_E_CLOSE_FAILED;
            e.printStackTrace();
        }

        LogStr(TAG, "PrinterClose result = " + ret);

        return ret;
    }

    /**
     * The implementation of PrinterBase.PrinterWrite
     * @return ret: 0 = success, other values represent errors
     */
    @Override
    public int PrinterWrite(@NonNull byte[] byteWrite) {
        int ret;

        LogStr(TAG, "PrinterWrite");

        // Both fields are set only by a successful connection, so writing before PrinterOpen or
        // after PrinterClose returns ZEBRA_E_NO_PRINTER_OPENED.
        if(null != this.mBTHSocket && null != this.mBTHOutputStream) {
            try {
                LogHex(byteWrite);

                // Sends the whole array in one call; nothing is buffered by this class.
                this.mBTHOutputStream.write(byteWrite, 0, byteWrite.length);

                ret = 0;
            } catch (IOException e) {
                LogStr(TAG, "PrinterWrite : error" + e.getMessage());
                ret = ZEBRA_E_WRITE_FAILED;
                e.printStackTrace();
            }
        } else {
            // not connected
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        LogStr(TAG, "PrinterWrite result = " + ret);

        return ret;
    }

    /**
     * The implementation of PrinterBase.PrinterRead
     * @return the data read once the printer stops sending, otherwise the last chunk read (empty on timeout)
     */
    @Override
    public byte[] PrinterRead(int readTimeoutMS) {
        LogStr(TAG, "PrinterRead");

        // Holds only the most recent chunk; it is what the method returns if the loop ends without
        // detecting the end of the data.
        byte[] arrayOfReadData = new byte[0];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        boolean readDataStart = false;
        boolean readDataEnd = false;

        if(null != this.mBTHSocket && null != this.mBTHInputStream) {
            // the timeout only counts polls made before any data has arrived
            int i = 0;
            // Polls every 200 ms, so readTimeoutMS 5000 allows 25 idle polls (about five seconds),
            // and any value below 200 gives zero polls and an immediate empty result.
            while (i < (readTimeoutMS / 200)) {
                try {
                    int BTHInputStreamLength;

                    // available() does not block, so the loop checks for pending bytes instead of
                    // waiting inside read.
                    if (0 < (BTHInputStreamLength = this.mBTHInputStream.available())) {
                        arrayOfReadData = new byte[BTHInputStreamLength];

                        // If read returns fewer bytes than available reported, the chunk is logged
                        // and dropped, and readDataStart stays unchanged.
                        if((BTHInputStreamLength == this.mBTHInputStream.read(arrayOfReadData))) {
                            outputStream.write(arrayOfReadData);
                            readDataStart = true;
                        } else {
                            LogStr(TAG, "BTHInputStreamLength != this.mBTHInputStream.read(arrayOfReadData)");
                        }
                    } else {
                        // Once data has started, the first empty poll ends the read, so a reply
                        // that pauses for one 200 ms interval is returned as what arrived so far.
                        if(readDataStart)
                            readDataEnd = true;
                        else
                            i++;
                    }

                    // Returns everything collected across chunks, not just the last one.
                    if(readDataEnd) {
                        // have finish reading data
                        LogHex(outputStream.toByteArray());
                        return outputStream.toByteArray();
                    } else {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // An interrupt leaves the loop and falls through to return only the
                            // last chunk.
                            break;
                        }
                    }
                } catch (IOException e) {
                    LogStr(TAG, "PrinterRead : error" + e.getMessage());
                    e.printStackTrace();
                    break;
                }
            }
        }

        LogStr(TAG, "PrinterRead length = " + arrayOfReadData.length);

        // Reached on timeout, I/O error, interrupt or a missing connection: returns an empty array
        // if nothing was read, otherwise the last chunk.
        return arrayOfReadData;
    }
}
