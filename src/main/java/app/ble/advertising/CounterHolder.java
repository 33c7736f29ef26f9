package app.ble.advertising;

/**
 * Holds one process-wide counter in a static field; every caller shares this value, and get and
 * set are not synchronized.
 */
public class CounterHolder {

    /**
     * Starts at 6 until setCounter replaces it.
     */
    public static int counter = 6;

    public static int getCounter() {
        return counter;
    }

    public static void setCounter(int newCounter) {
        CounterHolder.counter = newCounter;
    }

    public static void readCounterA(String deviceId, String data) {
        int count = getCounter();
    }

    public static void readCounterB(String deviceId, String data) {
        int count = getCounter();
    }

    public static void readCounterC(String deviceId, String data) {
        int count = getCounter();
    }

    public static void readCounterD(String deviceId, String data) {
        int count = getCounter();
    }

    public static void readCounterE(String deviceId, String data) {
        int count = getCounter();
    }

    public static void readCounterF(String deviceId, String data) {
        int count = getCounter();
    }

}
