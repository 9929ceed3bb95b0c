/*
 * Hashes the UTF-8 bytes of text with SHA-256 and returns 64 lowercase hex characters.
 */
package com.obrator.support.encryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class HashHelper {

    public static String hashSHA256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(hash);
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must support SHA-256, and the unchecked wrap spares callers a checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
