package NorsaNex;

public class ReportPrint {
    public void getNoShowPagePrintAndShowRandom(String jasperFile, String randcode) { }
}
