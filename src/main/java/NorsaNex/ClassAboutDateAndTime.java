/*
 * Turns the current clock time and dates chosen in a JXDatePicker into display strings. The
 * showDate family turns the date into Date.toString() text, splits it on spaces and takes the
 * month at index 1, the day at index 2 and the year at index 5. Each of these passes the month
 * text through the shared dt helper's subNumDate, and the Thai forms add 543 to the year. The
 * format methods instead use SimpleDateFormat and return null when no picker or no date is given.
 */
package NorsaNex;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JLabel;

import org.jdesktop.swingx.JXDatePicker;

public class ClassAboutDateAndTime {
    /**
     * Shared helper whose subNumDate converts the month text in every split-based method.
     */
    DateSendTo dt = new DateSendTo();  
    /**
     * Holds the last value returned by ShowTime.
     */
    String formattedTime;
    
    public String ShowTime(){
        LocalTime now = LocalTime.now(); 
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");  
        formattedTime = now.format(formatter);  
        return formattedTime;
    }
    
    /**
     * Builds year-month-day, writes it to the label and returns the same text. It needs a selected
     * date: a null date prints as the word null, which splits into one field, so the index 2
     * lookup throws.
     */
    public String showDate(JXDatePicker jDate,JLabel l){
        String dateText=String.valueOf(jDate.getDate());     
        String [] txtDates = dateText.split(" ");
        String d = txtDates[2];
        String m = txtDates[1];
        int y = Integer.parseInt(txtDates[5]);
        String getDate = y+"-"+dt.subNumDate(m)+"-"+d;
        l.setText(getDate);
        return getDate;
    }
    
    /**
     * Parses the same way as showDate but writes day-month-year with the year shifted by 543, so a
     * year field of 2000 becomes 2543.
     */
    public String showDateTH(JXDatePicker jDate,JLabel l){
        String dateText=String.valueOf(jDate.getDate());     
        String [] txtDates = dateText.split(" ");
        String d = txtDates[2];
        String m = txtDates[1];
        int y = Integer.parseInt(txtDates[5]);
        String getDate = y+"-"+dt.subNumDate(m)+"-"+d;
        String txtD = d+"-"+dt.subNumDate(m)+"-"+(y+543);
        l.setText(txtD);
        return txtD;
    }
    
    /**
     * Gives the same text as showDate without touching any label.
     */
    public String showDateEng(JXDatePicker jDate){
        String dateText=String.valueOf(jDate.getDate());     
        String [] txtDates = dateText.split(" ");
        String d = txtDates[2];
        String m = txtDates[1];
        int y = Integer.parseInt(txtDates[5]);
        return y+"-"+dt.subNumDate(m)+"-"+d;
    }
    
    public String showDateTHAI(JXDatePicker jDate){
        String dateText=String.valueOf(jDate.getDate());     
        String [] txtDates = dateText.split(" ");
        String d = txtDates[2];
        String m = txtDates[1];
        int y = Integer.parseInt(txtDates[5]);
        return d+"-"+dt.subNumDate(m)+"-"+(y+543);
    }
    
    /**
     * Takes text already in Date.toString() layout, so at least six space-separated fields must be
     * present for the index 5 lookup.
     */
    public String showDateTh(String dateText){
        String [] txtDates = dateText.split(" ");
        String d = txtDates[2];
        String m = txtDates[1];
        int y = Integer.parseInt(txtDates[5]);
        return d+"-"+dt.subNumDate(m)+"-"+(y+543);
    }
    
    private static final Locale TH = new Locale("th", "TH");
    private static final Locale EN = Locale.US;
    public String formatThai(JXDatePicker d) {
      if(d==null) 
        return null;
      Date date = d.getDate();
      if(date==null)
        return null;
      SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", TH);
      // SimpleDateFormat built with a Thai locale can pick a Buddhist calendar, and setting a
      // GregorianCalendar here keeps the printed year Gregorian, unlike the +543 methods above.
      sdf.setCalendar(new java.util.GregorianCalendar(TH));
      return sdf.format(date);
    }
    public String formatEng(JXDatePicker d) {
      if(d==null) 
        return null;
      Date date = d.getDate();
      if(date==null)
        return null;
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", EN);
      return sdf.format(date);
    } 
    
    public String dateEngPressent(Date d) {
       if(d==null) 
        return null;
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
      return sdf.format(d);
    } 
    
    public static void main(String[] args) {
        Date newDate;
        newDate = new Date();
        System.out.println();
    }
}
