/*
 * Builds a Swing window with four JFormattedTextFields that each format US-style numbers with
 * grouping commas and two decimals in a different way, plus a button that commits every field and
 * shows the parsed values in a dialog. The second field routes each edit through
 * NumberDocumentFilter, which rebuilds the whole text. The third uses a NumberFormatter subclass
 * that strips commas, treats blank text as 0.0 and enforces bounds. All fields are locals captured
 * by the button's lambda.
 */
package NorsaNex;

import java.awt.GridLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.InternationalFormatter;
import javax.swing.text.NumberFormatter;

public class DecimalFormattedTextFieldExample {

    public static void main(String[] args) {
        JFrame frame = new JFrame("Decimal Formatted TextField");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // With rows fixed at 4, GridLayout derives the column count from the components added, so
        // the ten added below give (10 + 3) / 4 = 3 columns.
        frame.setLayout(new GridLayout(4, 2, 10, 10));

        // 方法 1: 使用 NumberFormat
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setGroupingUsed(true);
        // Equal minimum and maximum fraction digits force exactly two decimals, so 1234567.89
        // shows as "1,234,567.89" and 5 as "5.00".
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        JFormattedTextField textField1 = new JFormattedTextField(numberFormat);
        textField1.setValue(1234567.89);
        textField1.setColumns(20);

        // 方法 2: 使用自定義的 InternationalFormatter
        InternationalFormatter formatter2 = new InternationalFormatter(NumberFormat.getNumberInstance(Locale.US)) {
            @Override
            protected DocumentFilter getDocumentFilter() {
                // Overriding getDocumentFilter installs NumberDocumentFilter on the field's
                // document in place of the formatter's default filter.
                return new NumberDocumentFilter();
            }
        };
        formatter2.setAllowsInvalid(false);
        JFormattedTextField textField2 = new JFormattedTextField(formatter2);
        textField2.setValue(9876543.21);
        textField2.setColumns(20);

        // 方法 3: 使用 NumberFormatter
        NumberFormatter formatter3 = new NumberFormatter(NumberFormat.getNumberInstance(Locale.US)) {
            @Override
            public Object stringToValue(String text) throws ParseException {
                // Blank text commits as 0.0 instead of throwing ParseException.
                if (text == null || text.trim().isEmpty()) {
                    return 0.0;
                }
                // Commas are removed before the base parse, so "1,234.50" is parsed as "1234.50".
                text = text.replace(",", "");
                return super.stringToValue(text);
            }

            @Override
            public String valueToString(Object value) throws ParseException {
                if (value == null) {
                    // A null value displays as empty text rather than failing.
                    return "";
                }
                return super.valueToString(value);
            }
        };
        // Parsed results are returned as Double, and values outside 0.0 to 999999999.99 make
        // stringToValue throw ParseException.
        formatter3.setValueClass(Double.class);
        formatter3.setMinimum(0.0);
        formatter3.setMaximum(999999999.99);
        JFormattedTextField textField3 = new JFormattedTextField(formatter3);
        textField3.setValue(5555555.55);
        textField3.setColumns(20);

        // 方法 4: 使用 DecimalFormat 固定顯示兩位小數
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator(',');
        symbols.setDecimalSeparator('.');
        // The "#,##0.00" pattern always prints two decimals, so 0.5 shows as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00", symbols);
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        JFormattedTextField textField4 = new JFormattedTextField(decimalFormat);
        textField4.setValue(1111111.11);
        textField4.setColumns(20);

        frame.add(new JLabel("NumberFormat:"));
        frame.add(textField1);
        frame.add(new JLabel("InternationalFormatter:"));
        frame.add(textField2);
        frame.add(new JLabel("NumberFormatter:"));
        frame.add(textField3);
        frame.add(new JLabel("DecimalFormat:"));
        frame.add(textField4);

        JButton testButton = new JButton("Get Values");
        testButton.addActionListener(e -> {
            try {
                // Fields are committed in order, and the first one that fails throws, so the later
                // fields stay uncommitted and no dialog appears.
                textField1.commitEdit();
                textField2.commitEdit();
                textField3.commitEdit();
                textField4.commitEdit();
                
                StringBuilder sb = new StringBuilder();
                sb.append("Field 1: ").append(textField1.getValue()).append("\n");
                sb.append("Field 2: ").append(textField2.getValue()).append("\n");
                sb.append("Field 3: ").append(textField3.getValue()).append("\n");
                sb.append("Field 4: ").append(textField4.getValue());
                JOptionPane.showMessageDialog(frame, sb.toString());
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        });
        frame.add(new JLabel(""));
        frame.add(testButton);

        frame.pack();
        frame.setVisible(true);
    }

    static class NumberDocumentFilter extends DocumentFilter {
        private final DecimalFormat decimalFormat;

        public NumberDocumentFilter() {
            decimalFormat = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        }

        @Override
        public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
            if (string == null) {
                return;
            }
            // Insertion is a replace of zero characters, so both entry points share one rebuild
            // path.
            replace(fb, offset, 0, string, attr);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
            Document doc = fb.getDocument();
            // The candidate text is built as it would read after the edit: inserting "5" at offset
            // 5 of "1,234" gives "1,2345".
            String current = doc.getText(0, doc.getLength());
            StringBuilder builder = new StringBuilder(current);
            builder.replace(offset, offset + length, text);
            String newValue = builder.toString();

            // A candidate that fails isValid is dropped, leaving the document unchanged.
            if (isValid(newValue)) {
                // Commas and the minus sign are stripped here, so "1,2345" becomes "12345" and
                // "-3" becomes "3".
                String digitsOnly = newValue.replaceAll("[^0-9.]", "");
                String[] parts = digitsOnly.split("\\.");
                // "." 分割後為空陣列
                String integerPart = parts.length > 0 ? parts[0] : "";
                // Splitting ".5" gives ["", "5"], so the integer part is empty and only ".5" is
                // rebuilt.
                String decimalPart = parts.length > 1 ? parts[1] : "";

                // 確保小數部分不超過 2 位
                if (decimalPart.length() > 2) {
                    decimalPart = decimalPart.substring(0, 2);
                }

                StringBuilder result = new StringBuilder();
                if (!integerPart.isEmpty()) {
                    try {
                        // Regrouping turns "12345" into "12,345". Digit runs too long for a long
                        // throw, and the raw digits are then kept without grouping.
                        long num = Long.parseLong(integerPart);
                        result.append(new DecimalFormat("#,##0").format(num));
                    } catch (NumberFormatException e) {
                        result.append(integerPart);
                    }
                }
                
                // 有小數部分時加上，否則若輸入含小數點則保留小數點
                if (!decimalPart.isEmpty()) {
                    result.append(".").append(decimalPart);
                } else if (newValue.contains(".")) {
                    // Keeping a trailing dot, as in "12.", lets the user go on typing decimals.
                    result.append(".");
                }
                
                // The whole document is replaced with the rebuilt text, so the caller's offset and
                // length serve only to build the candidate.
                super.replace(fb, 0, doc.getLength(), result.toString(), attrs);
            }
        }

        /**
         * Empty text is accepted. A second dot rejects the text at once, as in "1.2.3", and any
         * character other than a digit, minus sign, comma or dot fails the final match, as in
         * "12a".
         */
        private boolean isValid(String text) {
            if (text.isEmpty()) return true;
            
            int dotCount = 0;
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == '.') {
                    dotCount++;
                    if (dotCount > 1) return false;
                }
            }
            
            return text.matches("[-0-9,.]*");
        }
    }
}
