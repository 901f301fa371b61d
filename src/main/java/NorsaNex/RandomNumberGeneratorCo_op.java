package NorsaNex;

import java.security.SecureRandom;

/**
 * Random bill codes (randcode).
 */
public class RandomNumberGeneratorCo_op {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A code of min to max letters and digits. */
    public String getRandomId(int min, int max) {
        int length = min + RANDOM.nextInt(max - min + 1);
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return id.toString();
    }
}
