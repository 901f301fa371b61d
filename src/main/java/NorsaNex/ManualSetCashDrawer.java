package NorsaNex;

public class ManualSetCashDrawer {
    public void openManualSetPortCom1() { }
}
