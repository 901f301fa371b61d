package NorsaNex;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

public class AdvancedNumberTextField21 {

    private NumberChangeListener listener;

    private final JTextField field;
    private final int decimalPlaces;
    private final boolean allowNegative;
    private final boolean autoFormat;
    private final DecimalFormat decimalFormat;
    
    public AdvancedNumberTextField21(JTextField field,
                                   int decimalPlaces,
                                   boolean allowNegative,
                                   boolean autoFormat,NumberChangeListener listener) {
        this.field = field;
        this.decimalPlaces = decimalPlaces;
        this.allowNegative = allowNegative;
        this.autoFormat = autoFormat;
        this.listener = listener;

        // Khởi tạo DecimalFormat với dấu phẩy và dấu chấm
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator(',');
        symbols.setDecimalSeparator('.');
        
        // With decimalPlaces 2 the pattern is "#,##0.00", so 1234.5 formats as "1,234.50".
        StringBuilder pattern = new StringBuilder("#,##0");
        if (decimalPlaces > 0) {
            pattern.append(".");
            for (int i = 0; i < decimalPlaces; i++) {
                pattern.append("0");
            }
        }
        
        this.decimalFormat = new DecimalFormat(pattern.toString(), symbols);
        this.decimalFormat.setDecimalSeparatorAlwaysShown(decimalPlaces > 0);
        
        install();
    }

    private void install() {
        // The field's document must be an AbstractDocument, or the cast throws.
        AbstractDocument doc = (AbstractDocument) field.getDocument();
        doc.setDocumentFilter(new NumberFilter());

        // Sự kiện mất focus để format lần cuối
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                if (autoFormat) {
                    formatFinal();
                }
            }
        });
    }

    /* =====================================================
       PUBLIC API
       ===================================================== */

    public Double getNumber() {
        try {
            String t = field.getText().replace(",", "");
            // Empty or partial input counts as 0.0. Text that does not parse gives null.
            if (t.isEmpty() || t.equals("-") || t.equals(".")) return 0.0;
            return Double.parseDouble(t);
        } catch (Exception e) {
            return null;
        }
    }

    public void setNumber(Double value) {
        if (value == null) {
            field.setText("");
        } else {
            // setText passes through NumberFilter, so the formatted value is validated and
            // reformatted again.
            field.setText(decimalFormat.format(value));
        }
    }

    private void formatFinal() {
        try {
            Double v = getNumber();
            // On focus loss the value is padded to the full decimal places, for example "1,234.5"
            // becomes "1,234.50". A null value leaves the text as it is.
            if (v != null) field.setText(decimalFormat.format(v));
        } catch (Exception ignored) {}
    }

    /* =====================================================
       NUMBER FILTER
       ===================================================== */

    private class NumberFilter extends DocumentFilter {

        @Override
        public void replace(FilterBypass fb, int offset, int length,
                            String text, AttributeSet attrs)
                throws BadLocationException {

            Document doc = fb.getDocument();

            // Tạo chuỗi mới sau khi thay đổi
            String oldText = doc.getText(0, doc.getLength());
            // The edit is applied to a copy of the whole text first, so validation sees the final
            // string and a rejected edit leaves the document untouched.
            StringBuilder sb = new StringBuilder(oldText);
            sb.replace(offset, offset + length, text);
            String newText = sb.toString();

            if (!isValid(newText)) return;

            // Lưu trạng thái trước khi format
            int caretDigitPos = countDigits(oldText, offset);

            // Nếu có thêm ký tự mới, tính thêm vào vị trí
            if (text.length() > 0) {
                caretDigitPos += countDigits(text, text.length());
            }

            // Format số
            String formatted = formatRealtime(newText);

            // Thay thế toàn bộ nội dung
            super.replace(fb, 0, doc.getLength(), formatted, attrs);

            // Xử lý trường hợp đặc biệt: người dùng nhập dấu chấm
            boolean typedDot = ".".equals(text);
            int newCaret;

            // A dot is not a digit, so counting digits alone would leave the caret before the dot
            // the user just typed.
            if (typedDot && formatted.contains(".")) {
                // Nếu vừa nhập dấu chấm, đặt caret sau dấu chấm
                newCaret = formatted.indexOf('.') + 1;
            } else {
                // Đặt caret theo số ký tự số
                newCaret = findCaretByDigit(formatted, caretDigitPos);
            }

            // GỌI onValueChanged sau khi set text
        SwingUtilities.invokeLater(() -> {
      
          // This runs after the filter has returned and the full text has been replaced. If the
          // text has changed again by then, that later edit places the caret, not this one.
          if (field.getText().equals(formatted)) {
                field.setCaretPosition(newCaret);
            }
            
            // Thông báo khi giá trị thay đổi
            if (listener != null) {
                listener.onValueChanged(getNumber());
            }
        });
        
         }

        @Override
        public void remove(FilterBypass fb, int offset, int length)
                throws BadLocationException {
            // Deletions go through replace so they are validated and reformatted like typing.
            replace(fb, offset, length, "", null);
        }

        /* ================= VALID ================= */

        private boolean isValid(String text) {
            if (text.isEmpty()) return true;

            // Kiểm tra dấu trừ
            if (!allowNegative && text.startsWith("-")) return false;
            
            // Chỉ cho phép một dấu trừ ở đầu
            if (text.chars().filter(c -> c == '-').count() > 1) return false;
            // A minus sign is allowed only at index 0.
            if (text.indexOf('-') > 0) return false;

            // Chỉ cho phép một dấu chấm
            long dots = text.chars().filter(c -> c == '.').count();
            if (dots > 1) return false;
            
            // Kiểm tra số chữ số thập phân
            if (decimalPlaces == 0 && dots == 1) return false;
            
            int dot = text.indexOf('.');
            // Input is refused once it has more digits after the dot than decimalPlaces allows.
            if (dot >= 0 && text.length() - dot - 1 > decimalPlaces) {
                return false;
            }

            // Chỉ cho phép ký tự số, dấu phẩy, dấu chấm và dấu trừ
            return text.matches("-?[0-9,]*(\\.[0-9]*)?");
        }

        /* ================= FORMAT ================= */

        private String formatRealtime(String text) {
            // A lone "-" or "." is kept as typed so the user can go on entering the number.
            if (text.isEmpty() || text.equals("-") || text.equals(".")) return text;

            boolean negative = text.startsWith("-");
            String clean = text.replace(",", "").replace("-", "");
            
            // Tách phần nguyên và phần thập phân
            String intPart = clean;
            String decPart = "";
            int dot = clean.indexOf('.');
            
            if (dot >= 0) {
                intPart = clean.substring(0, dot);
                decPart = clean.substring(dot + 1);
            }

            // Nếu phần nguyên rỗng, gán "0"
            if (intPart.isEmpty()) intPart = "0";

            // Format phần nguyên (BigInteger, as a long holds only 19 digits)
            String formattedInt = new DecimalFormat("#,##0")
                    .format(new java.math.BigInteger(intPart));

            // Xây dựng kết quả
            StringBuilder result = new StringBuilder();
            if (negative) result.append("-");
            result.append(formattedInt);
            
            if (decimalPlaces > 0) {
                if (!decPart.isEmpty()) {
                    result.append(".").append(decPart);
                } else if (text.endsWith(".")) {
                    // Người dùng vừa nhập dấu chấm
                    result.append(".");
                }
            }

            return result.toString();
        }

        /* ================= CARET FIX ================= */

        private int countDigits(String s, int end) {
            int c = 0;
            for (int i = 0; i < Math.min(end, s.length()); i++) {
                char ch = s.charAt(i);
                if (Character.isDigit(ch)) c++;
            }
            return c;
        }

        private int findCaretByDigit(String text, int digitPos) {
            int count = 0;
            for (int i = 0; i < text.length(); i++) {
                if (Character.isDigit(text.charAt(i))) {
                    // before the first digit, or after a lone 0 that stands for an empty whole part
                    if (digitPos == 0) return text.charAt(i) == '0' ? i + 1 : i;
                    count++;
                    if (count >= digitPos) {
                        return i + 1;
                    }
                }
            }
            return text.length();
        }

    }
}
