package com.zebra.printer.sdk.language;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.zebra.printer.sdk.utils.ZebraPrinterUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import static com.zebra.printer.sdk.ZebraPrinter.ALIGNMENT_CENTRE;
import static com.zebra.printer.sdk.ZebraPrinter.ALIGNMENT_LEFT;
import static com.zebra.printer.sdk.ZebraPrinter.ALIGNMENT_RIGHT;
import static com.zebra.printer.sdk.ZebraPrinter.CPCL_ROTATION0;
import static com.zebra.printer.sdk.ZebraPrinter.CPCL_ROTATION180;
import static com.zebra.printer.sdk.ZebraPrinter.CPCL_ROTATION270;
import static com.zebra.printer.sdk.ZebraPrinter.CPCL_ROTATION90;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_INVALID_PARAMETER;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_WRITE_FAILED;

/**
 * Builds CPCL command text into a ByteArrayOutputStream that the caller supplies. Nothing is sent
 * to a printer here. Every method returns 0 on success, -20001 when an argument is out of range,
 * and -10005 when the write throws. Page mode, encoding and unit are static fields, so all CPCL
 * instances share them. Building two pages at once through different instances therefore mixes
 * their state.
 */
public class CPCL {
    /**
     * CPCL Constructor
     */
    public CPCL() {
    }

    // true between CreateLabel and Print; outside a page, commands are sent with the "! U1" prefix
    private static boolean mPageMode = false;
    /**
     * 0 means ASCII, 1 UTF-8, 2 GB18030. It is set only by Encoding and read when AddText and
     * AddText4LineMode encode their bytes.
     */
    private static int mEncodingType = 0;
    /**
     * 0 means dots, 1 inches, 2 centimeters, 3 millimeters. It is set only by SetUnit and read by
     * PreFeed and PostFeed to convert lengths into dots for their range checks.
     */
    private static int mUnitType = 0;

    /**
     * Define Barcode Type
     */
    private static final String[] barcodeTypes = new String[]{
            "UPCA",                        //UPC-A
            "UPCE",                        //UPC-E
            "EAN13",                    //EAN13
            "EAN8",                        //EAN8
            "39",                        //Code39
            "I2OF5",                    //Interleaved 2 of 5
            "CODABAR",                    //CODABAR
            "93",                        //Code93
            "128",                        //Code128, Subset auto-switching
            "UPCA2",                    //UPC-A 2 digit add-on
            "UPCA5",                    //UPC-A 5 digit add-on
            "UPCE2",                    //UPC-E 2 digit add-on
            "UPCE5",                    //UPC-E 5 digit add-on
            "EAN132",                    //EAN-13 2 digit add-on
            "EAN135",                    //EAN-13 5 digit add-on
            "EAN82",                    //EAN-8  2 digit add-on
            "EAN85",                    //EAN-8  5 digit add-on
            "UCCEAN128",                //UCC/EAN128
    };

    /**
     * Define QR Code ECC 4 level
     */
    private static final String[] QRcodeECCLevel = new String[]{
            "L", /* level : L(7%);  M(15%);  Q(25%); H(30%); */
            "M",
            "Q",
            "H",
    };

    /**
     * Define Data Matrix ECC levels
     * 0 - Intelligent
     * 50, 80, 100, 140 - ECC050 to ECC140
     * 200 - ECC200
     */
    private static final String[] DataMatrixECCLevel = new String[]{
            "0",
            "50",
            "80",
            "100",
            "140",
            "200",
    };

    /**
     * {@code Create a CPCL page flow or label flow}
     *
     * @param offset               label offset
     * @param horizontal           Horizontal label print location
     * @param vertical             Vertical label print location
     * @param height               page height
     * @param quantity             the print quantity
     * @param outByte              {@link ByteArrayOutputStream} for returns the command
     * @return result of adding create label CPCL page or label command, 0 for correct.
     */
    @SuppressLint("DefaultLocale")
    public int CreateLabel(int offset, int horizontal, int vertical, int height, int quantity, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        // The do/while(false) block gives the method a single exit point. Each break skips the
        // remaining steps and goes straight to return result.
        do {
            // Accepted ranges are offset 0-65535, height 1-65535 and quantity 1-1024. On failure
            // nothing is written and page mode is left unchanged.
            if ((offset < 0) || (offset > 65535) || (height < 1) || (height > 65535) || (quantity < 1) || (quantity > 1024)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;
            // Page mode is switched on before the header is written. It stays on if the write
            // fails, so later commands omit the "! U1" prefix until Print clears it.
            mPageMode = true;

            // The header has the form "! offset horizontal vertical height quantity". For example,
            // (0, 200, 200, 400, 1) produces "! 0 200 200 400 1\r\n". horizontal and vertical are
            // written without any range check.
            strTmp = String.format("! %d %d %d %d %d\r\n", offset, horizontal, vertical, height, quantity);
            try {
                // OutputStream.write(byte[]) declares IOException. This catch maps it to -10005
                // and leaves the page-mode flag already set.
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code SET A CPCL PAGE WIDTH}
     *
     * @param width   CPCL Page Width
     * @param outByte the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetPageWidth(int width, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            // A width of 0 is accepted, and values above 65535 are rejected.
            if ((width < 0) || (width > 65535)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                strTmp = String.format("PAGE-WIDTH %d\r\n", width);
            } else {
                strTmp = String.format("! U1 PAGE-WIDTH %d\r\n", width);
            }

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code SET A ENCODING IN CPCL PAGE}
     *
     * @param type    CPCL Encoding Type: 0 ASCII, 1 UTF-8, 2 GB18030
     * @param outByte the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    public int Encoding(int type, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;
        String strTmp = null;

        if (mPageMode) {
            switch (type) {
                case 0:
                    mEncodingType = 0;
                    strTmp = "ENCODING ASCII\r\n";

                    break;
                case 1:
                    mEncodingType = 1;
                    strTmp = "ENCODING UTF-8\r\n";

                    break;

                case 2:
                    mEncodingType = 2;
                    strTmp = "ENCODING GB18030\r\n";

                    break;

                default:
                    result = ZEBRA_E_INVALID_PARAMETER;
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    mEncodingType = 0;
                    strTmp = "! U1 ENCODING ASCII\r\n";

                    break;
                case 1:
                    mEncodingType = 1;
                    strTmp = "! U1 ENCODING UTF-8\r\n";

                    break;

                case 2:
                    mEncodingType = 2;
                    strTmp = "! U1 ENCODING GB18030\r\n";

                    break;

                default:
                    result = ZEBRA_E_INVALID_PARAMETER;
                    break;
            }
        }

        // The encoding state is updated in the switch before the write. If the write then fails,
        // later text is still encoded with the new charset. An invalid type writes nothing and
        // leaves the state unchanged.
        if (0 == result) {
            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
            }
        }
        return result;
    }

    /**
     * {@code ADD BARCODE TEXT COMMAND IN CPCL PAGE}
     *
     * @param enable                Whether to enable or disable
     * @param font                  Text font number, 0-7
     * @param fontSize              Text font size
     * @param offset                Text has offset
     * @param outByte               the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetBarcodeText(boolean enable, int font, int fontSize, int offset,
                              @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            // fontSize is not range-checked. The OFF form ignores font, fontSize and offset, but
            // they are still validated, so an invalid font rejects even a disable request.
            if ((font > 7) || (font < 0) || (offset > 999) || (offset < 0)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                if (enable) {
                    strTmp = String.format("BARCODE-TEXT %d %d %d\r\n", font, fontSize, offset);
                } else {
                    strTmp = "BARCODE-TEXT OFF\r\n";
                }
            } else {
                if (enable) {
                    strTmp = String.format("! U1 BARCODE-TEXT %d %d %d\r\n", font, fontSize, offset);
                } else {
                    strTmp = "! U1 BARCODE-TEXT OFF\r\n";
                }
            }

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code ADD TEXT IN CPCL PAGE}
     *
     * @param fontType              Font name
     * @param size                  Font size
     * @param xPos                  Text has offset on x orientation
     * @param yPos                  Text has offset on y orientation
     * @param Rotation              Text rotation,only valid at 0-3
     * @param textData              String of text is added
     * @param outByte               the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int AddText(String fontType, int size, int xPos, int yPos, int Rotation, @NonNull String textData,
                       @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            // A null fontType throws NullPointerException at isEmpty() instead of returning
            // -20001. An empty name is rejected.
            if ((Rotation < 0) || (Rotation > 3) || (xPos < 0) || (xPos > 65535) || (yPos < 0) || (yPos > 65535)
                    || (fontType.isEmpty())) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            // Outside page mode, AddText writes nothing and returns 0 even though the arguments
            // passed validation. Text can only be placed between CreateLabel and Print.
            if (mPageMode) {
                String textRotation = "TEXT";
                String strTmp = null;

                // Rotation has already been limited to 0-3, so every value maps to one of the four
                // TEXT commands. The default branch keeps "TEXT".
                switch (Rotation) {
                    case CPCL_ROTATION0:
                        textRotation = "TEXT";
                        break;
                    case CPCL_ROTATION90:
                        textRotation = "TEXT90";
                        break;
                    case CPCL_ROTATION180:
                        textRotation = "TEXT180";
                        break;
                    case CPCL_ROTATION270:
                        textRotation = "TEXT270";
                        break;
                    default:
                        break;
                }

                // The whole line, including the command word and font name, is encoded with the
                // current encoding, not only textData. With ASCII, String.getBytes replaces
                // characters outside that charset with '?'.
                strTmp = String.format("%s %s %d %d %d %s\r\n", textRotation, fontType, size, xPos, yPos, textData);
                try {
                    byte[] byteTmp = null;
                    // Only 1 (UTF-8) and 2 (GB18030) select another charset. Every other value
                    // falls back to US-ASCII. mEncodingType changes only through Encoding, so an
                    // ENCODING command sent any other way does not change how text is encoded
                    // here.
                    if (mEncodingType == 1) {
                        byteTmp = strTmp.getBytes(StandardCharsets.UTF_8);
                    } else if (mEncodingType == 2) {
                        byteTmp = strTmp.getBytes("GB18030");
                    } else {
                        byteTmp = strTmp.getBytes(StandardCharsets.US_ASCII);
                    }

                    try {
                        outByte.write(byteTmp);
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = ZEBRA_E_WRITE_FAILED;
                        break;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        } while (false);

        return result;
    }

    /**
     * {@code ADD BARCODE IN CPCL PAGE}
     *
     * @param type          Barcode type
     * @param width         Barcode element width
     * @param ratio         Barcode ratio, only valid at 0-4 or 20-30
     * @param height        Barcode height
     * @param xCoordinate   Barcode has offset on x orientation
     * @param yCoordinate   Barcode has offset on y orientation
     * @param rotation      Barcode rotation
     * @param barcodeData   Barcode data
     * @param outByte       the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int AddBarcode(int type, int width, int ratio, int height, int xCoordinate, int yCoordinate, int rotation,
                          @NonNull byte[] barcodeData, @NonNull ByteArrayOutputStream outByte) {
        int result;

        do {
            // type indexes barcodeTypes, so 0 sends "UPCA" and 17 sends "UCCEAN128". Reordering
            // that array changes what every caller's number means. ratio accepts 0-4 and 20-30,
            // and rejects 5-19 and anything above 30. A height of 0 passes.
            if ((type >= barcodeTypes.length) || (type < 0) || (rotation > 1) || (rotation < 0)
                    || (width < 1) || (width > 65535) || (height < 0) || (height > 65535)
                    || (xCoordinate < 0) || (xCoordinate > 65535) || (yCoordinate < 0) || (yCoordinate > 65535)
                    || (ratio < 0) || ((ratio > 4) && (ratio < 20)) || (ratio > 30)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            // The data is checked against the selected type before anything is written. Any
            // nonzero result from ZebraPrinterUtils.BarcodeDataVerify is returned unchanged, and
            // the stream is left untouched.
            result = ZebraPrinterUtils.BarcodeDataVerify(type, barcodeData, true);
            if (0 != result) {
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                if (rotation == 0) {
                    // The element width is sent minus one, so a width of 1 goes out as 0 and a
                    // width of 3 as 2. The header ends with a space because the data bytes follow
                    // on the same line, then a CRLF closes it.
                    strTmp = String.format("BARCODE %s %d %d %d %d %d ",
                            barcodeTypes[type], (width - 1), ratio, height, xCoordinate, yCoordinate);
                } else {
                    strTmp = String.format("VBARCODE %s %d %d %d %d %d ",
                            barcodeTypes[type], (width - 1), ratio, height, xCoordinate, yCoordinate);
                }
            } else {
                // Outside page mode, rotation is accepted but BARCODE is always used, never
                // VBARCODE.
                strTmp = String.format("! U1 BARCODE %s %d %d %d %d %d ",
                        barcodeTypes[type], (width - 1), ratio, height, xCoordinate, yCoordinate);
            }

            try {
                outByte.write(strTmp.getBytes());
                outByte.write(barcodeData);
                outByte.write("\r\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code ADD AN INVERSE OR NORMAL LINE IN CPCL PAGE}
     *
     * @param startX        starting position of a line on x orientation,only valid at 0-65535
     * @param startY        starting position of a line on y orientation,only valid at 0-65535
     * @param endX          end position of a line on x orientation,only valid at 0-65535
     * @param endY          end position of a line on y orientation,only valid at 0-65535
     * @param thickness     thickness of a line
     * @param inverse       whether to use inverse; {@code true} means use inverse and {@code false} means not
     * @param outByte       the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int AddLine(int startX, int startY, int endX, int endY, int thickness, boolean inverse,
                       @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((startX < 0) || (startX > 65535) ||
                    (startY < 0) || (startY > 65535) ||
                    (endX < 0) || (endX > 65535) ||
                    (endY < 0) || (endY > 65535) ||
                    (thickness < 1) || (thickness > 65535)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            // Lines are written only in page mode. Outside page mode the call returns 0 and writes
            // nothing. Thickness is sent minus one, so 1 goes out as 0 and 3 as 2.
            if (mPageMode) {
                if (inverse) {
                    strTmp = String.format("INVERSE-LINE %d %d %d %d %d\r\n", startX, startY, endX, endY,
                            thickness - 1);
                } else {
                    strTmp = String.format("LINE %d %d %d %d %d\r\n", startX, startY, endX, endY, thickness - 1);
                }
                try {
                    outByte.write(strTmp.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                    result = ZEBRA_E_WRITE_FAILED;
                    break;
                }
            }
        } while (false);

        return result;
    }

    /**
     * {@code Add a rectangular box with specified thickness in CPCL page}
     *
     * @param startX        starting position of the rectangular box on x orientation,only valid at 0-65535
     * @param startY        starting position of the rectangular box on y orientation,only valid at 0-65535
     * @param endX          end position of the rectangular box on x orientation,only valid at 0-65535
     * @param endY          end position of the rectangular box on y orientation,only valid at 0-65535
     * @param thickness     thickness of a line
     * @param outByte       the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int AddBox(int startX, int startY, int endX, int endY, int thickness,
                      @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((startX < 0) || (startX > 65535) ||
                    (startY < 0) || (startY > 65535) ||
                    (endX < 0) || (endX > 65535) ||
                    (endY < 0) || (endY > 65535) ||
                    (thickness < 1) || (thickness > 65535)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            // Boxes are written only in page mode. Outside page mode the call returns 0 and writes
            // nothing. Thickness is sent minus one, so 1 goes out as 0.
            if (mPageMode) {
                strTmp = String.format("BOX %d %d %d %d %d\r\n", startX, startY, endX, endY, thickness - 1);
                try {
                    outByte.write(strTmp.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                    result = ZEBRA_E_WRITE_FAILED;
                    break;
                }
            }
        } while (false);

        return result;
    }

    /**
     * {@code ADD A PDF417 BAR CODE IN CPCL PAGE}
     *
     * @param xPos          The starting x origin position,only valid at 0-65535
     * @param yPos          The starting y origin position,only valid at 0-65535
     * @param xDots         The width of module elements in dots, only valid at 1-32
     * @param yDots         The length of a PDF417 row in dots, only valid at 1-32
     * @param columns       The columns of PDF417,only valid at 1-30
     * @param rows          The rows of PDF417,only valid at 0-90
     * @param eccLevel      ECC level 0-8,only valid at 0-8
     * @param rotation      A barcode rotation value of 0 produces bars that are perpendicular with respect to the length of the label
     * @param PDF417data    The data used to form the bar code
     * @param outByte       the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int AddPDF417(int xPos, int yPos, int xDots, int yDots, int columns, int rows, int eccLevel, int rotation,
                         @NonNull byte[] PDF417data, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((xPos < 0) || (xPos > 65535) || (yPos < 0) || (yPos > 65535)
                    || (xDots > 32) || (xDots < 1) || (yDots > 32) || (yDots < 1)
                    || (columns > 30) || (columns < 1) || (rows > 90) || (rows < 0)
                    || (eccLevel > 8) || (eccLevel < 0) || (rotation > 1) || (rotation < 0)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                if (rotation == 0) {
                    strTmp = String.format("BARCODE PDF-417 %d %d XD %d YD %d C %d R %d S %d\r\n",
                            xPos, yPos, xDots, yDots, columns, rows, eccLevel);
                } else {
                    strTmp = String.format("VBARCODE PDF-417 %d %d XD %d YD %d C %d R %d S %d\r\n",
                            xPos, yPos, xDots, yDots, columns, rows, eccLevel);
                }
            } else {
                // Outside page mode, rotation is accepted but BARCODE is always used, never
                // VBARCODE.
                strTmp = String.format("! U1 BARCODE PDF-417 %d %d XD %d YD %d C %d R %d S %d\r\n",
                        xPos, yPos, xDots, yDots, columns, rows, eccLevel);
            }

            try {
                outByte.write(strTmp.getBytes());
                outByte.write(PDF417data);
                // The data sits on its own line(s) after the CRLF-terminated header. A CRLF
                // followed by ENDPDF closes the block. rows may be 0, and eccLevel goes out as the
                // S value unchanged.
                outByte.write("\r\nENDPDF\r\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code ADD A QR BAR CODE IN CPCL PAGE}
     *
     * @param xPos          The starting x origin position of the bar code,only valid at 0-65535
     * @param yPos          The starting y origin position of the bar code,only valid at 0-65535
     * @param model         the model of QR Code; 1:Model 1; 2:Model 2
     * @param unitWidth     The width of a single QR module, only valid at 1-32
     * @param eccLevel      The ECC level index:
     *                          0 - L(7%):  recover 7% of data
     *                          1 - M(15%): recover 15% of data
     *                          2 - Q(25%): recover 25% of data
     *                          3 - H(30%): recover 30% of data
     * @param rotation      A barcode rotation value of 0 produces bars that are perpendicular with respect to the length of the label
     * @param QRCodedata    The data used to form the bar code
     * @param outByte       the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int AddQRCode(int xPos, int yPos, int model, int unitWidth, int eccLevel, int rotation,
                         @NonNull byte[] QRCodedata, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            // eccLevel is an index 0-3 into QRcodeECCLevel (L, M, Q, H), not a percentage. model
            // must be 1 or 2 and unitWidth 1-32.
            if ((xPos < 0) || (xPos > 65535) || (yPos < 0) || (yPos > 65535)
                    || (model < 1) || (model > 2) || (unitWidth < 1) || (unitWidth > 32)
                    || (eccLevel >= QRcodeECCLevel.length) || (eccLevel < 0) || (rotation > 1) || (rotation < 0)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                if (rotation == 0) {
                    // Unlike the other barcodes, this header ends in the middle of a line. After
                    // the CRLF come the ECC letter, "M,B" and the byte count padded to at least
                    // four digits, then the data with no separator. For example, eccLevel 2 with
                    // 37 data bytes gives "QM,B0037" followed by the data. The count is
                    // QRCodedata.length, so it always equals the number of bytes written next.
                    strTmp = String.format("BARCODE QR %d %d M %d U %d\r\n%sM,B%04d",
                            xPos, yPos, model, unitWidth, QRcodeECCLevel[eccLevel], QRCodedata.length);
                } else {
                    strTmp = String.format("VBARCODE QR %d %d M %d U %d\r\n%sM,B%04d",
                            xPos, yPos, model, unitWidth, QRcodeECCLevel[eccLevel], QRCodedata.length);
                }
            } else {
                // Outside page mode, rotation is accepted but BARCODE is always used, never
                // VBARCODE.
                strTmp = String.format("! U1 BARCODE QR %d %d M %d U %d\r\n%sM,B%04d",
                        xPos, yPos, model, unitWidth, QRcodeECCLevel[eccLevel], QRCodedata.length);
            }

            try {
                outByte.write(strTmp.getBytes());
                outByte.write(QRCodedata);
                outByte.write("\r\nENDQR\r\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code AddDataMatrix IN CPCL PAGE}
     *
     * @param xPos        the x of the barcode
     * @param yPos        the y of the barcode
     * @param scale       the element width of data matrix, only valid at 5-20
     * @param eccLevel    the ECC level index of data matrix:
     *                        0: Intelligent
     *                        1: ECC050
     *                        2: ECC080
     *                        3: ECC100
     *                        4: ECC140
     *                        5: ECC200
     * @param rows        the rows of data matrix
     * @param rotation      the direction of barcode;
     *                          0       the barcode will be horizontal;
     *                          1       the barcode will be vertical.
     * @param data        the data of the barcode
     * @param outByte   {@link ByteArrayOutputStream} to be returned
     *
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int AddDataMatrix(int xPos, int yPos, int scale, int eccLevel, int rows, int rotation, @NonNull byte[] data,
                             @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            // rows is only checked for being non-negative, with no upper limit. scale must be
            // 5-20. Unlike most other methods, there is no check on the data length.
            if ((xPos < 0)|| (xPos > 65535) || (yPos < 0) || (yPos > 65535)
                    || (rows < 0) || (scale < 5) || (scale > 20)
                    || (eccLevel >= DataMatrixECCLevel.length) || (eccLevel < 0) || (rotation > 1) || (rotation < 0)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                if (rotation == 0) {
                    // The single rows value is used for both the C and R fields, and F is always
                    // 6. eccLevel is an index into DataMatrixECCLevel, so 3 sends "S 100" and 0
                    // sends "S 0".
                    strTmp = String.format("BARCODE DATAMATRIX %d %d H %d S %s C %d R %d F %d\r\n",
                            xPos, yPos, scale, DataMatrixECCLevel[eccLevel], rows, rows, 6);
                } else {
                    strTmp = String.format("VBARCODE DATAMATRIX %d %d H %d S %s C %d R %d F %d\r\n",
                            xPos, yPos, scale, DataMatrixECCLevel[eccLevel], rows, rows, 6);
                }
            } else {
                // Outside page mode, rotation is accepted but BARCODE is always used, never
                // VBARCODE.
                strTmp = String.format("! U1 BARCODE DATAMATRIX %d %d H %d S %s C %d R %d F %d\r\n",
                        xPos, yPos, scale, DataMatrixECCLevel[eccLevel], rows, rows, 6);
            }

            try {
                outByte.write(strTmp.getBytes());
                outByte.write(data);
                outByte.write("\r\nENDDATAMATRIX\r\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code ADD A BITMAP IMAGE TO CPCL PAGE/LABEL}
     *
     * @param xPos          Specifies the starting x origin position of the image,only valid at 0-65535
     * @param yPos          Specifies the starting y origin position of the image,only valid at 0-65535
     * @param widthBytes    the width of image in bytes, only valid at 1-999
     * @param height        the height of image in pixels
     * @param rotation      Rotation of picture;
     *                          0             the image will be horizontal;
     *                          1             the image will be vertical.
     * @param data          Compressed image data
     * @param outByte       the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int AddBitmapImage(int xPos, int yPos, int widthBytes, int height, int rotation,
                              @NonNull byte[] data, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((xPos < 0) || (xPos > 65535) || (yPos < 0) || (yPos > 65535) || (rotation < 0) || (rotation > 1)
                    || (widthBytes < 1) || (widthBytes > 999) || (height < 1) || (height > 65535)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                if (rotation == 0) {
                    // The fields go out as width, height, x, y, which is not the order of the
                    // method parameters. The header ends with a space, and the image bytes follow
                    // directly, closed by a CRLF.
                    strTmp = String.format("COMPRESSED-GRAPHICS %d %d %d %d ", widthBytes, height, xPos, yPos);
                } else {
                    strTmp = String.format("VCOMPRESSED-GRAPHICS %d %d %d %d ", widthBytes, height, xPos, yPos);
                }
            } else {
                // Outside page mode, rotation is accepted but COMPRESSED-GRAPHICS is always used,
                // never VCOMPRESSED-GRAPHICS.
                strTmp = String.format("! U1 COMPRESSED-GRAPHICS %d %d %d %d ", widthBytes, height, xPos, yPos);
            }

            try {
                outByte.write(strTmp.getBytes());
                outByte.write(data);
                outByte.write("\r\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code FORM/PRINT THE PAGE}
     *
     * @param outByte the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    public int Form(@NonNull ByteArrayOutputStream outByte) {
        int result = 0;
        // FORM is written in both modes, prefixed only outside page mode. It does not leave page
        // mode; only Print clears it.
        String strTmp = "! U1 FORM\r\n";

        if (mPageMode) {
            strTmp = "FORM\r\n";
        }

        try {
            outByte.write(strTmp.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            result = ZEBRA_E_WRITE_FAILED;
        }
        return result;
    }

    /**
     * {@code FEED LABEL/FORM BEFORE CURRENT CPCL  PAGE }
     *
     * @param length  feed label length in the current unit,only valid at -4000-4000 dots
     * @param outByte the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int PreFeed(int length, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            int distanceInDots = 0;

            // The factors are 203 dots per inch, 80 per centimeter and 8 per millimeter. mUnitType
            // only ever holds 0-3, because SetUnit rejects other values before storing. The
            // default branch would leave the distance at 0, which always passes the check.
            switch (mUnitType) {
                case 0:
                    distanceInDots = length;
                    break;

                case 1:
                    distanceInDots = length * 203;
                    break;

                case 2:
                    distanceInDots = length * 80;
                    break;

                case 3:
                    distanceInDots = length * 8;
                    break;

                default:
                    break;

            }

            // The range check uses the length converted to dots, but the command sends the
            // unconverted length in the current unit. In inches, 19 gives 3857 dots and passes,
            // while 20 gives 4060 and is rejected. In centimeters the largest accepted value is 50
            // (4000 dots). In millimeters it is 500.
            if ((distanceInDots < -4000) || (distanceInDots > 4000)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                strTmp = String.format("PREFEED %d\r\n", length);
            } else {
                strTmp = String.format("! U1 PREFEED %d\r\n", length);
            }

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code FEED LABEL/FORM AFTER CURRENT CPCL PAGE }
     *
     * @param length  feed label length in the current unit,only valid at -4000-4000 dots
     * @param outByte the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int PostFeed(int length, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            int distanceInDots = 0;

            switch (mUnitType) {
                case 0:
                    distanceInDots = length;
                    break;

                case 1:
                    distanceInDots = length * 203;
                    break;

                case 2:
                    distanceInDots = length * 80;
                    break;

                case 3:
                    distanceInDots = length * 8;
                    break;

                default:
                    break;

            }

            // Same rule as PreFeed: the check runs on the dot count, but the command carries the
            // length in the current unit. In inches, 19 passes and 20 (4060 dots) is rejected.
            if ((distanceInDots < -4000) || (distanceInDots > 4000)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                strTmp = String.format("POSTFEED %d\r\n", length);
            } else {
                strTmp = String.format("! U1 POSTFEED %d\r\n", length);
            }

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code PRINT A CPCL PAGE AND LEAVE PAGE MODE}
     *
     * @param outByte the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    public int Print(@NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        // Outside page mode, Print writes nothing and returns 0.
        if (mPageMode) {
            String strTmp = "PRINT\r\n";

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
            }
        }

        // Page mode is cleared unconditionally: when no page was open, and also when the PRINT
        // write failed. Every command after this gets the "! U1" prefix until the next
        // CreateLabel.
        mPageMode = false;

        return result;
    }

    /**
     * {@code SET A CPCL Unit Type}
     *
     * @param unit    CPCL Unit Type:
     *                     0 dots
     *                     1 inches
     *                     2 centimeters
     *                     3 millimeters
     * @param outByte the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    public int SetUnit(int unit, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((unit < 0) || (unit > 3)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            // The unit is stored before the write, so a failed write still changes it. Later
            // PreFeed and PostFeed calls convert their length using this unit.
            mUnitType = unit;

            String strTmp = null;

            if (mPageMode) {
                switch (unit) {
                    case 0:
                        strTmp = "IN-DOTS\r\n";
                        break;
                    case 1:
                        strTmp = "IN-INCHES\r\n";
                        break;
                    case 2:
                        strTmp = "IN-CENTIMETERS\r\n";
                        break;
                    case 3:
                        strTmp = "IN-MILLIMETERS\r\n";
                        break;
                    default:
                        break;
                }
            } else {
                switch (unit) {
                    case 0:
                        strTmp = "! U1 IN-DOTS\r\n";
                        break;
                    case 1:
                        strTmp = "! U1 IN-INCHES\r\n";
                        break;
                    case 2:
                        strTmp = "! U1 IN-CENTIMETERS\r\n";
                        break;
                    case 3:
                        strTmp = "! U1 IN-MILLIMETERS\r\n";
                        break;
                    default:
                        break;
                }
            }

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code SET A CPCL Print Speed}
     *
     * @param speed   CPCL Print Speed,only valid at 0-5
     * @param outByte the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetSpeed(int speed, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((speed > 5) || (speed < 0)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                strTmp = String.format("SPEED %d\r\n", speed);
            } else {
                strTmp = String.format("! U1 SPEED %d\r\n", speed);
            }

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code SET A CPCL Print Tone(Density)}
     *
     * @param density CPCL Print Tone(Density),only valid at -100-200
     * @param outByte the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetDensity(int density, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((density > 200) || (density < -100)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                strTmp = String.format("TONE %d\r\n", density);
            } else {
                strTmp = String.format("! U1 TONE %d\r\n", density);
            }

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;

    }

    /**
     * {@code SET A CPCL Print Alignment}
     *
     * @param alignment   CPCL Print Alignment,only valid at 0-2 (left, center, right)
     * @param outByte     the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    public int SetAlignment(int alignment, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {

            if ((alignment < 0) || (alignment > 2)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                switch (alignment) {
                    case ALIGNMENT_LEFT:
                        strTmp = "LEFT\r\n";
                        break;
                    case ALIGNMENT_CENTRE:
                        strTmp = "CENTER\r\n";
                        break;
                    case ALIGNMENT_RIGHT:
                        strTmp = "RIGHT\r\n";
                        break;
                    default:
                        break;
                }
            } else {
                switch (alignment) {
                    case ALIGNMENT_LEFT:
                        strTmp = "! U1 LEFT\r\n";
                        break;
                    case ALIGNMENT_CENTRE:
                        strTmp = "! U1 CENTER\r\n";
                        break;
                    case ALIGNMENT_RIGHT:
                        strTmp = "! U1 RIGHT\r\n";
                        break;
                    default:
                        break;
                }
            }

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code SET A CPCL String Data Print In Current Line}
     *
     * @param textData       The string of text data for setting
     * @param outByte        the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    public int AddText4LineMode(@NonNull String textData, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        // No "! U1" prefix and no line terminator are added, and page mode is not consulted. The
        // bytes go out exactly as encoded, so any CRLF the printer needs must already be in
        // textData.
        try {
            byte[] byteTmp;

            // Same charset choice as AddText: 1 is UTF-8, 2 is GB18030, and anything else is
            // US-ASCII with unmappable characters replaced by '?'.
            if (mEncodingType == 1) {
                byteTmp = textData.getBytes(StandardCharsets.UTF_8);
            } else if (mEncodingType == 2) {
                byteTmp = textData.getBytes("GB18030");
            } else {
                byteTmp = textData.getBytes(StandardCharsets.US_ASCII);
            }

            try {
                outByte.write(byteTmp);
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
            }
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * {@code Sets a new left margin in CPCL page.}
     *
     * @param margin       New margin position,only valid at 0-999
     * @param outByte        the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetLeftMargin4LineMode(int margin, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((margin < 0) || (margin > 999)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            // Line-mode commands always carry the "! U1" prefix, even when page mode is on.
            String strTmp = String.format("! U1 LMARGIN %d\r\n", margin);

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code Sets the line spacing between multiple print lines in CPCL page.}
     *
     * @param height       The distance in dots which the printer will feed
     *                         when printing a new line of Characters,only valid at 0-32767.
     * @param outByte        the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetLineSpace4LineMode(int height, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((height < 0) || (height > 32767)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            // Always prefixed with "! U1", even when page mode is on. The accepted range is
            // 0-32767.
            String strTmp = String.format("! U1 SETLF %d\r\n", height);

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code Sets the font used in line mode.}
     *
     * @param fontType     Font name.
     * @param size         Font width multiplier,only valid at 0-65535.
     * @param height       Define the height of the character in dot rows,only valid at 0-65535.
     * @param outByte        the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetFont4LineMode(String fontType, int size, int height, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((size < 0) || (size > 65535) || (height < 0) || (height > 65535)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            // fontType goes out as given. Unlike AddText, an empty name is not rejected here.
            // Always prefixed with "! U1", even when page mode is on.
            String strTmp = String.format("! U1 SETLP %s %d %d\r\n", fontType, size, height);

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code Specifies the position relative to the accumulated Origin in CPCL page.}
     *
     * @param xOffset We specify x coordinate points relative to the origin by this offset,only valid at -32767-32767.
     * @param yOffset We specify y coordinate points relative to the origin by this offset,only valid at -32767-32767.
     * @param outByte        the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetRelativePosition4LineMode(int xOffset, int yOffset, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((xOffset < -32767) || (xOffset > 32767) || (yOffset < -32767) || (yOffset > 32767)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            // Always prefixed with "! U1", even when page mode is on. Both offsets are limited to
            // -32767..32767, so -32768 is rejected.
            String strTmp = String.format("! U1 RXY %d %d\r\n", xOffset, yOffset);

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code Add the extra space between two characters when printing text in the given label in CPCL page.}
     *
     * @param space Set extra space between character. The unit of space is one dot,only valid at 0-255.
     * @param outByte        the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetTextSpace(int space, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((space < 0) || (space > 255)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            // SETSP is written only in page mode. Outside page mode a valid space still returns 0
            // and writes nothing.
            if (mPageMode) {
                String strTmp = String.format("SETSP %d\r\n", space);
                    try {
                        outByte.write(strTmp.getBytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = ZEBRA_E_WRITE_FAILED;
                        break;
                    }
            }
        } while (false);

        return result;
    }

    /**
     * {@code Sets the text underline in CPCL page.}
     *
     * @param enable   Whether to enable or disable
     *                {@code true} to enable text underline,and {@code false} to disable it
     * @param outByte     the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    public int SetTextUnderline(boolean enable, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        String strTmp = null;

        if (mPageMode) {
            if (enable) {
                strTmp = "UNDERLINE ON\r\n";
            } else {
                strTmp = "UNDERLINE OFF\r\n";
            }
        } else {
            if (enable) {
                strTmp = "! U1 UNDERLINE ON\r\n";
            } else {
                strTmp = "! U1 UNDERLINE OFF\r\n";
            }
        }
        try {
            outByte.write(strTmp.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            result = ZEBRA_E_WRITE_FAILED;
        }

        return result;
    }

    /**
     * {@code Sets the text bold in CPCL page.}
     *
     * @param bold   bold level, valid at 0-5
     * @param outByte     the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetTextBold(int bold, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((bold < 0) || (bold > 5)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                strTmp = String.format("SETBOLD %d\r\n", bold);
            } else {
                strTmp = String.format("! U1 SETBOLD %d\r\n", bold);
            }

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;

            }
        } while (false);

        return result;
    }

    /**
     * {@code Sets the text unit magnify factor in CPCL Page.}
     *
     * @param widthScale       the scale factor for rendering,only valid at 0-16.
     * @param heightScale      the scale factor for rendering,only valid at 0-127.
     * @param outByte          the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetTextMagnify(int widthScale, int heightScale, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            // The upper limits differ: width up to 16, height up to 127. 0 is accepted for both.
            if ((widthScale > 16) || (widthScale < 0) || (heightScale > 127) || (heightScale < 0)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                strTmp = String.format("SETMAG %d %d\r\n", widthScale, heightScale);
            } else {
                strTmp = String.format("! U1 SETMAG %d %d\r\n", widthScale, heightScale);
            }

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code Sets the media type in CPCL Page.}
     *
     * @param type             0 journal
     *                         1 gap sense
     *                         2 bar sense
     * @param outByte          the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    public int SetMediaType(int type, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        do {
            if ((type > 2) || (type < 0)) {
                result = ZEBRA_E_INVALID_PARAMETER;
                break;
            }

            String strTmp = null;

            if (mPageMode) {
                switch (type) {
                    case 0:
                        strTmp = "JOURNAL\r\n";
                        break;
                    case 1:
                        strTmp = "GAP-SENSE\r\n";
                        break;
                    case 2:
                        strTmp = "BAR-SENSE\r\n";
                        break;
                    default:
                        break;
                }
            } else {
                switch (type) {
                    case 0:
                        strTmp = "! U1 JOURNAL\r\n";
                        break;
                    case 1:
                        strTmp = "! U1 GAP-SENSE\r\n";
                        break;
                    case 2:
                        strTmp = "! U1 BAR-SENSE\r\n";
                        break;
                    default:
                        break;
                }
            }

            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
                break;
            }
        } while (false);

        return result;
    }

    /**
     * {@code Set repeating label count in CPCL Page.}
     *
     * @param count             Count is the new number of repetitions for labels within the data flow.
     * @param outByte          the {@link ByteArrayOutputStream} you want to get the result
     * @return the return result, 0 represent SUCCESS, other represent Error code
     */
    @SuppressLint("DefaultLocale")
    public int SetDataSequence(int count, @NonNull ByteArrayOutputStream outByte) {
        int result = 0;

        // count is not range-checked. Outside page mode nothing is written and 0 is returned.
        if (mPageMode) {
            String strTmp = String.format("COUNT %d\r\n", count);
            try {
                outByte.write(strTmp.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = ZEBRA_E_WRITE_FAILED;
            }
        }
        return result;
    }
}
