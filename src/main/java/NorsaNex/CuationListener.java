package NorsaNex;

/**
 * Told by StockCaution after the low-stock setting has been saved.
 */
public interface CuationListener {

    void onCuationUpdated();
}
