package NorsaNex;

public class PasswordAdmin {
    public boolean selectUserNameAndPWD(String name, String pwd) { return false; }
}
