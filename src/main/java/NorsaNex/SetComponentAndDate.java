package NorsaNex;

/**
 * Held by PayCredit; nothing is called on it.
 */
public class SetComponentAndDate {
}
