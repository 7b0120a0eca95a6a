package com.zebra.printer.sdk.language;

import androidx.annotation.NonNull;

import com.zebra.printer.sdk.connection.PrinterBase;

import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_INVALID_SGD_PARAM;
import static com.zebra.printer.sdk.ZebraPrinter.ZEBRA_E_READ_FAILED;
import static com.zebra.printer.sdk.utils.ZebraPrinterUtils.LogStr;

/**
 * ZPL/ZPLⅡprint language logic class
 * -GetVar()function
 * -SetVar()function
 * */
public class SGD {
    private static final String TAG = "SGD";

    /**
     * Implement the SGD command for get the printer's information
     * @param mPrinterBase: The Object what we want to send the SGD to
     * @param sgdCmd : The command what we want to send
     * @param sgdReplay : this parameter is used to storage the information what we read from the printer
     * @return 0 on success, a negative error code otherwise
     */
    public int GetVar(@NonNull PrinterBase mPrinterBase, @NonNull String sgdCmd, @NonNull StringBuffer sgdReplay) {
        int ret;

        LogStr(TAG, "SGD::GetVar.\n");

        {
            String strTmp;
            // Example: sgdCmd device.product_name sends ! U1 getvar "device.product_name" followed
            // by CR LF.
            strTmp = String.format("! U1 getvar \"%s\"\r\n", sgdCmd);

            ret = mPrinterBase.PrinterWrite(strTmp.getBytes());

            // A write error code is returned as is and no read is attempted.
            if(ret == 0) {
                byte[] byteTmp;

                // 2000 ms allows 10 idle polls of 200 ms; an empty reply becomes -10004.
                byteTmp = mPrinterBase.PrinterRead(2000);

                strTmp = new String(byteTmp);

                if(!strTmp.isEmpty()) {
                    // Strips every double quote, not only the outer pair; a reply of "abc" becomes
                    // abc.
                    strTmp = strTmp.replace("\"", "");

                    // a leading '?' means the printer did not recognize the setting
                    if(!strTmp.isEmpty() && '?' == strTmp.charAt(0)) {
                        ret =  ZEBRA_E_INVALID_SGD_PARAM;
                    } else{
                        // Appends to whatever sgdReplay already holds; on error it is left
                        // untouched.
                        sgdReplay.append(strTmp);
                    }
                } else {
                    // no reply from the printer
                    ret =  ZEBRA_E_READ_FAILED;
                }
            }
        }

        LogStr(TAG, "SGD::GetVar result = " + ret);

        return ret;
    }

    /**
     * Implement the SGD command for set the information for printer
     * @param mPrinterBase: The Object what we want to send the SGD to
     * @param sgdCmd : The command what we want to send
     * @param value : this parameter is used to storage the information what we want to send to the printer
     * @return 0 on success, a negative error code otherwise
     */
    public int SetVar(@NonNull PrinterBase mPrinterBase, @NonNull String sgdCmd, @NonNull String value) {
        int ret;

        LogStr(TAG, "SGD::SetVar.\n");
        {
            String strTmp;

            strTmp = String.format("! U1 setvar \"%s\" \"%s\"\r\n", sgdCmd, value);

            // No reply is read, so 0 means only that the bytes were written, not that the printer
            // accepted the value.
            ret = mPrinterBase.PrinterWrite(strTmp.getBytes());
        }

        LogStr(TAG, "SGD::SetVar result = " + ret);

        return ret;
    }
}
