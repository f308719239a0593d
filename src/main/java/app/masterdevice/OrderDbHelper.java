package app.masterdevice;

/**
 * The same store as CartStore, under the name the order screens use.
 */
public class OrderDbHelper extends CartStore {

    public static OrderDbHelper getInstance() {
        return (OrderDbHelper) CartStore.getInstance();
    }
}
