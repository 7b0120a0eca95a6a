package com.zebra.printer.sdk;

import android.graphics.Bitmap;

import com.zebra.printer.sdk.connection.BluetoothPrinter;
import com.zebra.printer.sdk.connection.PrinterBase;
import com.zebra.printer.sdk.language.CPCL;
import com.zebra.printer.sdk.language.ESCPOS;
import com.zebra.printer.sdk.language.SGD;
import com.zebra.printer.sdk.utils.ZebraPrinterUtils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Static entry point of the SDK. It manages the printer connection and sends
 * CPCL, ESC/POS and SGD commands to the connected printer.
 */
public class ZebraPrinter {

    // General error code definition
    public static final int ZEBRA_E_SUCCESS = 0;
    /**
     * Connection and I/O errors are -1000x, argument errors -2000x and barcode data errors -3000x.
     * All are negative, so the multi-step methods' result < ZEBRA_E_SUCCESS test catches every one
     * of them.
     */
    public static final int ZEBRA_E_NO_PRINTER_OPENED = -10001;
    public static final int ZEBRA_E_OPEN_FAILED = -10002;
    public static final int ZEBRA_E_CLOSE_FAILED = -10003;
    public static final int ZEBRA_E_READ_FAILED = -10004;
    public static final int ZEBRA_E_WRITE_FAILED = -10005;
    public static final int ZEBRA_E_INVALID_BUFFER = -10006;
    public static final int ZEBRA_E_NO_BTH_RADIO = -10007;
    public static final int ZEBRA_E_NO_BTH_RADIO_OPENED = -10008;
    public static final int ZEBRA_E_INVALID_MODEL = -10009;
    public static final int ZEBRA_E_INVALID_PARAMETER = -20001;
    public static final int ZEBRA_E_INVALID_BITMAP = -20002;
    public static final int ZEBRA_E_INVALID_SGD_PARAM = -20003;
    public static final int ZEBRA_E_INVALID_BARCODE_DATA_LENGTH = -30001;
    public static final int ZEBRA_E_INVALID_BARCODE_DATA_VALUE = -30002;

    // QRCode related definition
    public static final int QRCODE_MODEL_1 = 1;
    public static final int QRCODE_MODEL_2 = 2;
    /**
     * ESCPOS_PrintQRCode adds '0' to these values, so ECC L to H are sent as the characters '0' to
     * '3'. CPCL_PrintQRCode passes them unchanged.
     */
    public static final int QRCODE_ECC_L = 0;
    public static final int QRCODE_ECC_M = 1;
    public static final int QRCODE_ECC_Q = 2;
    public static final int QRCODE_ECC_H = 3;

    // DataMatrix related definition
    public static final int DataMatrix_ECC_0 = 0;
    /**
     * The DataMatrix_ECC_* values are sequential indexes 0 to 5, not the numbers in their names.
     */
    public static final int DataMatrix_ECC_50 = 1;
    public static final int DataMatrix_ECC_80 = 2;
    public static final int DataMatrix_ECC_100 = 3;
    public static final int DataMatrix_ECC_140 = 4;
    public static final int DataMatrix_ECC_200 = 5;

    // Barcode related definition
    public static final int BARCODE_UPC_A = 0;
    public static final int BARCODE_UPC_E = 1;
    public static final int BARCODE_EAN13 = 2;
    public static final int BARCODE_EAN8 = 3;
    public static final int BARCODE_CODE39 = 4;
    public static final int BARCODE_ITF = 5;
    public static final int BARCODE_CODABAR = 6;
    public static final int BARCODE_CODE93 = 7;
    public static final int BARCODE_CODE128 = 8;
    public static final int BARCODE_UPC_A_2 = 9;
    public static final int BARCODE_UPC_A_5 = 10;
    public static final int BARCODE_UPC_E_2 = 11;
    public static final int BARCODE_UPC_E_5 = 12;
    public static final int BARCODE_EAN13_2 = 13;
    public static final int BARCODE_EAN13_5 = 14;
    public static final int BARCODE_EAN8_2 = 15;
    public static final int BARCODE_EAN8_5 = 16;
    public static final int BARCODE_UCCEAN128 = 17;
    public static final int ALIGNMENT_LEFT = 0;
    public static final int ALIGNMENT_CENTRE = 1;
    public static final int ALIGNMENT_RIGHT = 2;
    /**
     * BARCODE_HRI_BOTH is ABOVE | BELOW (1 | 2 = 3). Position 0 has no constant;
     * ESCPOS_PrintBarcode sends it when HRI is off.
     */
    public static final int BARCODE_HRI_ABOVE = 1;
    public static final int BARCODE_HRI_BELOW = 2;
    public static final int BARCODE_HRI_BOTH = 3;
    public static final int BARCODE_HRI_FONT_A = 0;
    public static final int BARCODE_HRI_FONT_B = 1;

    // Text related definition
    public static final int TEXT_STYLE_DEFAULT = 0;
    /**
     * Styles are single bits with bit 0 unused, and TEXT_STYLE_ALL = 2 | 4 | 8 = 14.
     * ESCPOS_SetTextStyle rejects any value outside these bits.
     */
    public static final int TEXT_STYLE_BOLD = 2;
    public static final int TEXT_STYLE_UNDERLINE = 4;
    public static final int TEXT_STYLE_REVERSE = 8;
    public static final int TEXT_STYLE_ALL = 14;
    public static final int TEXT_SIZE_0WIDTH = 0x00;
    /**
     * Width multipliers occupy the upper nibble and height multipliers the lower nibble. One of
     * each is ORed into the size argument of ESCPOS_SetTextStyle.
     */
    public static final int TEXT_SIZE_1WIDTH = 0x10;
    public static final int TEXT_SIZE_2WIDTH = 0x20;
    public static final int TEXT_SIZE_3WIDTH = 0x30;
    public static final int TEXT_SIZE_4WIDTH = 0x40;
    public static final int TEXT_SIZE_5WIDTH = 0x50;
    public static final int TEXT_SIZE_6WIDTH = 0x60;
    public static final int TEXT_SIZE_7WIDTH = 0x70;
    public static final int TEXT_SIZE_0HEIGHT = 0;
    public static final int TEXT_SIZE_1HEIGHT = 1;
    public static final int TEXT_SIZE_2HEIGHT = 2;
    public static final int TEXT_SIZE_3HEIGHT = 3;
    public static final int TEXT_SIZE_4HEIGHT = 4;
    public static final int TEXT_SIZE_5HEIGHT = 5;
    public static final int TEXT_SIZE_6HEIGHT = 6;
    public static final int TEXT_SIZE_7HEIGHT = 7;
    public static final int LEFT_TO_RIGHT = 0;
    public static final int BOTTOM_TO_TOP = 1;
    public static final int RIGHT_TO_LEFT = 2;
    public static final int TOP_TO_BOTTOM = 3;

    // CPCL related definition
    public static final int CPCL_ROTATION0 = 0;
    /**
     * Rotations are indexes in quarter-turn steps, not degrees: 90 degrees is 1 and 270 is 3.
     */
    public static final int CPCL_ROTATION90 = 1;
    public static final int CPCL_ROTATION180 = 2;
    public static final int CPCL_ROTATION270 = 3;

    private static final String TAG = "ZebraPrinter";

    /**
     * These fields hold the one shared connection. Every method is static, so the SDK drives one
     * printer at a time, and none of these fields is guarded by a lock. mCPCL, mESCPOS and mSGD
     * are set only after a successful PrinterOpen, and Close clears them together with
     * mPrinterBase. So a non-null builder implies a non-null mPrinterBase. The command methods
     * rely on that: they check only the builder before calling mPrinterBase.PrinterWrite.
     */
    private static PrinterBase mPrinterBase = null;
    private static CPCL mCPCL = null;
    private static ESCPOS mESCPOS = null;
    private static SGD mSGD = null;
    /**
     * Only Open sets this flag; Close and a failed reopen clear it. It decides whether Open must
     * close an existing connection before opening another. No other method reads it; they test the
     * object fields instead.
     */
    private static boolean mConnectFlag = false;

    /**
     * Opens a Bluetooth connection to the printer with the given address.
     * An already open connection is closed and reopened.
     *
     * @param connectType Connection type, only 0 (Bluetooth) is supported
     * @param MACAddress  Bluetooth MAC address of the target printer
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int Open(int connectType, String MACAddress) {
        int result;
        ZebraPrinterUtils.LogStr(TAG, "Open");
        if (0 == connectType) {
            if (!mConnectFlag) {
                // On first open the builders are created only after PrinterOpen succeeds. After a
                // failed open they stay null, and every command method reports
                // ZEBRA_E_NO_PRINTER_OPENED.
                mPrinterBase = new BluetoothPrinter(MACAddress);
                result = mPrinterBase.PrinterOpen();
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    mCPCL = new CPCL();
                    mESCPOS = new ESCPOS();
                    mSGD = new SGD();
                    mConnectFlag = true;
                }
            } else {
                // Reopen path. The current connection is closed first. If the close fails, its
                // error code is returned without trying the new address, and the old connection
                // stays in place.
                result = mPrinterBase.PrinterClose();
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    // mCPCL, mESCPOS and mSGD are not recreated here. The same builder instances
                    // from the first open serve the new address.
                    mPrinterBase = new BluetoothPrinter(MACAddress);
                    result = mPrinterBase.PrinterOpen();
                    if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                        mConnectFlag = true;
                    } else {
                        // The old connection is already closed, so a failed reopen leaves the
                        // state of a failed first open.
                        mCPCL = null;
                        mESCPOS = null;
                        mSGD = null;
                        mConnectFlag = false;
                    }
                }
            }
        } else {
            // Any connectType other than 0 is rejected without touching the current connection or
            // the flag.
            result = ZebraPrinter.ZEBRA_E_INVALID_PARAMETER;
        }
        ZebraPrinterUtils.LogStr(TAG, "Open result = " + result);

        return result;
    }

    /**
     * Writes data to connected printer
     *
     * @param data Byte array data to be written to the printer
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int WriteData(byte[] data) {
        int result;

        ZebraPrinterUtils.LogStr(TAG, "WriteData");
        // Null or empty data is rejected before the connection is checked. Anything else goes to
        // the printer as raw bytes, with no command framing. This checks mPrinterBase rather than
        // the connect flag.
        if ((null == data) || (0 == data.length)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else if (null != mPrinterBase) {
            result = mPrinterBase.PrinterWrite(data);
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "WriteData result = " + result);

        return result;
    }

    /**
     * Reads data from connected printer and returns it to the call
     *
     * @param readMilliSecond The milliseconds to read the data
     * @return Byte array data read from the printer
     */
    public static byte[] ReadData(int readMilliSecond) {
        // When nothing is open, an empty array is returned rather than null, so callers can test
        // the length. readMilliSecond is passed through unchanged.
        byte[] resultBytes = new byte[0];
        ZebraPrinterUtils.LogStr(TAG, "ReadData");
        if (null != mPrinterBase) {
            resultBytes = mPrinterBase.PrinterRead(readMilliSecond);
        }
        ZebraPrinterUtils.LogStr(TAG, "ReadData length = " + resultBytes.length);
        return resultBytes;
    }

    /**
     * Closes the connection to the printer.
     *
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int Close() {
        int result = ZebraPrinter.ZEBRA_E_SUCCESS;

        ZebraPrinterUtils.LogStr(TAG, "Close");
        if (null != mPrinterBase) {
            result = mPrinterBase.PrinterClose();
        }
        // State is cleared whatever PrinterClose returned. After Close, every method reports no
        // printer opened, even when the close failed. The close error is still returned to the
        // caller. Calling Close with nothing open returns ZEBRA_E_SUCCESS.
        mPrinterBase = null;
        mCPCL = null;
        mESCPOS = null;
        mSGD = null;
        mConnectFlag = false;
        ZebraPrinterUtils.LogStr(TAG, "Close result = " + result);

        return result;
    }

    /**
     * Get printer current state
     *
     * @return 0 ready, 1 busy, 2 cover open, 3 media out, otherwise the
     *         result of the last status query
     */
    public static int GetPrinterState() {
        int result;
        StringBuffer strSGDValue = new StringBuffer();

        ZebraPrinterUtils.LogStr(TAG, "GetPrinterState");
        // The status queries run in a fixed order and stop at the first one that decides.
        // device.status containing "ready" returns 0, head.latch equal to "open" returns 2, and
        // media.status equal to "out" returns 3. Any other outcome falls through and returns the
        // result of the last GetVar call. That result is ZEBRA_E_SUCCESS, which is 0, when the
        // query succeeded but matched nothing. So that case returns the same value as ready. The
        // ZEBRA_E_* codes are all negative, so they never collide with 1 to 3.
        if (null != mPrinterBase && null != mSGD) {
            result = mSGD.GetVar(mPrinterBase, "device.status", strSGDValue);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result && 0 != strSGDValue.length()) {
                // "ready" is matched as a substring. The latch and media checks below require the
                // exact value.
                if (strSGDValue.toString().contains("ready")) {
                    ZebraPrinterUtils.LogStr(TAG, "GetPrinterState - Printer Ready");
                    return 0;
                } else {
                    // The buffer is emptied before each query, so the length and equality checks
                    // see only the value from that query.
                    strSGDValue.delete(0, strSGDValue.length());
                    result = mSGD.GetVar(mPrinterBase, "head.latch", strSGDValue);
                    if (ZebraPrinter.ZEBRA_E_SUCCESS == result && 0 != strSGDValue.length()) {
                        if (strSGDValue.toString().equals("open")) {
                            ZebraPrinterUtils.LogStr(TAG, "GetPrinterState - Printer cover open.");
                            return 2;
                        } else {
                            strSGDValue.delete(0, strSGDValue.length());
                            result = mSGD.GetVar(mPrinterBase, "media.status", strSGDValue);
                            if (ZebraPrinter.ZEBRA_E_SUCCESS == result && 0 != strSGDValue.length()) {
                                if (strSGDValue.toString().equals("out")) {
                                    ZebraPrinterUtils.LogStr(TAG, "GetPrinterState - Printer media out.");
                                    return 3;
                                }
                            }
                        }
                    }
                }
            } else if (ZebraPrinter.ZEBRA_E_READ_FAILED == result) {
                ZebraPrinterUtils.LogStr(TAG, "GetPrinterState - Printer busy.");
                return 1;
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "GetPrinterState result = " + result);

        return result;
    }

    /**
     * Sets SDK log level
     */
    public static void SetLog(int level) {
        ZebraPrinterUtils.SetLog(level);
    }

    // CPCL command

    /**
     * Inits printer
     *
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PrinterInit() {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrinterInit");
        // All reset commands are collected in one stream and sent in a single write. The order is
        // encoding, pre-feed and post-feed, underline, bold and magnify, then line-mode margin,
        // line spacing and font.
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.Encoding(2, returnedStream);
            // Multi-step methods stop at the first negative builder result and return it directly.
            // This sends nothing and skips the result log at the end. Positive results are not
            // treated as errors and the sequence continues.
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            result = mCPCL.PreFeed(0, returnedStream);
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            result = mCPCL.PostFeed(0, returnedStream);
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            result = mCPCL.SetTextUnderline(false, returnedStream);
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            result = mCPCL.SetTextBold(0, returnedStream);
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            result = mCPCL.SetTextMagnify(0, 0, returnedStream);
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            result = mCPCL.SetLeftMargin4LineMode(0, returnedStream);
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            result = mCPCL.SetLineSpace4LineMode(0, returnedStream);
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            // This is the same call CPCL_SetFont4LineMode makes: font name "7", size 0 and a line
            // height of 24 dots.
            result = mCPCL.SetFont4LineMode("7", 0, 24, returnedStream);
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            // If no step produced any bytes, nothing is written and the last builder result is
            // returned.
            if (returnedStream.size() > 0) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrinterInit result = " + result);

        return result;
    }

    /**
     * Creates a label
     *
     * @param offset     Labels horizontal offset
     * @param height     Height of the label in dots
     * @param quantity   Number of labels you want to print
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_CreateLabel(int offset, int height, int quantity) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_CreateLabel");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            // The two middle arguments are fixed at 200 and cannot be set by callers. Only offset,
            // height and quantity come from the arguments.
            result = mCPCL.CreateLabel(offset, 200, 200, height, quantity, returnedStream);
            // Single-command wrappers write only when the builder returns exactly ZEBRA_E_SUCCESS.
            // The multi-step methods reject only negative values. So a positive builder result
            // here is returned without anything being sent.
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                // Each wrapper writes its own bytes immediately, and nothing is buffered across
                // calls. A label is therefore made up on the printer from consecutive writes:
                // CreateLabel, the content calls, then CPCL_Print or CPCL_Form.
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_CreateLabel result = " + result);

        return result;
    }

    /**
     * Prints text
     *
     * @param font           Font name
     * @param fontSize       Font size
     * @param xPos           Starting x position
     * @param yPos           Starting y position
     * @param rotate         Rotation angle
     * @param textToBePrinted Text to be printed
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PrintText(String font, int fontSize,
                              int xPos, int yPos, int rotate, String textToBePrinted) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintText");
        // Empty or null text is rejected before the connection is checked. With no printer open,
        // an empty string still returns ZEBRA_E_INVALID_BUFFER rather than
        // ZEBRA_E_NO_PRINTER_OPENED. All input checks in this class come before the connection
        // check in the same way.
        if ((null == textToBePrinted) || textToBePrinted.isEmpty()) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            if (null != mCPCL) {
                returnedStream = new ByteArrayOutputStream();
                result = mCPCL.AddText(font, fontSize, xPos, yPos, rotate, textToBePrinted, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintText result = " + result);

        return result;
    }

    /**
     * Prints text
     *
     * @param textToBePrinted Text to be printed
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PrintText4LineMode(String textToBePrinted) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintText4LineMode");
        if ((null == textToBePrinted) || textToBePrinted.isEmpty()) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            if (null != mCPCL) {
                returnedStream = new ByteArrayOutputStream();
                result = mCPCL.AddText4LineMode(textToBePrinted, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintText4LineMode result = " + result);

        return result;
    }

    /**
     * Prints a line.
     *
     * @param xStart    Starting x position
     * @param yStart    Starting y position
     * @param xEnd      Ending x position
     * @param yEnd      Ending y position
     * @param lineWidth Line width
     * @param inverse   Whether use 'inverse line' line command or normal
     *                  line command
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PrintLine(int xStart, int yStart,
                              int xEnd, int yEnd, int lineWidth, boolean inverse) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintLine");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.AddLine(xStart, yStart, xEnd, yEnd, lineWidth, inverse, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintLine result = " + result);

        return result;
    }

    /**
     * Prints a box.
     *
     * @param xStart    Starting x position
     * @param yStart    Starting y position
     * @param xEnd      Ending x position
     * @param yEnd      Ending y position
     * @param lineWidth Line width
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PrintBox(int xStart, int yStart, int xEnd, int yEnd, int lineWidth) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintBox");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.AddBox(xStart, yStart, xEnd, yEnd, lineWidth, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintBox result = " + result);

        return result;
    }

    /**
     * Prints a CPCL barcode
     *
     * @param type               Barcode type
     * @param moduleWidth        Module width
     * @param ratio              Ratio of the barcode
     * @param height             Barcode height
     * @param xStart             Starting x position
     * @param yStart             Starting y position
     * @param rotate             Rotation angle
     * @param strBarcodeDataInfo Barcode content
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PrintBarcode(int type, int moduleWidth,
                                 int ratio, int height, int xStart, int yStart,
                                 int rotate, byte[] strBarcodeDataInfo) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintBarcode");
        if ((null == strBarcodeDataInfo) || (0 == strBarcodeDataInfo.length)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            if (null != mCPCL) {
                returnedStream = new ByteArrayOutputStream();
                result = mCPCL.AddBarcode(type, moduleWidth, ratio, height, xStart, yStart, rotate, strBarcodeDataInfo, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintBarcode result = " + result);

        return result;
    }

    /**
     * Prints a PDF417.
     *
     * @param xStart             Starting x position
     * @param yStart             Starting y position
     * @param moduleWidth        Module width
     * @param moduleHeight       Module height
     * @param columns            Number of Columns
     * @param rows               Number of rows
     * @param securityLevel      Error correction level
     * @param rotate             Barcode rotation
     * @param strBarcodeDataInfo Barcode content
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PrintPDF417(int xStart, int yStart,
                                int moduleWidth, int moduleHeight, int columns,
                                int rows, int securityLevel, int rotate,
                                byte[] strBarcodeDataInfo) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintPDF417");
        if ((null == strBarcodeDataInfo) || (0 == strBarcodeDataInfo.length)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            if (null != mCPCL) {
                returnedStream = new ByteArrayOutputStream();
                result = mCPCL.AddPDF417(xStart, yStart, moduleWidth, moduleHeight, columns, rows, securityLevel, rotate, strBarcodeDataInfo, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintPDF417 result = " + result);

        return result;
    }

    /**
     * Prints a QR code
     *
     * @param xStart             Starting x position
     * @param yStart             Starting y position
     * @param model              QRcode model
     * @param cellWidth          Cell width
     * @param securityLevel      Error correction level
     * @param rotate             Rotation angle
     * @param strBarcodeDataInfo Barcode content
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PrintQRCode(int xStart, int yStart, int model,
                                int cellWidth, int securityLevel, int rotate,
                                byte[] strBarcodeDataInfo) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintQRCode");
        if ((null == strBarcodeDataInfo) || (0 == strBarcodeDataInfo.length)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            if (null != mCPCL) {
                returnedStream = new ByteArrayOutputStream();
                // model and securityLevel go to the CPCL builder as plain numbers.
                // ESCPOS_PrintQRCode converts the same values to digit characters instead.
                result = mCPCL.AddQRCode(xStart, yStart, model, cellWidth, securityLevel, rotate, strBarcodeDataInfo, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintQRCode result = " + result);

        return result;
    }

    /**
     * Prints a dataMatrix barcode
     *
     * @param x        Starting x position
     * @param y        Starting y position
     * @param scale    Scale
     * @param eccLevel Error correction level
     * @param rows     Number of rows
     * @param rotate   Rotation angle
     * @param data     Barcode content
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PrintDataMatrix(int x, int y, int scale, int eccLevel,
                                    int rows, int rotate, byte[] data) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintDataMatrix");
        if ((null == data) || (0 == data.length)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            if (null != mCPCL) {
                returnedStream = new ByteArrayOutputStream();
                result = mCPCL.AddDataMatrix(x, y, scale, eccLevel, rows, rotate, data, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintDataMatrix result = " + result);

        return result;
    }

    /**
     * Prints a bitmap image
     *
     * @param xPos   Bitmap horizontal offset
     * @param yPos   Bitmap vertical offset
     * @param rotate Rotation for the graphics
     * @param bitmap Image data in Bitmap format
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PrintImage(int xPos, int yPos, int rotate, Bitmap bitmap) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintImage");
        if (null == bitmap) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BITMAP;
        } else {
            if (null != mCPCL) {
                returnedStream = new ByteArrayOutputStream();
                byte[] bitmapImage = ZebraPrinterUtils.bitmapToBytes(bitmap);
                // Each width byte carries eight horizontal dots, and the count is rounded up so a
                // partial byte holds the remainder. A 100-dot-wide bitmap gives ceil(12.5) = 13
                // bytes, and a 96-dot one gives exactly 12. The height is passed in dots
                // unchanged.
                int bitmapWidthBytes = (int) Math.ceil(bitmap.getWidth() / 8f);
                result = mCPCL.AddBitmapImage(xPos, yPos, bitmapWidthBytes, bitmap.getHeight(), rotate, bitmapImage, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintImage result = " + result);

        return result;
    }

    /**
     * Prints a bitmap image
     *
     * @param xStart    Bitmap horizontal offset
     * @param yStart    Bitmap vertical offset
     * @param widthByte Bitmap width in bytes
     * @param height    Bitmap height
     * @param rotate    Rotation for the graphics
     * @param bitmap    Byte array of bitmap
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PrintRasterImage(int xStart, int yStart,
                                     int widthByte, int height, int rotate, byte[] bitmap) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintRasterImage");
        if ((null == bitmap) || (0 == bitmap.length)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            if (null != mCPCL) {
                returnedStream = new ByteArrayOutputStream();
                // widthByte and height are passed on as given. Nothing here checks that bitmap
                // holds widthByte * height bytes; for example, 13 by 50 needs 650 bytes.
                result = mCPCL.AddBitmapImage(xStart, yStart, widthByte, height, rotate, bitmap, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintRasterImage result = " + result);

        return result;
    }

    /**
     * Prints current page
     *
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_Print() {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_Print");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.Print(returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_Print result = " + result);

        return result;
    }

    /**
     * Forms current page
     *
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_Form() {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_Form");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.Form(returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_Form result = " + result);

        return result;
    }

    /**
     * Sets labels pre-feed
     *
     * @param length Length of pre-feed in dots
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PreFeed(int length) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PreFeed");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.PreFeed(length, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PreFeed result = " + result);

        return result;
    }

    /**
     * Sets labels post-feed
     *
     * @param length Length of post-feed in dots
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_PostFeed(int length) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PostFeed");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.PostFeed(length, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PostFeed result = " + result);

        return result;
    }

    /**
     * Sets whether print barcode text along with barcode
     *
     * @param enable   Enable barcode text
     * @param font     Barcode text font
     * @param fontSize Barcode text font size
     * @param offset   Barcode text spacing
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetBarcodeText(boolean enable, int font,
                                   int fontSize, int offset) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetBarcodeText");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetBarcodeText(enable, font, fontSize, offset, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetBarcodeText result = " + result);

        return result;
    }

    /**
     * Sets printer density
     *
     * @param density Density level
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetDensity(int density) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetDensity");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetDensity(density, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetDensity result = " + result);

        return result;
    }

    /**
     * Sets print alignment
     *
     * @param alignment Alignment type
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetAlignment(int alignment) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetAlignment");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetAlignment(alignment, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetAlignment result = " + result);

        return result;
    }

    /**
     * Sets left margin
     *
     * @param margin Left margin
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetLeftMargin4LineMode(int margin) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetLeftMargin4LineMode");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetLeftMargin4LineMode(margin, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetLeftMargin4LineMode result = " + result);

        return result;
    }

    /**
     * Sets line spaces
     *
     * @param spaceBetweenLine Spaces between lines
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetLineSpace4LineMode(int spaceBetweenLine) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetLineSpace4LineMode");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetLineSpace4LineMode(spaceBetweenLine, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetLineSpace4LineMode result = " + result);

        return result;
    }

    /**
     * Sets font
     *
     * @param fontName Font name
     * @param size     Font size
     * @param height   Line height in dots
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetFont4LineMode(String fontName, int size, int height) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetFont4LineMode");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetFont4LineMode(fontName, size, height, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetFont4LineMode result = " + result);

        return result;
    }

    /**
     * Sets relative position
     *
     * @param x Horizontal offset
     * @param y Vertical offset
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetRelativePosition4LineMode(int x, int y) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetRelativePosition4LineMode");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetRelativePosition4LineMode(x, y, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetRelativePosition4LineMode result = " + result);

        return result;
    }

    /**
     * Sets text spacing
     *
     * @param space Text spacing
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetTextSpace(int space) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextSpace");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetTextSpace(space, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextSpace result = " + result);

        return result;
    }

    /**
     * Sets print text underlined
     *
     * @param underline Enable underlined text
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetTextUnderline(boolean underline) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextUnderline");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetTextUnderline(underline, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextUnderline result = " + result);

        return result;
    }

    /**
     * Sets print text bold
     *
     * @param density Bold text density level
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetTextBold(int density) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextBold");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            // CPCL_PrinterInit sends density 0 through this same call to clear bold text.
            result = mCPCL.SetTextBold(density, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextBold result = " + result);

        return result;
    }

    /**
     * Sets print text size
     *
     * @param hFactor Text horizontal multiply
     * @param vFactor Text vertical multiply
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetTextSize(int hFactor, int vFactor) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextSize");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            // This sends SetTextMagnify, the command CPCL_PrinterInit resets to 0, 0, so hFactor
            // and vFactor follow the same scale.
            result = mCPCL.SetTextMagnify(hFactor, vFactor, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextSize result = " + result);

        return result;
    }

    /**
     * Sets print media type
     *
     * @param type Media type
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetMediaType(int type) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetMediaType");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetMediaType(type, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetMediaType result = " + result);

        return result;
    }

    /**
     * Sets data sequence
     *
     * @param label Data sequence
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetDataSequence(int label) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetDataSequence");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetDataSequence(label, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetDataSequence result = " + result);

        return result;
    }

    /**
     * Sets label width
     *
     * @param labelWidth Label width in dots
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int CPCL_SetPageWidth(int labelWidth) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetPageWidth");
        if (null != mCPCL) {
            returnedStream = new ByteArrayOutputStream();
            result = mCPCL.SetPageWidth(labelWidth, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetPageWidth result = " + result);

        return result;
    }

    // ESC commands

    /**
     * Inits printer
     *
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_PrinterInit() {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrinterInit");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.Init(returnedStream);
            // Only the Init command is built here, and a positive result still leads to the write
            // below.
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            if (returnedStream.size() > 0) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrinterInit result = " + result);

        return result;
    }

    /**
     * Prints text
     *
     * @param textToBePrinted Text to be printed
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_PrintText(String textToBePrinted) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintText");
        if ((null == textToBePrinted) || textToBePrinted.isEmpty()) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            returnedStream = new ByteArrayOutputStream();
            if (null != mESCPOS) {
                result = mESCPOS.AddText(textToBePrinted, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintText result = " + result);

        return result;
    }

    /**
     * Prints a line as a one-row bitmap image and feeds the paper.
     *
     * @param lineLength The byte length of each line (1 to 999)
     * @param lineWidth  The dot height of each line (1 to 8)
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_PrintLine(int lineLength, int lineWidth) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintLine");
        if (null != mESCPOS) {
            // lineWidth is the dot height and is limited to 1 to 8, one bit per dot row of a
            // single byte. lineLength is the number of bytes sent and is limited to 1 to 999.
            // Values outside either range return ZEBRA_E_INVALID_PARAMETER before anything is
            // built.
            if ((lineWidth <= 0) || (lineWidth > 8) || (lineLength <= 0) || (lineLength > 999)) {
                result = ZebraPrinter.ZEBRA_E_INVALID_PARAMETER;
            } else {
                byte[] bitmapData = new byte[lineLength];
                byte data = 0;
                // Set one bit per dot row of the line height
                for (int i = 0; i < lineWidth; i++) {
                    // For example, lineWidth 3 sets bits 0 to 2, giving 0x07. lineWidth 8 gives
                    // 0xFF, which the signed byte stores as -1. Only the bit pattern is sent, so
                    // the sign does not matter. The compound |= narrows the int back to byte
                    // without a cast.
                    data |= (1 << i);
                }
                returnedStream = new ByteArrayOutputStream();
                // Every column gets the same pattern, so the line is solid across all lineLength
                // bytes.
                Arrays.fill(bitmapData, data);
                result = mESCPOS.AddBitmapImage4Line(lineLength, bitmapData, returnedStream);
                if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                    return result;
                }
                // The image row is printed by a feed of length 0. The row is built and printed in
                // the same write.
                result = mESCPOS.PrintAndFeedPaper(0, returnedStream);
                if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                    return result;
                }
                if (returnedStream.size() > 0) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintLine result = " + result);

        return result;
    }

    /**
     * Prints an ESC POS barcode
     *
     * @param hriEnable          HRI enable
     * @param hriPosition        HRI position
     * @param hriFont            HRI font name
     * @param type               Barcode type
     * @param moduleWidth        Module width
     * @param height             Barcode height
     * @param strBarcodeDataInfo Barcode content
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_PrintBarcode(boolean hriEnable, int hriPosition,
                                   int hriFont, int type, int moduleWidth,
                                   int height, byte[] strBarcodeDataInfo) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintBarcode");
        if ((null == strBarcodeDataInfo) || (0 == strBarcodeDataInfo.length)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            returnedStream = new ByteArrayOutputStream();
            if (null != mESCPOS) {
                // HRI text is printed only when enabled and hriPosition is nonzero. Otherwise
                // position 0 and font 0 are sent explicitly, so the HRI settings of an earlier
                // barcode do not carry over, and hriFont is ignored.
                if (hriEnable && (0 != hriPosition)) {
                    result = mESCPOS.SetBarcodeHRIPosition(hriPosition, returnedStream);
                    if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                        return result;
                    }
                    result = mESCPOS.SetBarcodeHRIFont(hriFont, returnedStream);
                } else {
                    result = mESCPOS.SetBarcodeHRIPosition(0, returnedStream);
                    if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                        return result;
                    }
                    result = mESCPOS.SetBarcodeHRIFont(ZebraPrinter.BARCODE_HRI_FONT_A, returnedStream);
                }
                // This checks the SetBarcodeHRIFont result from whichever branch ran above.
                if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                    return result;
                }
                // Width and height go into the same buffer ahead of the data, because the barcode
                // command prints with the width and height already set on the printer. Moving
                // SetBarcodeData before them would print with the previous values.
                result = mESCPOS.SetBarcodeWidth(moduleWidth, returnedStream);
                if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                    return result;
                }
                result = mESCPOS.SetBarcodeHeight(height, returnedStream);
                if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                    return result;
                }
                result = mESCPOS.SetBarcodeData(type, strBarcodeDataInfo, returnedStream);
                if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                    return result;
                }
                if (returnedStream.size() > 0) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintBarcode result = " + result);

        return result;
    }

    /**
     * Prints a PDF417.
     *
     * @param moduleWidth        Module width
     * @param moduleHeight       Module height
     * @param columns            Number of Columns
     * @param rows               Number of rows
     * @param securityLevel      Error correction level
     * @param strBarcodeDataInfo Barcode content
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_PrintPDF417(int moduleWidth, int moduleHeight,
                                  int columns, int rows, int securityLevel,
                                  byte[] strBarcodeDataInfo) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintPDF417");
        if ((null == strBarcodeDataInfo) || (0 == strBarcodeDataInfo.length)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            returnedStream = new ByteArrayOutputStream();
            if (null != mESCPOS) {
                // The sixth argument is fixed at 0. Unlike CPCL_PrintPDF417, this method takes no
                // rotation or position.
                result = mESCPOS.AddPDF417(moduleWidth, moduleHeight, columns, rows, securityLevel, 0, strBarcodeDataInfo, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintPDF417 result = " + result);

        return result;
    }

    /**
     * Prints a QR code
     *
     * @param model              QRcode model
     * @param cellSize           Cell size
     * @param errorLevel         Error correction level
     * @param strBarcodeDataInfo Barcode content
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_PrintQRCode(int model, int cellSize,
                                  int errorLevel, byte[] strBarcodeDataInfo) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintQRCode");
        if ((null == strBarcodeDataInfo) || (0 == strBarcodeDataInfo.length)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            returnedStream = new ByteArrayOutputStream();
            if (null != mESCPOS) {
                // model and errorLevel are sent as ASCII digit characters. Model 2 becomes '2'
                // (50), and QRCODE_ECC_M, which is 1, becomes '1' (49). Neither value is
                // range-checked here. Anything above 9 yields a character that is not a digit.
                // cellSize is passed as a plain number.
                result = mESCPOS.AddQRCode('0' + model, cellSize, '0' + errorLevel, strBarcodeDataInfo, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintQRCode result = " + result);

        return result;
    }

    /**
     * Prints a dataMatrix barcode
     *
     * @param cellSize Cell size
     * @param data     Barcode content
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_PrintDataMatrix(int cellSize, byte[] data) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintDataMatrix");
        if ((null == data) || (0 == data.length)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            returnedStream = new ByteArrayOutputStream();
            if (null != mESCPOS) {
                result = mESCPOS.AddDataMatrix(cellSize, data, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintDataMatrix result = " + result);

        return result;
    }

    /**
     * Prints a bitmap image
     *
     * @param bitmap    Image data in Bitmap format
     * @param scaleMode Image scale mode (0 to 3), bit 0 doubles the width,
     *                  bit 1 doubles the height
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_PrintImage(Bitmap bitmap, int scaleMode) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintImage");
        if (null == bitmap) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BITMAP;
        } else {
            if (null != mESCPOS) {
                returnedStream = new ByteArrayOutputStream();
                // scaleMode is checked before the bitmap is converted, so an invalid mode costs no
                // conversion work.
                if ((scaleMode >= 0) && (scaleMode <= 3)) {
                    byte[] bitmapData = ZebraPrinterUtils.bitmapToBytes(bitmap);
                    int widthBytes = (int) Math.ceil(bitmap.getWidth() / 8f);
                    // The mapping is 0 to 1x1, 1 to 2x1, 2 to 1x2 and 3 to 2x2, where bit 0
                    // doubles the width and bit 1 doubles the height. For example, mode 3 gives
                    // scaleX = 1 + 1 = 2 and scaleY = (2 >> 1) + 1 = 2.
                    int scaleX = (scaleMode & 1) + 1;
                    int scaleY = ((scaleMode & 2) >> 1) + 1;

                    result = mESCPOS.AddBitmapImage(scaleY, scaleX, widthBytes, bitmap.getHeight(), bitmapData, returnedStream);
                    if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                        return result;
                    }
                    // Defining and printing go out together in one write.
                    // ESCPOS_DefineDownloadedImage sends only the define half, at scale 1x1, and
                    // ESCPOS_PrintDownloadedImage sends only the print half.
                    result = mESCPOS.PrintBitmapImage(returnedStream);
                    if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                        return result;
                    }
                    if (returnedStream.size() > 0) {
                        result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                    }
                } else {
                    result = ZebraPrinter.ZEBRA_E_INVALID_PARAMETER;
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintImage result = " + result);

        return result;
    }

    /**
     * Prints a bitmap image
     *
     * @param scaleMode        Image scale mode (0 to 3), bit 0 doubles the
     *                         width, bit 1 doubles the height
     * @param widthBytes       Image width in bytes
     * @param height           Image height
     * @param bitmapDataBuffer Image data in byte array format
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_PrintRasterImage(int scaleMode, int widthBytes,
                                        int height, byte[] bitmapDataBuffer) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintBitMapData");
        if ((null == bitmapDataBuffer) || (0 == bitmapDataBuffer.length)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BUFFER;
        } else {
            if (null != mESCPOS) {
                returnedStream = new ByteArrayOutputStream();
                if ((scaleMode >= 0) && (scaleMode <= 3)) {
                    int scaleX = (scaleMode & 1) + 1;
                    int scaleY = ((scaleMode & 2) >> 1) + 1;

                    // widthBytes and height are not checked here. Nothing compares them with
                    // bitmapDataBuffer.length, which must cover widthBytes * height bytes.
                    result = mESCPOS.AddBitmapImage(scaleY, scaleX, widthBytes, height, bitmapDataBuffer, returnedStream);
                    if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                        return result;
                    }
                    result = mESCPOS.PrintBitmapImage(returnedStream);
                    if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                        return result;
                    }
                    if (returnedStream.size() > 0) {
                        result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                    }
                } else {
                    result = ZebraPrinter.ZEBRA_E_INVALID_PARAMETER;
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintBitMapData result = " + result);

        return result;
    }

    /**
     * Feeds paper
     *
     * @param LineCount Feeds paper based on lines
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_FeedLines(int LineCount) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_FeedLines");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            // LineCount counts text lines, while ESCPOS_FeedPaper takes a length. Both print
            // buffered data before feeding.
            result = mESCPOS.PrintAndFeedLines(LineCount, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_FeedLines result = " + result);

        return result;
    }

    /**
     * Feeds paper
     *
     * @param Length Length of paper to feed
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_FeedPaper(int Length) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_FeedPaper");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.PrintAndFeedPaper(Length, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_FeedPaper result = " + result);

        return result;
    }

    /**
     * Defines a downloaded bitmap
     *
     * @param bitmap Image data in Bitmap format
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_DefineDownloadedImage(Bitmap bitmap) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineDownloadedImage");
        if (null == bitmap) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BITMAP;
        } else {
            if (null != mESCPOS) {
                returnedStream = new ByteArrayOutputStream();
                byte[] imageData = ZebraPrinterUtils.bitmapToBytes(bitmap);
                int widthBytes = (int) Math.ceil(bitmap.getWidth() / 8f);
                // The image is defined at scale 1x1 but not printed. Call
                // ESCPOS_PrintDownloadedImage to print it.
                result = mESCPOS.AddBitmapImage(1, 1, widthBytes, bitmap.getHeight(), imageData, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineDownloadedImage result = " + result);

        return result;
    }

    /**
     * Prints a downloaded bitmap
     *
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_PrintDownloadedImage() {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintDownloadedImage");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.PrintBitmapImage(returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintDownloadedImage result = " + result);

        return result;
    }

    /**
     * Defines an NV image
     *
     * @param bitmap Image data in Bitmap format
     * @param kc1    User defined image key word kc1
     * @param kc2    User defined image key word kc2
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_DefineNVImage(Bitmap bitmap, int kc1, int kc2) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineNVImage");
        if (null == bitmap) {
            result = ZebraPrinter.ZEBRA_E_INVALID_BITMAP;
        } else {
            if (null != mESCPOS) {
                returnedStream = new ByteArrayOutputStream();
                byte[] imageData = ZebraPrinterUtils.bitmapToBytes(bitmap);
                int widthBytes = (int) Math.ceil(bitmap.getWidth() / 8f);
                // The same kc1 and kc2 pair must be passed to ESCPOS_PrintNVImage to print this
                // image later.
                result = mESCPOS.AddNVBitmapImage(kc1, kc2, widthBytes, bitmap.getHeight(), imageData, returnedStream);
                if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineNVImage result = " + result);

        return result;
    }

    /**
     * Prints an NV image
     *
     * @param kc1 User defined image key word kc1
     * @param kc2 User defined image key word kc2
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_PrintNVImage(int kc1, int kc2) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintNVImage");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            // The last two arguments are fixed at 1 and cannot be set by callers.
            result = mESCPOS.PrintNVBitmapImage(kc1, kc2, 1, 1, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintNVImage result = " + result);

        return result;
    }

    /**
     * Deletes all NV images
     *
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_DeleteAllNVImage() {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DeleteAllNVImage");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.DelAllNVBitmapImage(returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DeleteAllNVImage result = " + result);

        return result;
    }

    /**
     * Starts or ends macro definition mode
     * The first call of this command will make the printer to enter
     * macro definition mode, where you can add your printing action to
     * the macro loop. The second call of this command will make the
     * printer exit macro defining mode.
     *
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_DefineMacro() {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineMacro");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            // The same command both starts and ends a definition, and no state is tracked here.
            // Whether the printer is inside a macro definition depends only on how many times this
            // has been called, so calls must come in pairs.
            result = mESCPOS.MacroDefinitionStartOrEnd(returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineMacro result = " + result);

        return result;
    }

    /**
     * Executes a macro
     *
     * @param macroTimes           Number of times the macro is executed
     * @param macroIntervalTime    Interval time between macro executions
     * @param macroTerminationMode Macro execution mode
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_ExecuteMacro(int macroTimes, int macroIntervalTime,
                                   int macroTerminationMode) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_ExecuteMacro");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.MacroDefinitionExecute(macroTimes, macroIntervalTime, macroTerminationMode, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_ExecuteMacro result = " + result);

        return result;
    }

    /**
     * Sets tab positions
     *
     * @param clearAll             Clear all HT set before
     * @param horizontalPosition   Horizontal position byte array, list of
     *                             tab stops set by HT command
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetTabPosition(boolean clearAll, byte[] horizontalPosition) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTabPosition");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            // Both branches pass clearAll through unchanged. horizontalPosition is not null-checked
            // here and goes to the builder as given.
            if (clearAll) {
                result = mESCPOS.SetHorizontalTabPosition(true, horizontalPosition, returnedStream);
            } else {
                result = mESCPOS.SetHorizontalTabPosition(false, horizontalPosition, returnedStream);
            }
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTabPosition result = " + result);

        return result;
    }

    /**
     * Sets absolute print position
     *
     * @param horizontalPosition The horizontal position in dots
     * @param verticalPosition   The vertical position in dots
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetAbsolutePrintPosition(int horizontalPosition, int verticalPosition) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetAbsolutePrintPosition");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            // Horizontal and vertical positions are sent in one write. The vertical part is a
            // page-mode command, so select page mode first for it to apply.
            result = mESCPOS.SetAbsolutePrintPosition(horizontalPosition, returnedStream);
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            // If this step fails, the horizontal command built above is discarded and not sent.
            result = mESCPOS.SetAbsVerticalPrintPositionInPageMode(verticalPosition, returnedStream);
            if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                return result;
            }
            if (returnedStream.size() > 0) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetAbsolutePrintPosition result = " + result);

        return result;
    }

    /**
     * Sets text line spaces
     *
     * @param height The height of line spacing in dots
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetTextLineSpace(int height) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextLineSpace");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetLineSpacing(height, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextLineSpace result = " + result);

        return result;
    }

    /**
     * Sets text right spaces
     *
     * @param width The width of text right spaces
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetTextRightSpace(int width) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextRightSpace");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetCharacterRightSpace(width, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextRightSpace result = " + result);

        return result;
    }

    /**
     * Sets print text style and character size using ESC commands.
     *
     * @param style Combination of TEXT_STYLE_BOLD, TEXT_STYLE_UNDERLINE and
     *              TEXT_STYLE_REVERSE, or TEXT_STYLE_DEFAULT
     * @param size  Character size, a TEXT_SIZE_*WIDTH value combined with a
     *              TEXT_SIZE_*HEIGHT value
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetTextStyle(int style, int size) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextStyle");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            // The accepted values are exactly the combinations of bits 2, 4 and 8: 0, 2, 4, 6, 8,
            // 10, 12 and 14. Any value with bit 0 or a higher bit set returns
            // ZEBRA_E_INVALID_PARAMETER. The check is equivalent to (style & ~TEXT_STYLE_ALL) ==
            // 0.
            if ((style == ZebraPrinter.TEXT_STYLE_DEFAULT) || (style == ZebraPrinter.TEXT_STYLE_BOLD)
                    || (style == ZebraPrinter.TEXT_STYLE_UNDERLINE) || (style == ZebraPrinter.TEXT_STYLE_REVERSE)
                    || (style == (ZebraPrinter.TEXT_STYLE_BOLD | ZebraPrinter.TEXT_STYLE_UNDERLINE))
                    || (style == (ZebraPrinter.TEXT_STYLE_BOLD | ZebraPrinter.TEXT_STYLE_REVERSE))
                    || (style == (ZebraPrinter.TEXT_STYLE_UNDERLINE | ZebraPrinter.TEXT_STYLE_REVERSE))
                    || (style == ZebraPrinter.TEXT_STYLE_ALL)) {
                // All three attributes are always sent, each on or off, so the style replaces the
                // previous one rather than adding to it. For example, style 10 (bold and reverse)
                // turns emphasis on, underline off and reverse on.
                result = mESCPOS.SetTextEmphasize(0 != (style & ZebraPrinter.TEXT_STYLE_BOLD), returnedStream);
                if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                    return result;
                }
                result = mESCPOS.SetTextUnderline((0 != (style & ZebraPrinter.TEXT_STYLE_UNDERLINE)), returnedStream);
                if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                    return result;
                }
                result = mESCPOS.SetTextReverse(0 != (style & ZebraPrinter.TEXT_STYLE_REVERSE), returnedStream);
                if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                    return result;
                }
                // size is not validated here. The width constant sits in the upper nibble and the
                // height in the lower; for example, TEXT_SIZE_2WIDTH | TEXT_SIZE_1HEIGHT = 0x21.
                result = mESCPOS.SetCharacterSize(size, returnedStream);
                if (result < ZebraPrinter.ZEBRA_E_SUCCESS) {
                    return result;
                }
                if (returnedStream.size() > 0) {
                    result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
                }
            } else {
                result = ZebraPrinter.ZEBRA_E_INVALID_PARAMETER;
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextStyle result = " + result);

        return result;
    }

    /**
     * Sets print text font
     *
     * @param fontName Font name
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetTextFont(int fontName) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextFont");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetCharacterFont(fontName, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextFont result = " + result);

        return result;
    }

    /**
     * Sets code page
     *
     * @param codePage Code page
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetCodePage(int codePage) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetCodePage");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetCharacterCodeTable(codePage, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetCodePage result = " + result);

        return result;
    }

    /**
     * Sets international character sets
     *
     * @param internationalSet International character set
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetInternationalCharacter(int internationalSet) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetInternationalCharacter");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetInternationalSet(internationalSet, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetInternationalCharacter result = " + result);

        return result;
    }

    /**
     * Sets media type
     *
     * @param type Media type
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetMediaType(int type) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetMediaType");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetMediaType(type, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetMediaType result = " + result);

        return result;
    }

    /**
     * Selects Standard print mode
     *
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SelectLineMode() {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SelectLineMode");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetStandardMode(returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SelectLineMode result = " + result);

        return result;
    }

    /**
     * Sets print alignment
     *
     * @param alignment Alignment type
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetAlignment(int alignment) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetAlignment");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetAlignment(alignment, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetAlignment result = " + result);

        return result;
    }

    /**
     * Sets left margin
     *
     * @param leftSpace Left margin
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetLeftMargin(int leftSpace) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetLeftMargin");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetLeftMargin(leftSpace, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetLeftMargin result = " + result);

        return result;
    }

    /**
     * Sets print width
     *
     * @param width Print width
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetPrintWidth(int width) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetPrintWidth");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetPrintWidth(width, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetPrintWidth result = " + result);

        return result;
    }

    /**
     * Selects page mode
     *
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SelectPageMode() {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SelectPageMode");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetPageMode(returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SelectPageMode result = " + result);

        return result;
    }

    /**
     * Sets printing area
     *
     * @param xStart X offset in dots
     * @param yStart Y offset in dots
     * @param width  Area width in dots
     * @param height Area height in dots
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetArea4PageMode(int xStart, int yStart, int width, int height) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetArea4PageMode");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            // The area and direction settings apply in page mode. Call ESCPOS_SelectPageMode first
            // and ESCPOS_Print4PageMode to print and return to standard mode.
            result = mESCPOS.SetPrintAreaInPageMode(xStart, yStart, width, height, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetArea4PageMode result = " + result);

        return result;
    }

    /**
     * Sets printing direction on printing area
     *
     * @param direction Printing direction
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_SetDirection4PageMode(int direction) {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetDirection4PageMode");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            result = mESCPOS.SetPrintDirInPageMode(direction, returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetDirection4PageMode result = " + result);

        return result;
    }

    /**
     * Prints and exits pagemode
     *
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int ESCPOS_Print4PageMode() {
        int result;
        ByteArrayOutputStream returnedStream = null;

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_Print4PageMode");
        if (null != mESCPOS) {
            returnedStream = new ByteArrayOutputStream();
            // Printing and the return to standard mode are one command. The page-mode settings
            // above must be sent again before the next page.
            result = mESCPOS.PrintAndReturnStandardMode(returnedStream);
            if (ZebraPrinter.ZEBRA_E_SUCCESS == result) {
                result = mPrinterBase.PrinterWrite(returnedStream.toByteArray());
            }
        } else {
            result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
        }
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_Print4PageMode result = " + result);

        return result;
    }

    // SGD commands

    /**
     * Gets SGD data
     *
     * @param sgdCmd   SGD command
     * @param getValue The data get from printer
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int SGD_GetVar(String sgdCmd, StringBuffer getValue) {
        int result;
        ZebraPrinterUtils.LogStr(TAG, "SGD_GetVar");
        // sgdCmd must be non-null. isEmpty is called on it directly, so null throws
        // NullPointerException instead of returning ZEBRA_E_INVALID_PARAMETER. A null getValue is
        // rejected.
        if (sgdCmd.isEmpty() || (null == getValue)) {
            result = ZebraPrinter.ZEBRA_E_INVALID_PARAMETER;
        } else {
            // SGD calls hand mPrinterBase to mSGD, which does the exchange itself. Nothing is
            // written from here, and the value comes back through getValue.
            if ((null != mSGD) && (null != mPrinterBase)) {
                result = mSGD.GetVar(mPrinterBase, sgdCmd, getValue);
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "SGD_GetVar result = " + result);

        return result;
    }

    /**
     * Sets SGD data
     *
     * @param sgdCmd SGD command
     * @param setValue The data set to printer
     * @return ZEBRA_E_SUCCESS or a ZEBRA_E_* error code
     */
    public static int SGD_SetVar(String sgdCmd, String setValue) {
        int result;
        ZebraPrinterUtils.LogStr(TAG, "SGD_SetVar");
        // Both strings must be non-null for the same reason. An empty setValue is rejected, so
        // this method cannot set a variable to an empty string.
        if (sgdCmd.isEmpty() || setValue.isEmpty()) {
            result = ZebraPrinter.ZEBRA_E_INVALID_PARAMETER;
        } else {
            if ((null != mSGD) && (null != mPrinterBase)) {
                result = mSGD.SetVar(mPrinterBase, sgdCmd, setValue);
            } else {
                result = ZebraPrinter.ZEBRA_E_NO_PRINTER_OPENED;
            }
        }
        ZebraPrinterUtils.LogStr(TAG, "SGD_SetVar result = " + result);

        return result;
    }
}
