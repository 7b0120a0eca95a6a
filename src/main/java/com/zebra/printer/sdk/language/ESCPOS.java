/*
 * Builds ESC/POS command sequences by appending raw bytes to a ByteArrayOutputStream that the
 * caller owns and later sends to a printer. The class keeps no per-instance state, so the stream
 * is the only thing its methods share. A caller composes a job by calling methods in print order:
 * for example Init, then layout and font settings, then AddText and Print. Stored images need a
 * second call to print them, such as AddBitmapImage followed by PrintBitmapImage. Results are 0 on
 * success, ZEBRA_E_INVALID_PARAMETER when a range check fails, ZEBRA_E_WRITE_FAILED when a
 * byte-array write throws, and in SetBarcodeData any nonzero code from its data check. A rejected
 * call writes nothing.
 */
package com.zebra.printer.sdk.language;

import androidx.annotation.NonNull;

import com.zebra.printer.sdk.utils.ZebraPrinterUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_INVALID_PARAMETER;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_WRITE_FAILED;

/**
 * Most methods use only ByteArrayOutputStream.write(int), which declares no IOException. The
 * methods that also call write(byte[]) wrap their writes in try/catch, because that method is
 * inherited from OutputStream and declares IOException.
 */
public class ESCPOS {

    /**
     * Barcode system codes indexed by SetBarcodeData's type argument, so type 0 sends 0x41 (65)
     * and type 8 sends 0x49 (73). This matches the 65 to 73 range in that method's Javadoc. The
     * array length, 9, is also the exclusive upper bound checked there.
     */
    private static final byte[] barcodeTypes = {0x41, 0x42, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49};

    /*****************************
     * 打印相关
     *****************************/

    /**
     * 以GB18030编码添加文本
     *
     * @param text    字符串信息
     * @param outByte 输出流
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int AddText(@NonNull String text, @NonNull ByteArrayOutputStream outByte) {
        // ret is never reassigned, so the method returns 0 on every path, including when either
        // catch runs. An empty string adds zero bytes.
        int ret = 0;
        byte[] byteTmp;
        try {
            // GB18030 encodes a character as one, two or four bytes, so the byte count added is
            // not text.length(). ASCII letters take one byte each and common Chinese characters
            // take two.
            byteTmp = text.getBytes("GB18030");
            try {
                outByte.write(byteTmp);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return ret;
    }

    /**
     * Appends the single byte 0x0A, ASCII line feed, with no count and no check, so the result is
     * always 0.
     */
    public int Print(@NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        outByte.write(0x0A);
        return ret;
    }

    /**
     * 打印并换行：执行打印后打印机纸走纸n行
     *
     * @param number  走纸行数（0≤n≤255）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int PrintAndFeedLines(int number, @NonNull ByteArrayOutputStream outByte) {
        // The sequence is 1B 64 n, so number 3 adds 1B 64 03. Counts outside 0 to 255 are rejected
        // rather than wrapped, and nothing is written for them.
        int ret = 0;
        if (number < 0 || number > 255) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1B);
            outByte.write(0x64);
            // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so values above 127 are
            // sent as unsigned bytes.
            outByte.write(number);
        }
        return ret;
    }

    /**
     * 打印并走纸
     *
     * @param number  走纸距离（0≤n≤255）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int PrintAndFeedPaper(int number, @NonNull ByteArrayOutputStream outByte) {
        // Same one-byte parameter rule as PrintAndFeedLines, with 0x4A as the command byte. For
        // number 200 the stream gains 1B 4A C8.
        int ret = 0;
        if (number < 0 || number > 255) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1B);
            outByte.write(0x4A);
            outByte.write(number);
        }
        return ret;
    }

    /**
     * 打印并返回标准模式（在页模式下）：
     * 打印缓冲区中所有打印数据，并将打印模式重置为标准模式
     * 该命令只执行一次。该命令不影响行间距设定、左右边距及用户定义的设定。
     *
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int PrintAndReturnStandardMode(@NonNull ByteArrayOutputStream outByte) {
        // A single byte, 0x0C (ASCII form feed), with no parameter, so there is nothing to
        // validate.
        int ret = 0;
        outByte.write(0x0C);
        return ret;
    }

    /**
     * 行间距设定
     *
     * @param n       （0≤n≤255）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetLineSpacing(int n, @NonNull ByteArrayOutputStream outByte) {
        // The sequence is 1B 33 n. The value goes out as one unsigned byte, so the 0 to 255 check
        // covers every value the command can carry. SetLineSpacingToDefault selects the default
        // again.
        int ret = 0;
        if (n < 0 || n > 255) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1B);
            outByte.write(0x33);
            outByte.write(n);
        }
        return ret;
    }

    /**
     * 选择默认行间距
     * 该命令不影响左右边距和用户定义的设定。
     *
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetLineSpacingToDefault(@NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        outByte.write(0x1B);
        outByte.write(0x32);
        return ret;
    }

    /**
     * 取消打印在页模式下的数据:删除与页模式打印域中当前行相关的打印数据
     * 此命令只有在页模式下才有效
     *
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int CancelPrintDataInPageMode(@NonNull ByteArrayOutputStream outByte) {
        // Single byte 0x18 (ASCII CAN). Per the Javadoc it only has an effect after SetPageMode.
        int ret = 0;
        outByte.write(0x18);
        return ret;
    }

    /**
     * 设定标准模式
     *
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetStandardMode(@NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        outByte.write(0x1B);
        outByte.write(0x53);
        return ret;
    }

    /**
     * 设定页模式
     *
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetPageMode(@NonNull ByteArrayOutputStream outByte) {
        // The page-mode methods below (SetPrintAreaInPageMode, SetPrintDirInPageMode and the two
        // vertical position setters) are documented for page mode, so they belong after this call.
        // SetStandardMode or PrintAndReturnStandardMode leaves page mode again.
        int ret = 0;
        outByte.write(0x1B);
        outByte.write(0x4C);
        return ret;
    }

    /**
     * 设定对齐方式
     *
     * @param n       （0≤n≤2,48≤n≤50）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetAlignment(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // A value is rejected only when it lies outside both 0..2 and 48..50. For 49 the second
        // clause is false, so it passes; for 3 both clauses are true, so it fails. Accepted values
        // are sent unchanged as the third byte.
        if ((n < 0 || n > 2) && (n < 48 || n > 50)) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1B);
            outByte.write(0x61);
            outByte.write(n);
        }
        return ret;
    }

    /**
     * 设定绝对打印位置
     *
     * @param n       （0≤n≤65535）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetAbsolutePrintPosition(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        if (n < 0 || n > 65535) {//0xFFFF
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1B);
            outByte.write(0x24);
            // This is the two-byte little-endian split used throughout the class: low byte first,
            // then bits 8 to 15. For 300 (0x012C) the bytes are 2C 01, so the whole command is 1B
            // 24 2C 01.
            outByte.write(n & 0x00FF);
            outByte.write((n & 0xFF00) >> 8);
        }
        return ret;
    }

    /**
     * 设定相对打印位置
     *
     * @param n       （-32768≤n≤+32767）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetRelativePrintPosition(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        if (n < -32768 || n > 32767) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1B);
            outByte.write(0x5C);
            // Negative offsets come out in two's complement because the masks act on the int's bit
            // pattern. -1 gives FF FF, -2 gives FE FF and +2 gives 02 00. The range check keeps
            // every value within 16 bits, so the masks lose nothing.
            outByte.write(n & 0x00FF);
            outByte.write((n & 0xFF00) >> 8);
        }
        return ret;
    }

    /**
     * 设定原始打印位置
     *
     * @param bOrNo   true:写入1
     *                false:写入0
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetOriginalPrintPosition(boolean bOrNo, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        outByte.write(0x1D);
        outByte.write(0x54);
        // The flag becomes the third byte: false writes 1D 54 00 and true writes 1D 54 01. The
        // single-flag text setters below use the same false-to-00, true-to-01 pattern.
        if (!bOrNo) {
            outByte.write(0x00);
        } else {
            outByte.write(0x01);
        }
        return ret;
    }

    /**
     * 设定横向表格位置
     * 第一参数为true 即可取消所有横向表格位置
     * 第一参数为false 时使用第二参数
     *
     * @param clearAll true:删除所有指定的横向表格位置
     * @param list     水平tab位置列表,至多有32个表格位置，应从小到大递增
     * @param outByte  输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetHorizontalTabPosition(boolean clearAll, byte[] list, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // clearAll sends 1B 44 followed at once by the 00 terminator, which is an empty list. list
        // is ignored in this branch, even when it is null.
        if (clearAll) {
            outByte.write(0x1B);
            outByte.write(0x44);
            outByte.write(0x00);
        } else {
            //不为null、至多有32个；遇到递减的位置后不再写入后续数据
            if (null == list || list.length <= 0 || list.length > 32) {
                // An empty array is rejected here rather than sent as an empty list; clearAll is
                // the way to send that.
                ret = ZEBRA_E_INVALID_PARAMETER;
            } else {
                outByte.write(0x1B);
                outByte.write(0x44);

                // Each position is written before the order check. The entry that breaks ascending
                // order is dropped together with everything after it, so {8, 16, 12, 24} writes 08
                // 10 and then the terminator. Equal neighbours do not stop the loop.
                int i = 0;
                while (i < list.length) {
                    outByte.write(list[i]);
                    if ((i + 1 < list.length) && (list[i] > list[i + 1])) {
                        break;
                    }
                    i++;
                }
                // The command has no count field, so this 00 is what marks the end of the
                // positions.
                outByte.write(0x00);
            }
        }
        return ret;
    }

    /**
     * 设定打印宽度
     *
     * @param width   打印宽度（0≤width≤65535）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetPrintWidth(int width, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        if (width < 0 || width > 65535) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            // Same low-then-high split as above: width 512 becomes 00 02, so the stream gains 1D
            // 57 00 02.
            outByte.write(0x1D);
            outByte.write(0x57);
            outByte.write(width & 0x00FF);
            outByte.write((width & 0xFF00) >> 8);
        }
        return ret;
    }

    /**
     * 在页模式下设定打印区域
     *
     * @param xlValue   原始水平坐标（0≤xl≤65535）
     * @param ylValue   原始垂直坐标（0≤yl≤65535）
     * @param xvWidth   打印区域水平宽度（1≤xv≤65535）
     * @param yvheight  打印区域垂直高度（1≤yv≤65535）
     * @param outByte   输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetPrintAreaInPageMode(int xlValue, int ylValue, int xvWidth, int yvheight, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Both origins may be 0, but both extents must be at least 1, so a zero-sized area is
        // rejected.
        if (xlValue < 0 || xlValue > 65535 || ylValue < 0 || ylValue > 65535 || xvWidth < 1 || xvWidth > 65535 || yvheight < 1 || yvheight > 65535) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            // Eight parameter bytes follow, in the order x, y, width, height, each low byte first.
            // For (0, 0, 384, 800) they are 00 00 00 00 80 01 20 03.
            outByte.write(0x1B);
            outByte.write(0x57);
            outByte.write(xlValue & 0x00FF);
            outByte.write((xlValue & 0xFF00) >> 8);
            outByte.write(ylValue & 0x00FF);
            outByte.write((ylValue & 0xFF00) >> 8);
            outByte.write(xvWidth & 0x00FF);
            outByte.write((xvWidth & 0xFF00) >> 8);
            outByte.write(yvheight & 0x00FF);
            outByte.write((yvheight & 0xFF00) >> 8);
        }
        return ret;
    }

    /**
     * 在页模式下：指定打印方向及其起点
     *
     * @param n       0≤n≤3 或 48≤n≤51
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetPrintDirInPageMode(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // As in SetAlignment, n fails only when it lies outside both 0..3 and 48..51. So 51
        // passes, while 4 and 47 fail.
        if ((n < 0 || n > 3) && (n < 48 || n > 51)) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1B);
            outByte.write(0x54);
            outByte.write(n);
        }
        return ret;
    }

    /**
     * 在页模式下：指定打印区域的绝对垂直位置
     *
     * @param n       垂直位置（0≤n≤65535）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetAbsVerticalPrintPositionInPageMode(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        if (n < 0 || n > 65535) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            // This uses the GS prefix 0x1D with 0x24, while SetAbsolutePrintPosition uses ESC 0x1B
            // with the same 0x24. The prefix is the only byte that tells the two apart.
            outByte.write(0x1D);
            outByte.write(0x24);
            outByte.write(n & 0x00FF);
            outByte.write((n & 0xFF00) >> 8);
        }
        return ret;
    }

    /**
     * 在页模式下：在打印区域设定相对垂直打印位置
     *
     * @param n       垂直位置（-32768≤n≤32767）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetRelVerticalPrintPositionInPageMode(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        if (n < -32768 || n > 32767) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            // Same two's complement encoding as SetRelativePrintPosition, but with prefix 1D 5C:
            // -10 becomes F6 FF.
            outByte.write(0x1D);
            outByte.write(0x5C);
            outByte.write(n & 0x00FF);
            outByte.write((n & 0xFF00) >> 8);
        }
        return ret;
    }

    /**
     * 设定打印时的左边距
     *
     * @param n       参数值（0≤n≤65535）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetLeftMargin(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        if (n < 0 || n > 65535) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            // A margin of 16 becomes 10 00, so the stream gains 1D 4C 10 00.
            outByte.write(0x1D);
            outByte.write(0x4C);
            outByte.write(n & 0x00FF);
            outByte.write((n & 0xFF00) >> 8);
        }
        return ret;
    }

    /**
     * 设定字符右间距
     *
     * @param n       （0≤n≤255）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetCharacterRightSpace(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        if (n < 0 || n > 255) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            // The sequence is 1B 20 n, where n is one byte, so 0 to 255 covers the whole byte.
            outByte.write(0x1B);
            outByte.write(0x20);
            outByte.write(n);
        }
        return ret;
    }

    /*****************************
     *文本字符相关
     *****************************/

    /**
     * 字体选择
     *
     * @param n       （0<=n<=4）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetCharacterFont(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Only 0 to 4 is accepted, and for any other value nothing is written.
        if (n < 0 || n > 4) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1B);
            outByte.write(0x4D);
            outByte.write(n);
        }
        return ret;
    }

    /**
     * 文字代码表选择
     *
     * @param value   参数值 (0,28,36,48,2,3,4,5,16,17,18,19)
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetCharacterCodeTable(int value, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        //(0,28,36,48,2,3,4,5,16,17,18,19)
        if (value != 0 && value != 28 && value != 36 && value != 48 && (value < 2 || value > 5)
                && (value < 16 || value > 19)) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1B);
            outByte.write(0x74);
            outByte.write(value);
        }
        return ret;
    }

    /**
     * 字符尺寸选择:对当前打印机行内的字体大小进行变更设定
     *
     * @param value 参数
     * @return 返回0为成功，返回负数为各类参数异常
     * 0≤n≤7,16≤n≤23, 32≤n≤39, 48≤n≤55
     * 64≤n≤71, 80≤n≤87, 96≤n≤103,112≤n≤119)
     */
    public int SetCharacterSize(int value, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        //0≤n≤7,16≤n≤23, 32≤n≤39, 48≤n≤55 64≤n≤71, 80≤n≤87, 96≤n≤103,112≤n≤119)
        if ((value >= 0 && value <= 7) || (value >= 16 && value <= 23) || (value >= 32 && value <= 39)
                || (value >= 48 && value <= 55) || (value >= 64 && value <= 71) || (value >= 80 && value <= 87)
                || (value >= 96 && value <= 103) || (value >= 112 && value <= 119)) {
            outByte.write(0x1D);
            outByte.write(0x21);
            outByte.write(value);
        } else {
            ret = ZEBRA_E_INVALID_PARAMETER;
        }
        return ret;
    }

    /**
     * 国际字体集设定
     *
     * @param value   参数值 0≤n≤13
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetInternationalSet(int value, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        //0≤n≤13
        if (value < 0 || value > 13) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1B);
            outByte.write(0x52);
            outByte.write(value);
        }
        return ret;
    }

    /**
     * 打印模式设定
     * 当某参数设为true时，对应位置1
     * 当某参数设为false时，对应位置0
     *
     * @param selectFont         选择字体
     * @param emphasized         添加粗体：true设置加粗
     * @param doubleHeightWidth  是否高度加倍
     * @param doubleWidth        是否宽度加倍
     * @param underline          是否下划线
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetPrintMode(boolean selectFont, boolean emphasized, boolean doubleHeightWidth, boolean doubleWidth, boolean underline, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Each flag ORs one bit into mode: selectFont 0x01, emphasized 0x08, doubleHeightWidth
        // 0x10, doubleWidth 0x20 and underline 0x80. Bits 0x02, 0x04 and 0x40 are never set. With
        // only emphasized and underline set, mode is 0x88.
        byte mode = 0;
        if (selectFont) {
            mode = (byte) (mode | 0x01);
        }
        if (emphasized) {
            mode = (byte) (mode | 0x08);
        }
        if (doubleHeightWidth) {
            mode = (byte) (mode | 0x10);
        }
        if (doubleWidth) {
            mode = (byte) (mode | 0x20);
        }
        if (underline) {
            mode = (byte) (mode | 0x80);
        }
        // No argument is checked here, so the result is always 0. All flags false sends 1B 21 00,
        // which clears every one of these bits in a single command.
        outByte.write(0x1B);
        outByte.write(0x21);
        // mode is a signed byte, so 0x88 is held as -120. write(int) keeps the low 8 bits, so 0x88
        // is still what gets sent.
        outByte.write(mode);
        return ret;
    }

    /**
     * 设定/解除双重打印:对当前打印机行内的字体进行双重打印效果设定
     *
     * @param enable false：取消  true：设定双重打印效果
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetTextDoubleStrike(boolean enable, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Sends 1B 47 followed by 00 or 01. No value can be out of range, so the result is always
        // 0.
        outByte.write(0x1B);
        outByte.write(0x47);
        if (!enable) {
            outByte.write(0x00);
        } else {
            outByte.write(0x01);
        }
        return ret;
    }

    /**
     * 对当前打印机行内的字体进行加强选择设定
     *
     * @param enable true:设定 false取消
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetTextEmphasize(boolean enable, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Sends 1B 45 with 00 or 01. This is a separate command from bit 0x08 of SetPrintMode's
        // byte.
        outByte.write(0x1B);
        outByte.write(0x45);
        if (!enable) {
            outByte.write(0x00);
        } else {
            outByte.write(0x01);
        }
        return ret;
    }

    /**
     * 打开/关闭反色打印:对当前打印机行内的字体进行反色打印设定
     *
     * @param enable true:设定 false取消
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetTextReverse(boolean enable, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // This toggle uses the GS prefix (1D 42), unlike the ESC-prefixed underline and emphasis
        // toggles next to it.
        outByte.write(0x1D);
        outByte.write(0x42);
        if (!enable) {
            outByte.write(0x00);
        } else {
            outByte.write(0x01);
        }
        return ret;
    }

    /**
     * 对当前打印机行内的字体进行下划线设定
     *
     * @param enable true:设定
     *               false取消
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetTextUnderline(boolean enable, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Only 00 or 01 is sent here. SetPrintMode's underline flag instead sets bit 0x80 of a
        // different command's byte.
        outByte.write(0x1B);
        outByte.write(0x2D);
        if (!enable) {
            outByte.write(0x00);
        } else {
            outByte.write(0x01);
        }
        return ret;
    }

    /**
     * 倒置字符打印
     *
     * @param enable true 设定
     *               false取消
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetTextUpsideDown(boolean enable, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Sends 1B 7B followed by 00 for false or 01 for true.
        outByte.write(0x1B);
        outByte.write(0x7B);
        if (!enable) {
            outByte.write(0x00);
        } else {
            outByte.write(0x01);
        }
        return ret;
    }

    /*****************************
     * 条码相关
     *****************************/

    /**
     * 选择HRI（人机可读信息）打印位置
     *
     * @param n       0<=n<=3。
     *        0不打印    1条码上方
     *        2条码下方   3条码的上方和下方都打印
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetBarcodeHRIPosition(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // n is sent unchanged as the byte after 1D 48, and anything outside 0..3 writes nothing.
        if (n < 0 || n > 3) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1D);
            outByte.write(0x48);
            outByte.write(n);
        }
        return ret;
    }

    /**
     * 选择HRI打印字体
     *
     * @param n       0<=n<=1
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetBarcodeHRIFont(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Only 0 or 1 is accepted, and it is sent as 1D 66 n.
        if (n < 0 || n > 1) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1D);
            outByte.write(0x66);
            outByte.write(n);
        }
        return ret;
    }

    /**
     * 设定条形码高度
     *
     * @param n       1≤n≤255
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetBarcodeHeight(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Height 0 is rejected along with values above 255, so the byte sent is always 1 to 255.
        if (n < 1 || n > 255) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1D);
            outByte.write(0x68);
            outByte.write(n);
        }
        return ret;
    }

    /**
     * 设定条形码宽度
     *
     * @param n       2≤n≤6
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetBarcodeWidth(int n, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Width is limited to 2..6: for example, 3 adds 1D 77 03.
        if (n < 2 || n > 6) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1D);
            outByte.write(0x77);
            outByte.write(n);
        }
        return ret;
    }

    /**
     * 打印条形码:打印与设定的宽度、高度以及HRI打印位置对应的条形码
     *
     * @param type    条码类型（0≤m≤8，实际发送65≤m≤73）
     *                0 = UPC-A
     *                1 = UPC-E
     *                2 = JAN13(EAN13)
     *                3 = JAN8(EAN8)
     *                4 = CODE39
     *                5 = ITF
     *                6 = CODEBAR(NW-7)
     *                7 = CODE93
     *                8 = CODE128
     * @param barcode 条码内容
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetBarcodeData(int type, @NonNull byte[] barcode, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // type indexes barcodeTypes, so the bound is that array's length. Types such as 9 or -1
        // are rejected before the data check runs.
        if (type < 0 || type >= barcodeTypes.length) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            // The data check's result becomes the return value, so any nonzero result is passed
            // straight back and nothing is written.
            ret = ZebraPrinterUtils.BarcodeDataVerify(type, barcode, false);//验证条形码数据合法性
            if (ret == 0) {
                try {
                    outByte.write(0x1D);
                    outByte.write(0x6B);
                    outByte.write(barcodeTypes[type]);
                    // The data length goes out as one byte through write(int), which keeps only
                    // the low 8 bits. A 12-byte payload of type 2 produces 1D 6B 43 0C followed by
                    // the 12 data bytes.
                    outByte.write(barcode.length);
                    outByte.write(barcode);
                } catch (IOException e) {
                    // Bytes written before an exception stay in outByte; nothing removes a partly
                    // written command.
                    e.printStackTrace();
                    ret = ZEBRA_E_WRITE_FAILED;
                }
            }
        }
        return ret;
    }

    /**
     * 打印PDF417条形码
     *
     * @param moduleWidth    （2≤n≤3）
     * @param moduleHeight   （2≤n≤8）
     * @param columns        列数（0≤n≤30）
     * @param rows           行数（0 或 3≤n≤90）
     * @param ECCLevel       纠错级别（0≤n≤8）
     * @param option         0或1
     * @param pdf417Data     数据
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int AddPDF417(int moduleWidth, int moduleHeight, int columns, int rows, int ECCLevel, int option, @NonNull byte[] pdf417Data, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // rows may be 0 or 3..90: the clause (rows != 0 && ...) lets 0 through, so 1 and 2 are the
        // only small values rejected. columns may also be 0.
        if (moduleWidth < 2 || moduleWidth > 3 || moduleHeight < 2 || moduleHeight > 8 || columns < 0 || columns > 30 ||
                (rows != 0 && (rows < 3 || rows > 90)) || ECCLevel < 0 || ECCLevel > 8 || (option < 0 || option > 1)) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            try {
                /* 选择列数*/
                outByte.write(0x1D);
                // Every block is 1D 28 6B followed by a two-byte little-endian count of the bytes
                // after it. Here 03 00 counts 0x30, 0x41 and columns. The byte after the count is
                // 0x30 in every block of this method, where AddQRCode uses 0x31 and AddDataMatrix
                // uses 0x33.
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write(0x03);
                outByte.write(0x00);
                outByte.write(0x30);
                outByte.write(0x41);
                outByte.write(columns);
                /* 选择行数*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write(0x03);
                outByte.write(0x00);
                outByte.write(0x30);
                outByte.write(0x42);
                outByte.write(rows);
                /* 选择模块宽度*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write(0x03);
                outByte.write(0x00);
                outByte.write(0x30);
                outByte.write(0x43);
                outByte.write(moduleWidth);
                /* 选择模块高度*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write(0x03);
                outByte.write(0x00);
                outByte.write(0x30);
                outByte.write(0x44);
                outByte.write(moduleHeight);
                /* 选择错误码校验等级*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                // This block counts four bytes, 04 00, because an extra 0x30 comes before
                // ECCLevel.
                outByte.write(0x04);
                outByte.write(0x00);
                outByte.write(0x30);
                outByte.write(0x45);
                outByte.write(0x30);
                outByte.write(ECCLevel);
                /* 选择固定条码大小或自适应大小*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write(0x03);
                outByte.write(0x00);
                outByte.write(0x30);
                outByte.write(0x46);
                outByte.write(option);
                /* 存储PDF417数据*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                // The count covers the three fixed bytes plus the data, so 100 data bytes give
                // 103, sent as 67 00. Only the low 16 bits are sent, so this field can describe at
                // most 65532 data bytes. Empty data gives a count of 3.
                outByte.write((pdf417Data.length + 3) & 0x00FF);//数据区域长度(dl)
                outByte.write(((pdf417Data.length + 3) & 0xFF00) >> 8);//数据区域长度(dh)
                outByte.write(0x30);//印刷指定(m)
                outByte.write(0x50);//功能（fn）
                outByte.write(0x30);//符号分割指定(n)
                outByte.write(pdf417Data);//符号数据（d1…dk)
                /* 打印PDF417条码*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write(0x03);
                outByte.write(0x00);
                outByte.write(0x30);
                outByte.write(0x51);
                outByte.write(0x30);
            } catch (IOException e) {
                e.printStackTrace();
                ret = ZEBRA_E_WRITE_FAILED;
            }
        }
        return ret;
    }

    /**
     * QR码打印
     *
     * @param qrcodeModel      代码模型 49≤n≤50
     * @param qrcodeModule     模块大小 0≤n≤8
     * @param errorCorrection  纠错级别 [48]=Ｌ [49]=Ｍ [50]=Ｑ [51]=Ｈ
     * @param qrcodeData       二维码串信息
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int AddQRCode(int qrcodeModel, int qrcodeModule, int errorCorrection, @NonNull byte[] qrcodeData,
                         @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // qrcodeModule >= 9 is the same as > 8, so module sizes 0..8 pass. Only the three numbers
        // are checked; qrcodeData may have any length.
        if (qrcodeModel < 49 || qrcodeModel > 50 || qrcodeModule < 0 || qrcodeModule >= 9
                || errorCorrection < 48 || errorCorrection > 51) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            try {
                /* 选择代码模型*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                // This block counts four bytes, 04 00: 0x31, 0x41, the model and the trailing
                // 0x00.
                outByte.write(0x04);
                outByte.write(0x00);
                outByte.write(0x31);
                outByte.write(0x41);
                outByte.write(qrcodeModel);
                outByte.write(0x00);
                /* 选择模块大小*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write(0x03);
                outByte.write(0x00);
                outByte.write(0x31);
                outByte.write(0x43);
                outByte.write(qrcodeModule);
                /* 选择纠错级别*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write(0x03);
                outByte.write(0x00);
                outByte.write(0x31);
                outByte.write(0x45);
                outByte.write(errorCorrection);
                /* 存储QR码数据*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                // Same count rule as in AddPDF417: a 20-byte payload gives 23, so the block starts
                // 1D 28 6B 17 00 31 50 30.
                outByte.write((qrcodeData.length + 3) & 0x00FF);
                outByte.write(((qrcodeData.length + 3) & 0xFF00) >> 8);
                outByte.write(0x31);
                outByte.write(0x50);
                outByte.write(0x30);
                outByte.write(qrcodeData);
                /* 打印QR码*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write(0x03);
                outByte.write(0x00);
                outByte.write(0x31);
                outByte.write(0x51);
                outByte.write(0x30);
            } catch (IOException e) {
                e.printStackTrace();
                ret = ZEBRA_E_WRITE_FAILED;
            }
        }
        return ret;
    }

    /**
     * 打印Data Matrix条形码
     *
     * @param moduleSize     2≤n≤7
     * @param dataMatrixData 符号数据（d1…dk）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int AddDataMatrix(int moduleSize, @NonNull byte[] dataMatrixData, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Only the module size is checked. If dataMatrixData is empty, the store block counts just
        // its three fixed bytes.
        if (moduleSize < 2 || moduleSize > 7) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            // Three blocks go out in order: size, store, then print. The print block comes after
            // the store block, so it covers the data just stored.
            try {
                /* 选择模块大小*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write(0x03);
                outByte.write(0x00);
                outByte.write(0x33);
                outByte.write(0x43);
                outByte.write(moduleSize);
                /* 存储Data Matrix数据*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write((dataMatrixData.length + 3) & 0x00FF);//数据区域长度(dl)
                outByte.write(((dataMatrixData.length + 3) & 0xFF00) >> 8);//数据区域长度(dh)
                outByte.write(0x33);
                outByte.write(0x50);
                outByte.write(0x30);
                outByte.write(dataMatrixData);
                /* 打印Data Matrix条形码*/
                outByte.write(0x1D);
                outByte.write(0x28);
                outByte.write(0x6B);
                outByte.write(0x03);
                outByte.write(0x00);
                outByte.write(0x33);
                outByte.write(0x51);
                outByte.write(0x30);
            } catch (IOException e) {
                e.printStackTrace();
                ret = ZEBRA_E_WRITE_FAILED;
            }
        }
        return ret;
    }

    /*****************************
     * 图片相关
     *****************************/

    /**
     * 添加位图图像数据
     *
     * @param imageWidth   图像宽度（低、高两字节发送）
     * @param imageData    图像数据
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int AddBitmapImage4Line(int imageWidth, @NonNull byte[] imageData, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        try {
            // None of the arguments is checked. imageWidth is sent as two bytes, low byte first,
            // so bits above 16 are dropped. imageData follows unchanged.
            outByte.write(0x1B);
            outByte.write(0x2A);
            outByte.write(0x01);
            // For imageWidth 384 (0x0180), this line and the next write 80 01, giving 1B 2A 01 80
            // 01 ahead of the data.
            outByte.write(imageWidth & 0x00FF);
            outByte.write((imageWidth & 0xFF00) >> 8);
            outByte.write(imageData);
        } catch (IOException e) {
            e.printStackTrace();
            ret = ZEBRA_E_WRITE_FAILED;
        }
        return ret;
    }

    /**
     * 添加图像打印命令
     *
     * @param yMultiple    纵向倍率1≤yMultiple≤2
     * @param xMultiple    横向倍率1≤xMultiple≤2
     * @param widthBytes   图像宽度1≤widthBytes≤72 (bytes)
     * @param imageHeight  图像高度1≤imageHeight
     * @param imageData    图像数据
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int AddBitmapImage(int yMultiple, int xMultiple, int widthBytes, int imageHeight, @NonNull byte[] imageData, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // This is the raster size that imageData is expected to hold, and it is computed before
        // the checks. The count below is built from this value, not from imageData.length, so the
        // two must agree.
        int nDataLen = widthBytes * imageHeight;
        if (yMultiple < 1 || yMultiple > 2 || xMultiple < 1 || xMultiple > 2 || widthBytes < 1 || widthBytes > 72 || imageHeight < 1) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            try {
                outByte.write(0x1D);
                outByte.write(0x38);
                outByte.write(0x4C);
                // Four-byte little-endian count of every byte after it: the ten bytes 30 70 30,
                // xMultiple, yMultiple, 31, two width bytes and two height bytes, plus the raster.
                // With widthBytes 10 and imageHeight 20 it is 200 + 10 = 210, sent as D2 00 00 00.
                outByte.write((nDataLen + 10) & 0x000000FF);
                outByte.write(((nDataLen + 10) & 0x0000FF00) >> 8);
                outByte.write(((nDataLen + 10) & 0x00FF0000) >> 16);
                outByte.write(((nDataLen + 10) & 0xFF000000) >> 24);
                outByte.write(0x30);
                outByte.write(0x70);
                outByte.write(0x30);
                // The horizontal multiple is sent before the vertical one, the reverse of the
                // parameter order.
                outByte.write(xMultiple);
                outByte.write(yMultiple);
                outByte.write(0x31);
                // Width goes out in dots, eight per byte: widthBytes 10 becomes 80, sent as 50 00.
                // Height goes out as given, low byte first, so only its low 16 bits reach the
                // printer.
                outByte.write((widthBytes * 8) & 0x00FF);
                outByte.write(((widthBytes * 8) & 0xFF00) >> 8);
                outByte.write(imageHeight & 0x00FF);
                outByte.write((imageHeight & 0xFF00) >> 8);

                // The raster follows directly. This call only stores the image; PrintBitmapImage
                // prints it later.
                outByte.write(imageData);
            } catch (IOException e) {
                e.printStackTrace();
                ret = ZEBRA_E_WRITE_FAILED;
            }

        }
        return ret;
    }

    /**
     * 打印已添加的图像数据
     *
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int PrintBitmapImage(@NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // The count 02 00 covers the two bytes 30 32. It prints the image placed earlier by
        // AddBitmapImage, so it belongs after that call in the same stream.
        outByte.write(0x1D);
        outByte.write(0x28);
        outByte.write(0x4C);
        outByte.write(0x02);
        outByte.write(0x00);
        outByte.write(0x30);
        outByte.write(0x32);
        return ret;
    }

    /**
     * 添加图像至非易失性存储器
     *
     * @param kc1                     32≤kc1≤126
     * @param kc2                     32≤kc2≤126
     * @param widthBytes              1≤widthBytes≤72
     * @param imageHeight             1≤imageHeight
     * @param imageData               图像数据
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常; -10005流写入错误
     */
    public int AddNVBitmapImage(int kc1, int kc2, int widthBytes, int imageHeight, @NonNull byte[] imageData, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Same raster size rule as in AddBitmapImage, also computed before the checks.
        int nDataLen = widthBytes * imageHeight;
        // kc1 and kc2 are limited to 32..126, the printable ASCII range, so a key such as 0x41,
        // 0x31 is valid. PrintNVBitmapImage must later be given the same pair.
        if (kc1 < 32 || kc1 > 126 || kc2 < 32 || kc2 > 126 || widthBytes < 1 || widthBytes > 72 || imageHeight < 1) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            try {
                outByte.write(0x1D);
                outByte.write(0x38);
                outByte.write(0x4C);
                // This uses the same four-byte little-endian count as AddBitmapImage, plus one for
                // the colour byte 0x31 before imageData. With widthBytes 10 and imageHeight 20 it
                // is 200 + 11 = 211, sent as D3 00 00 00.
                outByte.write((nDataLen + 11) & 0x000000FF);
                outByte.write(((nDataLen + 11) & 0x0000FF00) >> 8);
                outByte.write(((nDataLen + 11) & 0x00FF0000) >> 16);
                outByte.write(((nDataLen + 11) & 0xFF000000) >> 24);
                outByte.write(0x30);
                outByte.write(0x43);
                outByte.write(0x30);
                outByte.write(kc1);//图像键1
                outByte.write(kc2);//图像键2
                outByte.write(0x01);
                // As in AddBitmapImage, width is sent in dots (widthBytes times 8) and height in
                // rows, each low byte first.
                outByte.write((widthBytes * 8) & 0x00FF);
                outByte.write(((widthBytes * 8) & 0xFF00) >> 8);
                outByte.write(imageHeight & 0x00FF);
                outByte.write((imageHeight & 0xFF00) >> 8);
                // The colour byte 0x31 comes before imageData, and the count above covers both.
                outByte.write(0x31);
                outByte.write(imageData);
            } catch (IOException e) {
                e.printStackTrace();
                ret = ZEBRA_E_WRITE_FAILED;
            }
        }
        return ret;
    }

    /**
     * 打印存储在非易失性存储器中的logo
     *
     * @param kc1                     32≤kc1≤126
     * @param kc2                     32≤kc2≤126
     * @param xMultiple            1≤xMultiple≤2
     * @param yMultiple            1≤yMultiple≤2
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int PrintNVBitmapImage(int kc1, int kc2, int xMultiple, int yMultiple, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // Same key range as AddNVBitmapImage. The keys pick which stored image is printed, so they
        // must match a pair stored there.
        if (kc1 < 32 || kc1 > 126 || kc2 < 32 || kc2 > 126 || xMultiple < 1 || xMultiple > 2 || yMultiple < 1 || yMultiple > 2) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1D);
            outByte.write(0x28);
            outByte.write(0x4C);
            // 06 00 counts the six bytes that follow: 30 45, the two keys and the two multiples.
            // xMultiple comes before yMultiple here, matching the parameter order.
            outByte.write(0x06);
            outByte.write(0x00);
            outByte.write(0x30);
            outByte.write(0x45);
            outByte.write(kc1);//图像键1
            outByte.write(kc2);//图像键2
            outByte.write(xMultiple);
            outByte.write(yMultiple);
        }
        return ret;
    }

    /**
     * 删除存储全部镜像数据
     *
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int DelAllNVBitmapImage(@NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        outByte.write(0x1D);
        outByte.write(0x28);
        outByte.write(0x4C);
        // 05 00 counts the five fixed bytes after it. Nothing is variable, so there is nothing to
        // check. Afterwards, no key pair from AddNVBitmapImage can be printed until an image is
        // stored under it again.
        outByte.write(0x05);
        outByte.write(0x00);
        outByte.write(0x30);
        outByte.write(0x41);
        outByte.write(0x43);
        outByte.write(0x4C);
        outByte.write(0x52);
        return ret;
    }

    /*****************************
     * 汉字相关
     *****************************/

    /**
     * 选择汉字模式
     *
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SelectKanjiMode(@NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // 1C 26 pairs with CancelKanjiMode's 1C 2E; both are fixed two-byte sequences.
        outByte.write(0x1C);
        outByte.write(0x26);
        return ret;
    }

    /**
     * 取消汉字模式
     *
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int CancelKanjiMode(@NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        outByte.write(0x1C);
        outByte.write(0x2E);
        return ret;
    }

    /*****************************
     * 宏命令相关
     *****************************/

    /**
     * 宏定义的开始/结束
     *
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int MacroDefinitionStartOrEnd(@NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // The same two bytes both start and end a definition, so calls must come in pairs, with
        // the commands to record written to outByte between them. MacroDefinitionExecute runs the
        // result.
        outByte.write(0x1D);
        outByte.write(0x3A);
        return ret;
    }

    /**
     * 宏定义的执行
     *
     * @param rn      1≤rn≤255 执行次数
     * @param m       0≤m≤255 间隔时间
     * @param r       0≤r≤1 模式
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int MacroDefinitionExecute(int rn, int m, int r, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // rn must be at least 1, while m may be 0, and r is 0 or 1. The three values go out as
        // single bytes in that order: (3, 10, 0) gives 1D 5E 03 0A 00.
        if (rn < 1 || rn > 255 || m < 0 || m > 255 || r < 0 || r > 1) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            outByte.write(0x1D);
            outByte.write(0x5E);
            outByte.write(rn);
            outByte.write(m);
            outByte.write(r);
        }
        return ret;
    }

    /**
     * 选择使用纸的类型
     *
     * @param type 纸张类型（48≤type≤51）
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int SetMediaType(int type, @NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        if (type < 48 || type > 51) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else {
            // The count 02 00 covers 0x21 and the type byte, so type 49 gives 1C 28 4C 02 00 21
            // 31.
            outByte.write(0x1C);
            outByte.write(0x28);
            outByte.write(0x4C);
            outByte.write(0x02);
            outByte.write(0x00);
            outByte.write(0x21);
            outByte.write(type);
        }
        return ret;
    }

    /**
     * 初始化打印：清除打印机里的数据，并设定默认的打印机设置
     *
     * @param outByte 输出数据
     * @return 返回0为成功，返回负数为各类参数异常
     */
    public int Init(@NonNull ByteArrayOutputStream outByte) {
        int ret = 0;
        // This resets settings to their defaults, so any setting written to the stream before it
        // loses its effect. It belongs before the settings it should not undo.
        outByte.write(0x1B);
        outByte.write(0x40);
        return ret;
    }
}
