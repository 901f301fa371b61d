package NorsaNex;

/**
 * Turns the month abbreviation of Date.toString() ("Jan".."Dec") into its two-digit number.
 */
public class DateSendTo {

    private static final String MONTHS = "JanFebMarAprMayJunJulAugSepOctNovDec";

    public String subNumDate(String month) {
        int index = MONTHS.indexOf(month) / 3 + 1;
        return index < 10 ? "0" + index : String.valueOf(index);
    }
}
