package com.zebra.printer.sdk.connection;

/**
 * All codes are 0 on success and negative otherwise; PrinterRead has no code, so its caller must
 * treat an empty array as no reply.
 */
public interface PrinterBase {
    /** \brief Open the printer,Every inheriting class needs Override At least
     * @return 0 on success, a negative error code otherwise
     */
    int PrinterOpen();

    /** \brief Close the printer,Every inheriting class needs Override At least
     * @return 0 on success, a negative error code otherwise
     */
    int PrinterClose();

    /** \brief Send the data to the printer through connection classes, Every inheriting class needs Override At least
     * @param p_Write the byte array we want to send
     * @return 0 on success, a negative error code otherwise
     */
    int PrinterWrite(byte[] p_Write);

    /** \brief Read the data from the printer,Every inheriting class needs Override At least
     * @param readTimeoutMS how long to wait for data, in milliseconds
     * @return the data read from the printer
     */
    byte[] PrinterRead(int readTimeoutMS);
}
