package com.brirotix.xbb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a resident ID number: 18 characters, a real birth date, a province code, and the check
 * digit. isCorrect() returns 0 when valid, else the number of the failed check.
 */
public class IdCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private final String idcard;

    public IdCardUtil(String idcard) {
        this.idcard = idcard == null ? "" : idcard.trim().toUpperCase();
    }

    public int isCorrect() {
        if (!idcard.matches("\\d{17}[\\dX]")) {
            return 1;
        }
        int province = Integer.parseInt(idcard.substring(0, 2));
        if (province < 11 || province > 91) {
            return 2;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date birth = format.parse(idcard.substring(6, 14));
            if (birth.after(new Date()) || birth.before(format.parse("19000101"))) {
                return 3;
            }
        } catch (ParseException e) {
            return 3;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECKS[sum % 11] == idcard.charAt(17) ? 0 : 4;
    }
}
