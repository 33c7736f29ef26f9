/*
 * Holds one process-wide static counter that starts at 6, with a getter and a setter. Each
 * readCounter method reads the current value into a local variable and returns nothing.
 */
package app.ble.advertising;

public class CounterHolder {

    /**
     * Public and static, so setCounter or a direct assignment from anywhere changes the value
     * every caller sees.
     */
    public static int counter = 6;

    public static int getCounter() {
        return counter;
    }

    public static void setCounter(int newCounter) {
        CounterHolder.counter = newCounter;
    }

    public static void readCounterA(String tag, String msg) {
        int count = getCounter();
    }

    public static void readCounterB(String tag, String msg) {
        int count = getCounter();
    }

    public static void readCounterC(String tag, String msg) {
        int count = getCounter();
    }

    public static void readCounterD(String tag, String msg) {
        int count = getCounter();
    }

    public static void readCounterE(String tag, String msg) {
        int count = getCounter();
    }

    public static void readCounterF(String tag, String msg) {
        int count = getCounter();
    }

}
