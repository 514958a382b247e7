/*
 * Sorts mainland China MCC+MNC codes into the three operators and tests which operator a value is.
 */
package com.mt.phone;

public class OperatorUtils {

    /**
     * Maps an MCC+MNC code to its operator. Null or unknown codes give null.
     */
    public static OperatorCode fromCode(String code) {
        // equals is called on the literals, so a null code falls through every branch and gives
        // null. For example, "46007" gives CMCC and "46010" gives null.
        if ("46000".equals(code) || "46002".equals(code) || "46004".equals(code) || "46007".equals(code) || "46008".equals(code)) {
            return OperatorCode.CMCC;
        } else if ("46001".equals(code) || "46006".equals(code) || "46009".equals(code)) {
            return OperatorCode.CUCC;
        } else if ("46003".equals(code) || "46005".equals(code) || "46011".equals(code)) {
            return OperatorCode.CTCC;
        }
        return null;
    }

    /**
     * Each of these checks returns false for a null code.
     */
    public static boolean isCmcc(OperatorCode code) {
        return code == OperatorCode.CMCC;
    }

    public static boolean isCucc(OperatorCode code) {
        return code == OperatorCode.CUCC;
    }

    public static boolean isCtcc(OperatorCode code) {
        return code == OperatorCode.CTCC;
    }
}
