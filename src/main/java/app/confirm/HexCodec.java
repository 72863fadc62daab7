/*
 * Converts between hex text and byte arrays, two characters per byte; encoding emits lowercase,
 * decoding accepts either case.
 */
package app.confirm;

public final class HexCodec {
    public static final int codeOne = 0;

    public static final byte[] decodeHex(String hex) {
        if (hex.length() % 2 == 0) {
            byte[] bytes = new byte[(hex.length() / 2)];
            int i = 0;
            while (i < hex.length()) {
                int high = Character.digit(hex.charAt(i), 16);
                // Odd lengths are rejected before the loop, so i + 1 is always in range.
                int low = Character.digit(hex.charAt(i + 1), 16);
                if (high == -1 || low == -1) {
                    throw new IllegalArgumentException("input is not hexadecimal".toString());
                }
                // E.g. "7f" gives 7 * 16 + 15 = 127, and "ff" gives 255, stored as byte -1.
                bytes[i / 2] = (byte) ((high * 16) + low);
                i += 2;
            }
            return bytes;
        }
        throw new IllegalArgumentException("Expected a string of even length".toString());
    }

    public static final String encodeHex(byte[] byteArray) {
        StringBuilder builder = new StringBuilder(byteArray.length * 2);
        for (byte b : byteArray) {
            // Masking with 255 first maps a negative byte into 0-255, so -1 encodes as "ff".
            builder.append("0123456789abcdef".charAt((b & 255) / 16));
            builder.append("0123456789abcdef".charAt((b & 255) % 16));
        }
        String result = builder.toString();
        return result;
    }
}
