/*
 * Provides helpers used around printing: logging of strings and hex dumps gated by a level,
 * packing an Android Bitmap into a raster of one bit per pixel, and checking barcode payloads for
 * each symbology before they are sent. The static mLogLevel is state shared by LogHex and LogStr
 * and changed by SetLog, so a level set once applies to every later call from any caller.
 * BarcodeDataVerify both validates and changes its input: when the caller leaves a slot for the
 * check digit, the computed digit is written into the caller's own array, so that array is the one
 * to print afterwards.
 */
package com.zebra.printer.sdk.utils;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Arrays;

import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_CODABAR;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_CODE128;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_CODE39;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_CODE93;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_EAN13;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_EAN13_2;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_EAN13_5;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_EAN8;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_EAN8_2;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_EAN8_5;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_ITF;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_UCCEAN128;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_UPC_A;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_UPC_A_2;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_UPC_A_5;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_UPC_E;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_UPC_E_2;
import static com.zebra.printer.sdk.ZebraPrinter.BARCODE_UPC_E_5;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_INVALID_BARCODE_DATA_VALUE;

/**
 * handy tools
 *
 */
public class ZebraPrinterUtils {
	
	// 调试信息开关(0x00:不显示调试信息 0x01:显示Hex数据信息 0x02:显示字符串信息, 0x03:同时显示字符串和HEX数据信息)
	private static int mLogLevel = 0x03;

	/**
	 *	功能：以16进制及可显示字符形式输出数据
	 *	@param dataToHex 需要进行转换的数据
	 */
	public static void LogHex(byte[] dataToHex) { 
		// Only bit 0 of the level matters here; for example, level 0x02 skips hex dumps while
		// LogStr still prints.
		if(0x00 != (mLogLevel & 0x01)) {
			int total_row = 0;
			int left_data = 0;
			int lineDataCount = 32;
			int i, j;

			// Bytes are split into rows of 32; for example, 70 bytes give total_row 2 and
			// left_data 6.
			total_row = (dataToHex.length/lineDataCount);
			left_data = (dataToHex.length%lineDataCount); 

			StringBuilder strTmp;
			byte byteTmp;
			for (j = 0; j < total_row; j++) {
				strTmp = new StringBuilder();
				for (i = 0; i < lineDataCount; i++) {
					byteTmp = dataToHex[j*lineDataCount+i];
					// Java bytes are signed, but %02X on a Byte prints the unsigned form, so -1
					// appears as FF.
					strTmp.append(String.format("%02X ", byteTmp));
				}
				// This gap separates the hex column from the text column on each line.
				strTmp.append("        ");
				for (i = 0; i < lineDataCount; i++) {
					byteTmp = dataToHex[j*lineDataCount+i];
					// Only printable ASCII is shown as text. Bytes 0x80 and above are negative as
					// Java bytes, so they fail the first test and show as '.' just like control
					// codes.
					if(byteTmp>=0x20 && byteTmp<=0x7E) {
						strTmp.append(String.format("%c", byteTmp));
					}
					else {
						strTmp.append(".");
					}
				}
				Log.i("LogHex", strTmp.toString());
			}

			// After the full-row loop j equals total_row, so j*lineDataCount is the first byte of
			// the tail; in the 70-byte case the tail is indices 64 to 69.
			if(left_data > 0) {
				strTmp = new StringBuilder();
				for (i = 0; i < left_data; i++) {
					byteTmp = dataToHex[j*lineDataCount+i];
					strTmp.append(String.format("%02X ", byteTmp));
				}
				// Each missing byte is padded with three spaces, the width of one "XX " entry, so
				// the text column of a short last line lines up with full lines; a 6-byte tail
				// gets 26 pads.
				for(i = 0; i < lineDataCount-left_data; i++) {
					strTmp.append("   ");
				}
				strTmp.append("        ");
				for (i = 0; i < left_data; i++) {
					byteTmp = dataToHex[j*lineDataCount+i];
					if(byteTmp>=0x20 && byteTmp<=0x7E) {
						strTmp.append(String.format("%c", byteTmp));
					}
					else {
						strTmp.append(".");
					}
				}
				Log.i("LogHex", strTmp.toString());
			}
		}
	}

	/**
	 *	功能：输出字符串
	 *	@param tag 日志标签
	 *	@param logStr 需要输出的字符串
	 */
	public static void LogStr(String tag, String logStr) {	
		// Only bit 1 of the level gates string output, independent of the hex bit.
		if(0x00 != (mLogLevel & 0x02)) {
			Log.i(tag, logStr);
		}
	}

	/**
	 *	功能：设置调试级别
	 *	@param logLevel 调试级别 
	 */
	public static void SetLog(int logLevel) {	
		// There is no range check here. Bits other than 0 and 1 are stored but never read, and a
		// level of 0 silences both LogHex and LogStr.
		mLogLevel = logLevel;
	}

	/**
	 * Bitmap to byte stream
	 * @param map Bitmap object.
	 * @return Return the converted byte stream (1 bit per pixel, dark pixels set)
	 */
	public static byte[] bitmapToBytes(Bitmap map) {
		 // get bit map width
		 int bitmapWidth = map.getWidth();
		 // get bit map height
		 int bitmapHeight = map.getHeight();
		 
		 // Each row is rounded up to whole bytes; a width of 10 gives 2 bytes per row, and the
		 // second byte holds only two pixels.
		 int bytesByLine = (int)Math.ceil(bitmapWidth/8f);
		 // Creating source data byte array
		 byte[] imageBytes = new byte[bytesByLine * bitmapHeight];
		 int color;
		 // This is the running write position. Rows are stored one after another with nothing
		 // between them, so row y starts at y*bytesByLine.
		 int index=0;
		 
		 for(int y=0; y<bitmapHeight; y++) {
			 // The loop steps 8 pixels at a time, which gives bytesByLine iterations per row and
			 // keeps index in step with the array size.
			 for(int x=0; x<bitmapWidth; x+=8) {
				 byte eightPixels = 0x0;
				 for(int p=0; p<8; p++) {
					 // Pixels past the right edge leave their bits at 0, so the padding prints as
					 // white.
					 if (x + p < bitmapWidth) {
						 color = map.getPixel(x+p, y);
						 // The alpha byte is dropped, so a pixel is judged by its RGB alone; a
						 // fully transparent black pixel counts as dark.
						 int r = (color >> 16) & 0xff;
						 int g = (color >> 8) & 0xff;
						 int b = color & 0xff;
						 // This is a weighted luminance, rounded by adding 50 before dividing by
						 // 100. Pure red 0xFFFF0000 gives (255*30+50)/100 = 77.
						 int grey = ((r*30 + g*59 + b*11 + 50)/100);
	
						 // A value below mid-grey counts as dark and sets a bit: red at 77 is
						 // printed, while white at 255 is not.
						 if (grey < 128) {
							 // The leftmost pixel goes to the most significant bit: p = 0 sets
							 // 0x80 and p = 7 sets 0x01.
							 eightPixels |= 1 << (7-p);
						 }
					 }
				 }
	
				 imageBytes[index++] = eightPixels;
			 }
		 }
		 return imageBytes;
	}
	
	/**
	 * 条码数据验证，需要时会把计算出的校验位写回 barcodeData
	 * @param barcodeType 条码类型
	 * @param barcodeData 数据内容
	 * @param UPCE7 UPC-E是否为7位,只有UPC-E支持此标志位
	 * @return int 验证结果：<br>
	 * 	ZEBRA_E_INVALID_BARCODE_DATA_LENGTH: 	数据长度错误，此处返回-30001<br>
	 * 	ZEBRA_E_INVALID_BARCODE_DATA_VALUE: 	数据格式错误，此处返回-30002<br>
	 * 	否则返回0，表示验证通过。
	 */
	public static int BarcodeDataVerify(int barcodeType, byte[] barcodeData, boolean UPCE7) {
		// A result of 0 means valid, and an error code replaces it. A break inside a digit loop
		// leaves only that loop, not the switch, so code after the loop in the same case still
		// runs.
		int result = 0;
		int       barcodeDataLen = barcodeData.length;
		// These sums go by index parity. evenSum gathers digits at 0-based indices 0, 2, 4 and so
		// on, and oddSum those at 1, 3, 5; each case chooses which sum gets weight 3. Both are
		// locals, so they start at 0 on every call.
		int       evenSum = 0;	// 偶位
		int       oddSum = 0;	// 奇位

		switch (barcodeType) 
		{
		case BARCODE_UPC_A: // 11 [DATA]; 12 [DATA][CHECK]
			if(barcodeDataLen < 11 || barcodeDataLen > 12) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			// Only the first 11 bytes are checked and summed; byte 11, when present, is a slot
			// this method fills rather than input it reads.
			for(int i = 0; i < 11; i++) {
				if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
				else {
					if(i%2 == 0) {
						evenSum = evenSum + (barcodeData[i] - 0x30);
					}
					else {
						oddSum = oddSum + (barcodeData[i] - 0x30);
					}
				}
			}
			
			if(barcodeDataLen == 12) {
				// For 03600029145, evenSum is 0+6+0+2+1+5 = 14 and oddSum is 3+0+0+9+4 = 16. Then
				// 14*3+16 = 58 and (10-8)%10 = 2, so byte 11 becomes '2'. The outer %10 turns a
				// sum ending in 0 into a check of 0 rather than 10.
				barcodeData[11] = (byte)(0x30 + (10 - ((evenSum*3 + oddSum) % 10)) % 10);
			}
			break;
		case BARCODE_UPC_E:
			// With UPCE7 the data is taken in its compressed form: 6 digits, or 7 with a leading
			// '0'. No zero-run test applies in this form.
			if(UPCE7) {
				if(barcodeDataLen < 6 || barcodeDataLen > 7) { // 6 [DATA]; 7 0 + [DATA]
					result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
					break;
				}
				else if(barcodeData[0] != 0x30 && barcodeDataLen == 7) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
				
				for(int i = 0; i < barcodeDataLen; i++) {
					if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
						result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
						break;
					}
				}
				break;
			}
			
			// Without UPCE7 the input must be the 11-digit UPC-A form, starting with '0'.
			if(barcodeDataLen != 11) { // 11 [DATA]
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
			else if(barcodeData[0] != 0x30) { // 0 + [DATA]
				result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				break;
			}
				
			for(int i = 0; i < 11; i++) {
				if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
			}
			
			// only UPC-A data that can be compressed to UPC-E is accepted
			if(result == 0 && (new String(Arrays.copyOfRange(barcodeData,3,8)).equals("00000") ||
							   new String(Arrays.copyOfRange(barcodeData,3,8)).equals("10000") ||
							   new String(Arrays.copyOfRange(barcodeData,3,8)).equals("20000") ||  
							   new String(Arrays.copyOfRange(barcodeData,4,9)).equals("00000") || 
							   new String(Arrays.copyOfRange(barcodeData,5,10)).equals("00000") || 
							   new String(Arrays.copyOfRange(barcodeData,6,11)).equals("00005") || 
							   new String(Arrays.copyOfRange(barcodeData,6,11)).equals("00006") || 
							   new String(Arrays.copyOfRange(barcodeData,6,11)).equals("00007") || 
					           new String(Arrays.copyOfRange(barcodeData,6,11)).equals("00008") ||
					           new String(Arrays.copyOfRange(barcodeData,6,11)).equals("00009"))
			    ) {
				// This is reached when one of the zero runs matches: indices 3 to 7 as 00000,
				// 10000 or 20000; indices 4 to 8 or 5 to 9 all zeros; or indices 6 to 10 as 0000
				// followed by a digit from 5 to 9. For example, 01200000345 has 00000 at 3 to 7
				// and passes, while 01234567890 matches none and falls through to the error below.
				result = 0;
				break;
			}
			// Any 11-digit input with no matching zero run, or one holding a non-digit, ends here.
			result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
			break;
		case BARCODE_EAN13: // 12 [DATA]; 13 [DATA][CHECK]
			if(barcodeDataLen < 12 || barcodeDataLen > 13) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			// Twelve data digits are read; byte 12 is the slot for the check digit.
			for(int i = 0; i < 12; i++) {
				if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
				else {
					if(i%2 == 0) {
						evenSum = evenSum + (barcodeData[i] - 0x30);
					}
					else {
						oddSum = oddSum + (barcodeData[i] - 0x30);
					}
				}
			}
			
			if(barcodeDataLen == 13) {
				// Here oddSum carries weight 3, the reverse of UPC-A, because index 11, next to
				// the check digit, is odd. For 400638133393, evenSum is 4+0+3+1+3+9 = 20 and
				// oddSum is 0+6+8+3+3+3 = 23. Then 20+69 = 89, so the check is (10-9)%10 = 1.
				barcodeData[12] = (byte)(0x30 + (10 - ((evenSum + oddSum*3) % 10)) % 10);
			}
			break;
		case BARCODE_EAN8: // 7 [DATA]; 8 [DATA][CHECK]
			if(barcodeDataLen < 7 || barcodeDataLen > 8) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			// Seven data digits are read; byte 7 is the slot for the check digit.
			for(int i = 0; i < 7; i++) {
				if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
				else {
					if(i%2 == 0) {
						evenSum = evenSum + (barcodeData[i] - 0x30);
					}
					else {
						oddSum = oddSum + (barcodeData[i] - 0x30);
					}
				}
			}
			
			// For 9638507, evenSum is 9+3+5+7 = 24 and oddSum is 6+8+0 = 14. Then 72+14 = 86, so
			// the check is 4, giving 96385074.
			if(barcodeDataLen == 8) {
				// Even positions weighted 3, as for UPC-A: the weight 3 falls on the digit beside the
				// check digit.
				barcodeData[7] = (byte)(0x30 + (10 - ((evenSum*3 + oddSum) % 10)) % 10);
			}
			break;
		case BARCODE_CODE39:
			// Lowercase letters are rejected here, not converted to uppercase.
			if(barcodeDataLen < 2 || barcodeDataLen > 255) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			// 0-9, A-Z, ' ', '$', '%', '+', '-', '.', '/'
			for(int i = 0; i < barcodeDataLen; i++) {
				if((barcodeData[i] < 0x30 || barcodeData[i] > 0x39) && (barcodeData[i] < 0x41 || barcodeData[i] > 0x5a) &&
						barcodeData[i] != 0x20 && barcodeData[i] != 0x24 && barcodeData[i] != 0x25 &&
						barcodeData[i] != 0x2b && barcodeData[i] != 0x2d && barcodeData[i] != 0x2e &&
						barcodeData[i] != 0x2f) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
			}
			break;
		case BARCODE_ITF:
			// An odd count fails on length rather than on value, since ITF encodes digits in
			// pairs.
			if(barcodeDataLen < 2 || barcodeDataLen > 255 || barcodeDataLen%2 == 1) { // 数据为偶数个
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			for(int i = 0; i < barcodeDataLen; i++) {
				if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
			}
			break;
		case BARCODE_CODABAR:
			if(barcodeDataLen < 2 || barcodeDataLen > 255) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
			else if(barcodeData[0] < 0x41 || barcodeData[0] > 0x44 || barcodeData[barcodeDataLen-1] < 0x41 || barcodeData[barcodeDataLen-1] > 0x44) { // ("ABCD")
				result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				break;
			}
				
			// Only the inner bytes are scanned, and they may be digits or one of $ + - . / :.
			for(int i = 1; i < barcodeDataLen-1; i++) {
				if((barcodeData[i] >= 0x30 && barcodeData[i] <= 0x39) || barcodeData[i] == 0x24 || barcodeData[i] == 0x2b || barcodeData[i] == 0x2d || barcodeData[i] == 0x2e || 
						barcodeData[i] == 0x2f|| barcodeData[i] == 0x3a) {
					continue;
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
			}
			break;
		case BARCODE_CODE93:
			if(barcodeDataLen < 2 || barcodeDataLen > 255) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			for(int i = 0; i < barcodeDataLen; i++) {
				// Java bytes are signed, so this rejects only bytes 0x80 to 0xFF; any 7-bit value
				// passes, control codes included.
				if(barcodeData[i] < 0x00) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
			}
			break;
		case BARCODE_CODE128:
		case BARCODE_UCCEAN128:
			// Both Code 128 variants share this branch, and they need at least 3 bytes, one more
			// than the other variable-length types.
			if(barcodeDataLen < 3 || barcodeDataLen > 255) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			for(int i = 0; i < barcodeDataLen; i++) {
				if(barcodeData[i] < 0x00) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
			}
			break;
		case BARCODE_UPC_A_2: // 14 [DATA] + ' ' + 2; 15 [DATA][CHECK] + ' ' + 2
			if(barcodeDataLen < 14 || barcodeDataLen > 15) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			for(int i = 0; i < 11; i++) {
				if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
				else {
					if(i%2 == 0) {
						evenSum = evenSum + (barcodeData[i] - 0x30);
					}
					else {
						oddSum = oddSum + (barcodeData[i] - 0x30);
					}
				}
			}
			
			// In the 14-byte form the space sits at index 11, right after the data. The add-on
			// loop then covers indices 12 and 13, so the length check alone fixes the add-on at 2
			// digits.
			if(barcodeDataLen == 14) {
				if(barcodeData[11] == 0x20) {
					for(int i = 12; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			else {
				// The check digit is written before the separator is tested, so the caller's byte
				// 11 is overwritten even when the method then returns a value error.
				barcodeData[11] = (byte)(0x30 + (10 - ((evenSum*3 + oddSum) % 10)) % 10);
				if(barcodeData[12] == 0x20) {
					for(int i = 13; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			break;
		case BARCODE_UPC_A_5: // 17 [DATA] + ' ' + 5; 18 [DATA][CHECK] + ' ' + 5
			if(barcodeDataLen < 17 || barcodeDataLen > 18) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			for(int i = 0; i < 11; i++) {
				if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
				else {
					if(i%2 == 0) {
						evenSum = evenSum + (barcodeData[i] - 0x30);
					}
					else {
						oddSum = oddSum + (barcodeData[i] - 0x30);
					}
				}
			}
			
			// The layout rules match the two-digit add-on, but with five add-on digits: at indices
			// 12 to 16 here, and 13 to 17 in the 18-byte form.
			if(barcodeDataLen == 17) {
				if(barcodeData[11] == 0x20) {
					for(int i = 12; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			else {
				// This uses the same UPC-A weighting as the plain case, with evenSum times 3.
				barcodeData[11] = (byte)(0x30 + (10 - ((evenSum*3 + oddSum) % 10)) % 10);
				if(barcodeData[12] == 0x20) {
					for(int i = 13; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			break;
		case BARCODE_UPC_E_2: // 9 [DATA] + ' ' + 2; 10 0 + [DATA] + ' ' + 2
			if(barcodeDataLen < 9 || barcodeDataLen > 10) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
			else if(barcodeData[0] != 0x30 && barcodeDataLen == 10) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				break;
			}
				
			// UPCE7 is not consulted here; the length picks the form. 9 bytes means 6 digits, a
			// space and 2 digits; 10 bytes means '0' plus 6 digits, a space and 2 digits. No check
			// digit is computed and no zero-run test is made.
			if(barcodeDataLen == 9) {
				for(int i = 0; i < 6; i++) {
					if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
						result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
						break;
					}
				}
			
				if(barcodeData[6] == 0x20) {
					for(int i = 7; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			else {
				// This reads seven leading digits, the first already known to be '0'.
				for(int i = 0; i < 7; i++) {
					if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
						result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
						break;
					}
				}
				
				if(barcodeData[7] == 0x20) {
					for(int i = 8; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			break;
		case BARCODE_UPC_E_5: // 12 [DATA] + ' ' + 5; 13 0 + [DATA] + ' ' + 5
			if(barcodeDataLen < 12 || barcodeDataLen > 13) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
			else if(barcodeData[0] != 0x30 && barcodeDataLen == 13) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				break;
			}
			
			// This works like the two-digit add-on case, but with 5 add-on digits, at indices 7 to
			// 11 or 8 to 12.
			if(barcodeDataLen == 12) {
				for(int i = 0; i < 6; i++) {
					if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
						result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
						break;
					}
				}
					
				if(barcodeData[6] == 0x20) {
					for(int i = 7; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}	
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			else { // barcodeDataLen == 13
				for(int i = 0; i < 7; i++) {
					if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
						result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
						break;
					}
				}
				
				if(barcodeData[7] == 0x20) {
					for(int i = 8; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}	
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			break;
		case BARCODE_EAN13_2: // 15 [DATA] + ' ' + 2; 16 [DATA][CHECK] + ' ' + 2
			if(barcodeDataLen < 15 || barcodeDataLen > 16) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			for(int i = 0; i < 12; i++) {
				if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
				else {
					if(i%2 == 0) {
						evenSum = evenSum + (barcodeData[i] - 0x30);
					}
					else {
						oddSum = oddSum + (barcodeData[i] - 0x30);
					}
				}
			}
			
			// With 15 bytes the space is at index 12. With 16 bytes, index 12 is kept for the
			// check digit and the space moves to 13.
			if(barcodeDataLen == 15) {
				if(barcodeData[12] == 0x20) {
					for(int i = 13; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			else {
				// This uses the same EAN-13 weighting as the plain case, with oddSum times 3.
				barcodeData[12] = (byte)(0x30 + (10 - ((evenSum + oddSum*3) % 10)) % 10);
				if(barcodeData[13] == 0x20) {
					for(int i = 14; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			break;
		case BARCODE_EAN13_5: // 18 [DATA] + ' ' + 5; 19 [DATA][CHECK] + ' ' + 5
			if(barcodeDataLen < 18 || barcodeDataLen > 19) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			for(int i = 0; i < 12; i++) {
				if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
				else {
					if(i%2 == 0) {
						evenSum = evenSum + (barcodeData[i] - 0x30);
					}
					else {
						oddSum = oddSum + (barcodeData[i] - 0x30);
					}
				}
			}
			
			// This follows the two-digit EAN-13 case, with the five add-on digits at indices 13 to
			// 17 or 14 to 18.
			if(barcodeDataLen == 18) {
				if(barcodeData[12] == 0x20) {
					for(int i = 13; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			else {
				barcodeData[12] = (byte)(0x30 + (10 - ((evenSum + oddSum*3) % 10)) % 10);
				if(barcodeData[13] == 0x20) {
					for(int i = 14; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			break;
		case BARCODE_EAN8_2: // 10 [DATA] + ' ' + 2; 11 [DATA][CHECK] + ' ' + 2
			if(barcodeDataLen < 10 || barcodeDataLen > 11) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			for(int i = 0; i < 7; i++) {
				if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
				else {
					if(i%2 == 0) {
						evenSum = evenSum + (barcodeData[i] - 0x30);
					}
					else {
						oddSum = oddSum + (barcodeData[i] - 0x30);
					}
				}
			}
			
			// With 10 bytes the space is at index 7. With 11 bytes, index 7 is kept for a check
			// digit, computed with the plain EAN-8 weighting.
			if(barcodeDataLen == 10) {
				if(barcodeData[7] == 0x20) {
					for(int i = 8; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			else {
				barcodeData[7] = (byte)(0x30 + (10 - ((evenSum*3 + oddSum) % 10)) % 10);
				if(barcodeData[8] == 0x20) {
					for(int i = 9; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			break;
		case BARCODE_EAN8_5: // 13 [DATA] + ' ' + 5; 14 [DATA][CHECK] + ' ' + 5
			if(barcodeDataLen < 13 || barcodeDataLen > 14) {
				result = ZEBRA_E_INVALID_BARCODE_DATA_LENGTH;
				break;
			}
				
			for(int i = 0; i < 7; i++) {
				if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
					break;
				}
				else {
					if(i%2 == 0) {
						evenSum = evenSum + (barcodeData[i] - 0x30);
					}
					else {
						oddSum = oddSum + (barcodeData[i] - 0x30);
					}
				}
			}
			
			// This follows the two-digit EAN-8 case, with the five add-on digits at indices 8 to
			// 12 or 9 to 13.
			if(barcodeDataLen == 13) {
				if(barcodeData[7] == 0x20) {
					for(int i = 8; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			else {
				barcodeData[7] = (byte)(0x30 + (10 - ((evenSum*3 + oddSum) % 10)) % 10);
				if(barcodeData[8] == 0x20) {
					for(int i = 9; i < barcodeDataLen; i++) {
						if(barcodeData[i] < 0x30 || barcodeData[i] > 0x39) {
							result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
							break;
						}
					}
				}
				else {
					result = ZEBRA_E_INVALID_BARCODE_DATA_VALUE;
				}
			}
			break;
		// Any type not listed above returns 0 without any check.
		default:
			break;
		}
		
		// The result is 0 or one of the two error codes; either way, the array may already hold a
		// newly written check digit.
		return result;
	}
}
