/*
 * Computes lowercase hex MD5 digests and checks signed JSON payloads with them.
 * validateMessageDigest takes every field except "sign" as a "key=value" string and sorts those
 * strings. It joins them with "&", appends a fixed "&key=" suffix, hashes the result through
 * getMessageDigest, and compares the uppercased digest with the "sign" field. JSON that cannot be
 * parsed yields false.
 */
package com.torvelia.yibo.utils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MD5 {
    /**
     * Maps a nibble value from 0 to 15 to its lowercase hex character.
     */
    private final static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final String getMessageDigest(byte[] buffer) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(buffer);
            byte[] messageDigest = instance.digest();
            // Each byte becomes two hex characters, so the 16-byte MD5 result gives a 32-character
            // string.
            char[] c = new char[(messageDigest.length * 2)];
            int i = 0;
            for (byte b : messageDigest) {
                int i2 = i + 1;
                // The high nibble is written first. The unsigned shift plus the mask keeps
                // negative bytes in range: 0xAB (-85) gives 'a' and then 'b'.
                c[i] = HEX_DIGITS[(b >>> 4) & 15];
                i = i2 + 1;
                c[i2] = HEX_DIGITS[b & 15];
            }
            return new String(c);
        } catch (Exception e) {
            // Any failure returns null, and validateMessageDigest calls toUpperCase on this
            // result.
            return null;
        }
    }

    public static final boolean validateMessageDigest(String json) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            boolean first = true;
            String joined = "";
            String sign = "";
            List<String> pairs = new ArrayList<>();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                if (key.equals("sign")) {
                    sign = value;
                } else {
                    // A value whose text is "null" is signed as empty, so a field "a" with that
                    // value contributes "a=".
                    if (value == null || value.equals("null")) {
                        value = "";
                    }
                    pairs.add(key + "=" + value);
                }
            }

            // This compares whole "key=value" strings as plain Strings, so "a=2" sorts before
            // "ab=1" because '=' (61) is less than 'b' (98).
            Collections.sort(pairs, new Comparator<String>() {
                public int compare(String left, String right) {
                    return left.compareTo(right);
                }
            });

            // join the sorted key=value pairs with "&"
            for (String pair : pairs) {
                // The first pair starts the string with no leading "&". If "sign" is the only
                // field, joined stays "" and the hash covers just the "&key=" suffix.
                if (first) {
                    joined = pair;
                    first = false;
                    continue;
                }
                joined = joined + "&" + pair;
            }
            String messageDigest = getMessageDigest((joined + "&key=" + "YOUR_SIGN_KEY").getBytes());
            // The digest is uppercased, so only an uppercase sign can match.
            return messageDigest.toUpperCase().equals(sign);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
