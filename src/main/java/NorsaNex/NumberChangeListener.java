/*
 * Callback that receives one changed value as a boxed Double.
 */
package NorsaNex;

@FunctionalInterface
public interface NumberChangeListener {

    void onValueChanged(Double value);
}
