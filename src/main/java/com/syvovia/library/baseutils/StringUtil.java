/*
 * Text helpers for blank checks, price display, phone-number masking, current-time formatting and
 * Chinese ID card checks. Each method works only on its argument and keeps no state.
 */
package com.syvovia.library.baseutils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * A price without its zero decimals: "12.00" gives "12", "12.50" stays; text that is no number
     * stays as it is.
     */
    public static String getIsInteger(String price) {
        try {
            BigDecimal d = new BigDecimal(price.trim());
            // Zero is checked by its sign, so "0.00" gives "0". "12.50" strips to scale 1 and
            // comes back unchanged, while "12.00" strips to 1.2E+1, whose scale is -1, and prints
            // as "12".
            return d.signum() == 0 || d.stripTrailingZeros().scale() <= 0 ? d.toBigInteger().toString() : price;
        } catch (Exception e) {
            return price;
        }
    }

    /**
     * 13800000000 gives 138****0000.
     */
    public static String getStarMobile(String mobile) {
        // Keeps the first three characters and everything from the eighth on; null or shorter
        // input comes back as it is.
        return mobile == null || mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static String getTimeItem(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Checks a 15- or 18-digit ID card number: "" when valid, otherwise the reason.
     */
    public static String IDCardValidate(String id) {
        if (id == null || !(id.matches("\\d{15}") || id.matches("\\d{17}[\\dXx]"))) {
            return "身份证号码长度应该为15位或18位，且只含数字（18位最后一位可为X）。";
        }
        // A 15-digit number carries a two-digit year, so "19" is prefixed: the birth digits 850312
        // become 19850312.
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March.
        f.setLenient(false);
        try {
            Date date = f.parse(birth);
            if (date.after(new Date()) || birth.compareTo("19000101") < 0) return "身份证生日不在有效范围。";
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        if (id.length() == 18) {
            int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            // Weighted check digit of the national ID standard: the remainder of the sum mod 11
            // picks the expected last character, so remainder 0 needs 1 and remainder 2 needs X.
            for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
            if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) return "身份证无效，不是合法的身份证号码。";
        }
        return "";
    }
}
